package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A speech-recognition language; names come translated into the system language from basename.
 */
public class VoiceLanguage extends LitePalSupport {
    private int id;
    private String name;
    // code, e.g. "en-US"
    private String language;
    private String flag;
    private String basename;
    // language of basename
    private String baselanguage;
    // rank in the picker, the latest choice highest
    private int sort;

    public VoiceLanguage() {
    }

    public VoiceLanguage(String name, String language, String flag, String basename, String baselanguage) {
        this.name = name;
        this.language = language;
        this.flag = flag;
        this.basename = basename;
        this.baselanguage = baselanguage;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLanguage() { return language; }
    public String getFlag() { return flag; }
    public String getBasename() { return basename; }
    public String getBaselanguage() { return baselanguage; }
    public int getSort() { return sort; }
}
