// Stand-in for the Microsoft Speech SDK (no service here): the output format the app asks of the espeak-ng synthesizer.
package com.microsoft.cognitiveservices.speech;

public enum SpeechSynthesisOutputFormat {
    Raw24Khz16BitMonoPcm(24000);

    /** Sample rate of the raw 16-bit mono PCM delivered in this format. */
    final int sampleRate;

    SpeechSynthesisOutputFormat(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
