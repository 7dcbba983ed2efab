// Stand-in for the Microsoft Speech SDK (no service here): says why the recognition or translation engine gave up.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Collections;

public class TranslationRecognitionCanceledEventArgs extends TranslationRecognitionEventArgs {
    private final CancellationReason reason;
    private final String errorDetails;

    TranslationRecognitionCanceledEventArgs(String sessionId, CancellationReason reason, String errorDetails) {
        super(sessionId, new TranslationRecognitionResult("", ResultReason.Canceled, Collections.emptyMap()));
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return reason;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
