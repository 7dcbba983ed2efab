/*
 * Holds four configuration values (freeUserTimes, updateUserTimes, googleTranslationKey and
 * showcsjAd) that callers set and read one at a time through plain getters and setters. The class
 * applies no checks or defaults beyond Java's own zero, null and false.
 */
package com.jallenex.aiaudiotranslate.dao;

/**
 * The app config from appGetConfig.
 */
public class ConfigModle {
    private int freeUserTimes;
    // seconds between two balance updates while recording
    private int updateUserTimes;
    /**
     * Stored exactly as handed in; nothing here checks it for null or empty.
     */
    private String googleTranslationKey;
    private boolean showcsjAd;

    public int getFreeUserTimes() { return freeUserTimes; }
    public void setFreeUserTimes(int freeUserTimes) { this.freeUserTimes = freeUserTimes; }
    public int getUpdateUserTimes() { return updateUserTimes; }
    public void setUpdateUserTimes(int updateUserTimes) { this.updateUserTimes = updateUserTimes; }
    public String getGoogleTranslationKey() { return googleTranslationKey; }
    public void setGoogleTranslationKey(String googleTranslationKey) { this.googleTranslationKey = googleTranslationKey; }
    public boolean isShowcsjAd() { return showcsjAd; }
    public void setShowcsjAd(boolean showcsjAd) { this.showcsjAd = showcsjAd; }
}
