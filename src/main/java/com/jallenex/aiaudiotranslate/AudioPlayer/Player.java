/*
 * Streams mono PCM through one lazily built AudioTrack shared by the three methods. play builds
 * the track on its first call or after a stop, then starts it. writeByte hands bytes to whatever
 * track is current. stop detaches the track before stopping and releasing it, so the next play
 * builds a fresh one. Because the field is volatile and writeByte and stop each read it once into
 * a local, a write racing a stop uses either the old track or none.
 */
package com.jallenex.aiaudiotranslate.AudioPlayer;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays mono PCM as it arrives, through a streaming AudioTrack. Data written while it is not
 * playing is dropped.
 */
public class Player {

    private final int sampleRate;
    private final int encoding;
    private final AudioTrack.OnPlaybackPositionUpdateListener listener;
    private volatile AudioTrack audioTrack;

    public Player(int sampleRate, int encoding, AudioTrack.OnPlaybackPositionUpdateListener listener) {
        this.sampleRate = sampleRate;
        this.encoding = encoding;
        this.listener = listener;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void play() {
        if (audioTrack == null) {
            // Sized at the platform's minimum buffer for this rate, channel mask and encoding.
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, encoding);
            AudioTrack track = new AudioTrack(
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
                    new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(encoding)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
                    bufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
            if (listener != null) {
                track.setPlaybackPositionUpdateListener(listener);
            }
            // The listener is attached before the track is published to the field, so no writer
            // sees a track without it.
            audioTrack = track;
        }
        audioTrack.play();
    }

    public void writeByte(byte[] data, int len) {
        AudioTrack track = audioTrack;
        if (track != null) {
            track.write(data, 0, len);
        }
    }

    public void stop() {
        AudioTrack track = audioTrack;
        audioTrack = null;
        if (track != null) {
            track.stop();
            track.release();
        }
    }
}
