// Stand-in for the Microsoft Speech SDK (no service here): carries a translating (partial) or translated (final) result.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SessionEventArgs;

public class TranslationRecognitionEventArgs extends SessionEventArgs {
    private final TranslationRecognitionResult result;

    TranslationRecognitionEventArgs(String sessionId, TranslationRecognitionResult result) {
        super(sessionId);
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}
