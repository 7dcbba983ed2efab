/*
 * LitePal row describing one synthesis voice. Service identifiers (languageCode, nameCode and the
 * mood codes in voiceExpand) sit beside the display texts (language, name, voiceScene) and the
 * base texts those displays are translated from. Only the three display texts have setters, so
 * they can be rewritten in another language while the codes and base texts stay as they were
 * constructed.
 */
package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A voice of the speech synthesis; language, name and scene come translated from their base texts.
 */
public class VoiceSpeaker extends LitePalSupport {
    private int id;
    // language of the base texts
    private String lang;
    private String language;
    // e.g. "en-US"
    private String languageCode;
    private String baseLanguage;
    private String name;
    // voice name of the service, e.g. "en-US-JennyNeural"
    private String nameCode;
    private String baseName;
    private String voiceScene;
    private String baseVoiceScene;
    // the voice's moods, comma-separated codes
    private String voiceExpand;
    // 1 male, 2 female
    private int sex;
    /**
     * No constructor argument or setter sets sort; it stays 0 unless LitePal loads a stored value.
     */
    private int sort;

    public VoiceSpeaker() {
    }

    public VoiceSpeaker(String lang, String language, String languageCode, String baseLanguage, String name, String nameCode,
                        String baseName, String voiceScene, String baseVoiceScene, String voiceExpand, int sex) {
        this.lang = lang;
        this.language = language;
        this.languageCode = languageCode;
        this.baseLanguage = baseLanguage;
        this.name = name;
        this.nameCode = nameCode;
        this.baseName = baseName;
        this.voiceScene = voiceScene;
        this.baseVoiceScene = baseVoiceScene;
        this.voiceExpand = voiceExpand;
        this.sex = sex;
    }

    public int getId() { return id; }
    public String getLang() { return lang; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getLanguageCode() { return languageCode; }
    public String getBaseLanguage() { return baseLanguage; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNameCode() { return nameCode; }
    public String getBaseName() { return baseName; }
    public String getVoiceScene() { return voiceScene; }
    public void setVoiceScene(String voiceScene) { this.voiceScene = voiceScene; }
    public String getBaseVoiceScene() { return baseVoiceScene; }
    /**
     * Turns a null voiceExpand into an empty string, so callers can split or test it without a
     * null check; an empty result means no moods are listed.
     */
    public String getVoiceExpand() { return voiceExpand == null ? "" : voiceExpand; }
    public int getSex() { return sex; }
    public int getSort() { return sort; }
}
