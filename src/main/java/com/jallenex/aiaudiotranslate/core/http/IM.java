/*
 * Immutable pair of two identity strings, set once in the constructor and stored as given.
 */
package com.jallenex.aiaudiotranslate.core.http;

/**
 * The device's IMEI and IMSI.
 */
public class IM {
    private final String imei;
    private final String imsi;

    public IM(String imei, String imsi) {
        this.imei = imei;
        this.imsi = imsi;
    }

    public String getImei() { return imei; }
    public String getImsi() { return imsi; }
}
