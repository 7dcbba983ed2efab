// Stand-in for the Microsoft Speech SDK (no service here): why espeak-ng gave no audio for a result.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.errorDetails);
    }

    @Override
    public String toString() {
        return "CancellationReason:" + (errorDetails == null ? "none" : CancellationReason.Error + " ErrorDetails:" + errorDetails);
    }
}
