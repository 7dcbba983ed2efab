// Stand-in for the Microsoft Speech SDK (no service here): pocketsphinx's text of one stretch and its machine translation per target language.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Map;

public class TranslationRecognitionResult {
    private final String text;
    private final ResultReason reason;
    private final Map<String, String> translations;

    TranslationRecognitionResult(String text, ResultReason reason, Map<String, String> translations) {
        this.text = text;
        this.reason = reason;
        this.translations = translations;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }

    /** Target language (as added to the config) to translated text. */
    public Map<String, String> getTranslations() {
        return translations;
    }
}
