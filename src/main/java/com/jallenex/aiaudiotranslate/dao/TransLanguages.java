/*
 * Holds four pairs, each a language code and a state flag, one pair per catalog: voice languages,
 * text languages, moods and speakers. Each pair records the system language that catalog was
 * translated into, and its state. Codes start as empty strings rather than null, so a new instance
 * can be compared against a language code without a null check. The pairs are independent, so one
 * catalog can be marked for a language while another still holds a different code or stays unset.
 */
package com.jallenex.aiaudiotranslate.dao;

/**
 * Which catalogs were translated into which system language, kept as JSON in SP_KEY_TransBase.
 */
public class TransLanguages {
    private String languageCode = "";
    /**
     * Starts false, so a new instance reports this catalog's state as unset until it is set
     * explicitly.
     */
    private boolean languageState;
    private String txtLanguageCode = "";
    private boolean txtLanguageState;
    private String moodCode = "";
    private boolean moodState;
    private String speakerCode = "";
    private boolean speakerState;

    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
    public boolean isLanguageState() { return languageState; }
    public void setLanguageState(boolean languageState) { this.languageState = languageState; }
    public String getTxtLanguageCode() { return txtLanguageCode; }
    public void setTxtLanguageCode(String txtLanguageCode) { this.txtLanguageCode = txtLanguageCode; }
    public boolean isTxtLanguageState() { return txtLanguageState; }
    public void setTxtLanguageState(boolean txtLanguageState) { this.txtLanguageState = txtLanguageState; }
    public String getMoodCode() { return moodCode; }
    public void setMoodCode(String moodCode) { this.moodCode = moodCode; }
    public boolean isMoodState() { return moodState; }
    public void setMoodState(boolean moodState) { this.moodState = moodState; }
    public String getSpeakerCode() { return speakerCode; }
    public void setSpeakerCode(String speakerCode) { this.speakerCode = speakerCode; }
    public boolean isSpeakerState() { return speakerState; }
    public void setSpeakerState(boolean speakerState) { this.speakerState = speakerState; }
}
