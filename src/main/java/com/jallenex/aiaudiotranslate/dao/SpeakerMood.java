package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A speaking style of the synthesis; the name comes translated from baseName.
 */
public class SpeakerMood extends LitePalSupport {
    private int id;
    // language of baseName
    private String lang;
    private String mood;
    // style code of the service, e.g. "cheerful"
    private String code;
    private String baseName;

    public SpeakerMood() {
    }

    public SpeakerMood(String lang, String mood, String code, String baseName) {
        this.lang = lang;
        this.mood = mood;
        this.code = code;
        this.baseName = baseName;
    }

    public int getId() { return id; }
    public String getLang() { return lang; }
    public String getMood() { return mood; }
    public void setMood(String mood) { this.mood = mood; }
    public String getCode() { return code; }
    public String getBaseName() { return baseName; }
}
