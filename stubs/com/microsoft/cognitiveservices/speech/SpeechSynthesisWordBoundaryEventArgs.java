// Stand-in for the Microsoft Speech SDK (no service here): where a word lies in the text and, estimated, in the espeak-ng audio.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisWordBoundaryEventArgs {
    private final long audioOffset;
    private final long textOffset;
    private final long wordLength;

    SpeechSynthesisWordBoundaryEventArgs(long audioOffset, long textOffset, long wordLength) {
        this.audioOffset = audioOffset;
        this.textOffset = textOffset;
        this.wordLength = wordLength;
    }

    /** Start of the word in the audio, in 100-ns ticks. */
    public long getAudioOffset() {
        return audioOffset;
    }

    /** Start of the word in the text or SSML that was given, in characters. */
    public long getTextOffset() {
        return textOffset;
    }

    public long getWordLength() {
        return wordLength;
    }
}
