// Stand-in for the Microsoft Speech SDK (no service here): holds a PCM format; the recognizers read 16 kHz mono 16-bit.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioStreamFormat {
    private final long samplesPerSecond;
    private final short bitsPerSample;
    private final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }

    @Override
    public String toString() {
        return samplesPerSecond + " Hz " + bitsPerSample + " bit " + channels + " ch PCM";
    }
}
