// Stand-in for the Microsoft Speech SDK (no service here): names the audio a recognizer reads, the app's pull stream or a WAV file turned into 16 kHz mono 16-bit PCM.
package com.microsoft.cognitiveservices.speech.audio;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class AudioConfig {
    private final PullAudioInputStreamCallback source;
    private final boolean file;

    private AudioConfig(PullAudioInputStreamCallback source, boolean file) {
        this.source = source;
        this.file = file;
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(callback, false);
    }

    /** The file is opened on the recognizer's first read, so a missing or unreadable file ends in its canceled event. */
    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(new WavFileSource(fileName), true);
    }

    /** For the stand-in's recognizers: the PCM source. */
    public PullAudioInputStreamCallback getSource() {
        return source;
    }

    /** For the stand-in's recognizers: a file is read as fast as it can be, a live stream at most in real time. */
    public boolean isFile() {
        return file;
    }

    public void close() {
    }

    /** Reads the RIFF header; 16-bit PCM of any rate and channel count is mixed to mono and resampled to 16 kHz (linear). */
    private static class WavFileSource extends PullAudioInputStreamCallback {
        private final String fileName;
        private InputStream in;

        WavFileSource(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public int read(byte[] dataBuffer) {
            try {
                if (in == null) {
                    in = open();
                }
                int n = in.readNBytes(dataBuffer, 0, dataBuffer.length & ~1);
                return Math.max(n, 0);
            } catch (IOException e) {
                throw new UncheckedIOException(fileName + ": " + e.getMessage(), e);
            }
        }

        @Override
        public void close() {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }

        private InputStream open() throws IOException {
            DataInputStream d = new DataInputStream(new BufferedInputStream(new FileInputStream(fileName)));
            in = d;
            byte[] id = new byte[4];
            d.readFully(id);
            String riff = new String(id, "US-ASCII");
            d.readInt();
            d.readFully(id);
            if (!"RIFF".equals(riff) || !"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a RIFF/WAVE file");
            }
            int format = -1, channels = 0, rate = 0, bits = 0;
            while (true) {
                d.readFully(id);
                String chunk = new String(id, "US-ASCII");
                long size = Integer.reverseBytes(d.readInt()) & 0xffffffffL;
                if ("fmt ".equals(chunk)) {
                    format = Short.reverseBytes(d.readShort()) & 0xffff;
                    channels = Short.reverseBytes(d.readShort());
                    rate = Integer.reverseBytes(d.readInt());
                    d.readInt();
                    d.readShort();
                    bits = Short.reverseBytes(d.readShort());
                    skip(d, size - 16 + (size & 1));
                } else if ("data".equals(chunk)) {
                    break;
                } else {
                    skip(d, size + (size & 1));
                }
            }
            if ((format != 1 && format != 0xFFFE) || bits != 16 || channels < 1 || rate <= 0) {
                throw new IOException("unsupported WAV format " + format + ", " + bits + " bit, " + channels + " ch, " + rate + " Hz (16-bit PCM only)");
            }
            if (rate == 16000 && channels == 1) {
                return d;
            }
            // Other layouts: read all frames, mix to mono, resample to 16 kHz.
            byte[] all = d.readAllBytes();
            d.close();
            int frames = all.length / (2 * channels);
            short[] mono = new short[frames];
            for (int i = 0; i < frames; i++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    int p = (i * channels + c) * 2;
                    sum += (short) ((all[p] & 0xff) | (all[p + 1] << 8));
                }
                mono[i] = (short) (sum / channels);
            }
            int outFrames = (int) ((long) frames * 16000 / rate);
            byte[] out = new byte[outFrames * 2];
            for (int i = 0; i < outFrames; i++) {
                double pos = (double) i * rate / 16000;
                int i0 = (int) pos;
                int i1 = Math.min(i0 + 1, frames - 1);
                double f = pos - i0;
                int s = (int) Math.round(mono[i0] + (mono[i1] - mono[i0]) * f);
                out[2 * i] = (byte) s;
                out[2 * i + 1] = (byte) (s >> 8);
            }
            return new ByteArrayInputStream(out);
        }

        private static void skip(DataInputStream d, long n) throws IOException {
            while (n > 0) {
                long k = d.skip(n);
                if (k <= 0) {
                    throw new EOFException("truncated WAV header");
                }
                n -= k;
            }
        }
    }
}
