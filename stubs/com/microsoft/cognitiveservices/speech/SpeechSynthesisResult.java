// Stand-in for the Microsoft Speech SDK (no service here): audio that espeak-ng made for one text, in the asked output format, or the reason it made none.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {
    private final String resultId;
    final byte[] audio;
    final String errorDetails;
    final SpeechSynthesizer synthesizer;
    private final PropertyCollection properties = new PropertyCollection();

    SpeechSynthesisResult(SpeechSynthesizer synthesizer, String resultId, byte[] audio, String errorDetails) {
        this.synthesizer = synthesizer;
        this.resultId = resultId;
        this.audio = audio;
        this.errorDetails = errorDetails;
    }

    public String getResultId() {
        return resultId;
    }

    /** Canceled when espeak-ng made no audio (see the cancellation details), else SynthesizingAudioStarted. */
    public ResultReason getReason() {
        return errorDetails == null ? ResultReason.SynthesizingAudioStarted : ResultReason.Canceled;
    }

    /** Bytes of audio in this result. */
    public long getAudioLength() {
        return audio.length;
    }

    public PropertyCollection getProperties() {
        return properties;
    }
}
