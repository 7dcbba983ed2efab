/*
 * Plain data holder for a voice entry, filled either field by field or through one of two
 * constructors that set different subsets. Fields the chosen constructor skips keep Java defaults:
 * null for strings and 0 for LanguageType. Most setters return this so calls can be chained.
 */
package com.jallenex.aiaudiotranslate.adapter.entity;

public class VoicePeople {
    private String ID;
    private String Name;
    private String EnName;
    private String VoiceType;
    private String Language;
    /**
     * Stays 0 unless the second constructor or setLanguageType sets it.
     */
    private int LanguageType;
    private String SampleRate;
    private String VoiceQuality;
    private String FilePath;
    private String VoiceScene;
    private String PeoplePhoto;

    public VoicePeople() {

    }

    /**
     * Sets the scene, sample rate and quality but leaves LanguageType at 0.
     */
    public VoicePeople(String ID, String name, String enName, String voiceType, String voiceScene,
                       String language, String sampleRate, String voiceQuality, String filePath, String peoplePhoto) {
        this.ID = ID;
        this.Name = name;
        this.EnName = enName;
        this.VoiceType = voiceType;
        this.VoiceScene = voiceScene;
        this.Language = language;
        this.SampleRate = sampleRate;
        this.VoiceQuality = voiceQuality;
        this.FilePath = filePath;
        this.PeoplePhoto = peoplePhoto;
    }

    /**
     * Sets LanguageType but leaves VoiceScene, SampleRate and VoiceQuality null.
     */
    public VoicePeople(String ID, String name, String enName, String voiceType,
                       String language, int languageType, String filePath, String peoplePhoto) {
        this.ID = ID;
        this.Name = name;
        this.EnName = enName;
        this.VoiceType = voiceType;
        this.Language = language;
        this.LanguageType = languageType;
        this.FilePath = filePath;
        this.PeoplePhoto = peoplePhoto;
    }

    public String getID() {
        return ID;
    }

    /**
     * Returns this so further setters can follow in one expression.
     */
    public VoicePeople setID(String ID) {
        this.ID = ID;
        return this;
    }

    public String getName() {
        return Name;
    }

    public VoicePeople setName(String name) {
        this.Name = name;
        return this;
    }

    public String getEnName() {
        return EnName;
    }

    /**
     * Unlike the other setters, this returns void, so a chain of setters cannot continue past it.
     */
    public void setEnName(String enName) {
        EnName = enName;
    }

    public String getVoiceType() {
        return VoiceType;
    }

    public VoicePeople setVoiceType(String voiceType) {
        this.VoiceType = voiceType;
        return this;
    }

    public String getVoiceScene() {
        return VoiceScene;
    }

    public VoicePeople setVoiceScene(String voiceScene) {
        VoiceScene = voiceScene;
        return this;
    }

    public String getLanguage() {
        return Language;
    }

    public VoicePeople setLanguage(String language) {
        this.Language = language;
        return this;
    }

    public int getLanguageType() {
        return LanguageType;
    }

    public VoicePeople setLanguageType(int languageType) {
        this.LanguageType = languageType;
        return this;
    }

    public String getSampleRate() {
        return SampleRate;
    }

    public VoicePeople setSampleRate(String sampleRate) {
        this.SampleRate = sampleRate;
        return this;
    }

    public String getVoiceQuality() {
        return VoiceQuality;
    }

    public VoicePeople setVoiceQuality(String voiceQuality) {
        this.VoiceQuality = voiceQuality;
        return this;
    }

    public String getFilePath() {
        return FilePath;
    }

    public VoicePeople setFilePath(String filePath) {
        this.FilePath = filePath;
        return this;
    }

    public String getPeoplePhoto() {
        return PeoplePhoto;
    }

    public VoicePeople setPeoplePhoto(String peoplePhoto) {
        this.PeoplePhoto = peoplePhoto;
        return this;
    }
}
