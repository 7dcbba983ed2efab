// Stand-in for the Microsoft Speech SDK (no service here): the app's audio source, read by the stand-in's recognizers.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    /** Fills dataBuffer with 16 kHz mono 16-bit PCM and returns the byte count; 0 ends the stream. */
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
