package com.jallenex.aiaudiotranslate.dao;

/**
 * An ad unit id and whether it is switched on.
 */
public class CsjCodeInfo {
    private final String codeId;
    private final boolean state;

    public CsjCodeInfo(String codeId, boolean state) {
        this.codeId = codeId;
        this.state = state;
    }

    public String getCodeId() { return codeId; }
    public boolean getState() { return state; }
}
