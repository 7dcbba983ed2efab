// Stand-in for the Microsoft Speech SDK (no service here): reads the espeak-ng audio of a synthesis result in the caller's chunks.
package com.microsoft.cognitiveservices.speech;

public class AudioDataStream {
    private final SpeechSynthesisResult result;
    private int position;

    private AudioDataStream(SpeechSynthesisResult result) {
        this.result = result;
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result);
    }

    /** Copies the next bytes to the start of dataBuffer; 0 at the end, or once StopSpeakingAsync was called. */
    public long readData(byte[] dataBuffer) {
        if (result.synthesizer.closed) {
            throw new IllegalStateException("the speech synthesizer is closed");
        }
        if (result.synthesizer.stopped) {
            return 0;
        }
        int n = Math.min(dataBuffer.length, result.audio.length - position);
        System.arraycopy(result.audio, position, dataBuffer, 0, n);
        position += n;
        return n;
    }

    public void close() {
    }
}
