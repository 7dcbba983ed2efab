// Stand-in for the Microsoft Speech SDK (no service here): carries the result of a synthesis step (started, a chunk of audio, completed, canceled).
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }

    public void close() {
    }
}
