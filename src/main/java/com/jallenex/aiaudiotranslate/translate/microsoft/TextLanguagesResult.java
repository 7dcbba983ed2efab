/*
 * Holds the name and the native name of one language, with plain getters and setters and no other
 * logic.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

/**
 * One language of the Translator "languages" reply.
 */
public class TextLanguagesResult {
    private String name;
    private String nativeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }
}
