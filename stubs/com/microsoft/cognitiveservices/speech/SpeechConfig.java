// Stand-in for the Microsoft Speech SDK (no service here): holds the settings the stand-in's recognizers and synthesizer use; key and region reach no service.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    String recognitionLanguage = "en-US";
    String voiceName;
    SpeechSynthesisOutputFormat outputFormat = SpeechSynthesisOutputFormat.Raw24Khz16BitMonoPcm;

    protected SpeechConfig() {
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig();
    }

    public void setSpeechRecognitionLanguage(String value) {
        recognitionLanguage = value;
    }

    public void setSpeechSynthesisVoiceName(String value) {
        voiceName = value;
    }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        outputFormat = format;
    }

    public void close() {
    }
}
