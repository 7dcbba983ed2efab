/*
 * LitePal row for one text-translation language, holding a code, a name and a native name. The
 * constructor sets all three once and the getters read them back; the empty constructor leaves
 * them null for LitePal to fill when it loads a row.
 */
package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A text-translation language of the translator's language list.
 */
public class TxtLanguage extends LitePalSupport {
    private int id;
    // code, e.g. "es"
    private String language;
    private String name;
    private String nativeName;

    public TxtLanguage() {
    }

    public TxtLanguage(String language, String name, String nativeName) {
        this.language = language;
        this.name = name;
        this.nativeName = nativeName;
    }

    public int getId() { return id; }
    public String getLanguage() { return language; }
    public String getName() { return name; }
    public String getNativeName() { return nativeName; }
}
