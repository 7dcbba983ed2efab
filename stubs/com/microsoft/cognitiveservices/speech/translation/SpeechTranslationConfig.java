// Stand-in for the Microsoft Speech SDK (no service here): recognition settings plus the target languages the stand-in's TranslationRecognizer translates into.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;
import java.util.List;

public class SpeechTranslationConfig extends SpeechConfig {
    final List<String> targetLanguages = new ArrayList<>();

    private SpeechTranslationConfig() {
    }

    public static SpeechTranslationConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechTranslationConfig();
    }

    public void addTargetLanguage(String value) {
        if (!targetLanguages.contains(value)) {
            targetLanguages.add(value);
        }
    }
}
