// Stand-in for the Microsoft Speech SDK (no service here): the recognizers' engine; reads the audio on a worker thread, cuts it into spoken stretches by energy and recognises each with Debian's pocketsphinx (en-US model).
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Audio: 16 kHz mono 16-bit PCM from the app's pull stream (read no faster than real time) or a WAV file (read at once).
 * A stretch starts after 60 ms above the energy threshold (200 ms kept before it) and ends after 500 ms below it, or at
 * 20 s. Each stretch goes to pocketsphinx_continuous as a temporary WAV, one stretch after another on an engine thread
 * that raises the events: recognizing with the first words of the hypothesis, then recognized with all of it (NoMatch
 * and empty text when nothing was heard). The model is English only: for any other language every stretch gives NoMatch.
 * The end of the input or a stop raises sessionStopped; a failure raises canceled (Error) instead and ends the session.
 */
public abstract class Recognizer {
    private static final int RATE = 16000;
    private static final int FRAME = 640;
    private static final int START_FRAMES = 3;
    private static final int END_FRAMES = 25;
    private static final int PREROLL_FRAMES = 10;
    private static final int MAX_BYTES = 20 * RATE * 2;
    private static final double MIN_RMS = 300;

    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    protected final String language;
    protected final String sessionId = UUID.randomUUID().toString().replace("-", "");
    private final AudioConfig audio;
    private volatile boolean stopping;
    private volatile boolean failed;
    private Thread reader;
    private ExecutorService engine;
    private volatile Thread engineThread;

    // voice activity state, used on the reader thread only
    private final ArrayDeque<byte[]> preroll = new ArrayDeque<>();
    private ByteArrayOutputStream stretch;
    private int loudRun;
    private int quietRun;
    private double noise;

    protected Recognizer(SpeechConfig config, AudioConfig audio) {
        this.language = config.recognitionLanguage;
        this.audio = audio;
    }

    /** Raises recognizing (not final) or recognized (final; empty text = NoMatch) for the text. */
    protected abstract void raise(String text, boolean isFinal) throws Exception;

    /** Raises canceled with reason Error. */
    protected abstract void raiseCanceled(String errorDetails);

    public synchronized Future<Void> startContinuousRecognitionAsync() {
        if (reader == null || !reader.isAlive()) {
            stopping = false;
            failed = false;
            preroll.clear();
            loudRun = 0;
            noise = 0;
            engine = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "speech-engine");
                t.setDaemon(true);
                engineThread = t;
                return t;
            });
            reader = new Thread(this::readLoop, "speech-reader");
            reader.setDaemon(true);
            reader.start();
        }
        return CompletableFuture.completedFuture(null);
    }

    /** Completes when the input is no longer read and the last stretch is recognised (at once when called from an event). */
    public synchronized Future<Void> stopContinuousRecognitionAsync() {
        stopping = true;
        final Thread r = reader;
        if (r == null || Thread.currentThread() == engineThread) {
            return CompletableFuture.completedFuture(null);
        }
        FutureTask<Void> task = new FutureTask<>(() -> {
            r.join();
            return null;
        });
        Thread t = new Thread(task, "speech-stop");
        t.setDaemon(true);
        t.start();
        return task;
    }

    public void close() {
        stopping = true;
    }

    private void readLoop() {
        byte[] buf = new byte[3200];
        byte[] frame = new byte[FRAME];
        int fill = 0;
        long total = 0;
        long t0 = System.nanoTime();
        try {
            if (audio == null) {
                throw new IOException("no audio input: this stand-in reads a pull stream or a WAV file");
            }
            PullAudioInputStreamCallback source = audio.getSource();
            while (!stopping) {
                int n = source.read(buf);
                if (n <= 0) {
                    break;
                }
                for (int i = 0; i < n; ) {
                    int k = Math.min(n - i, FRAME - fill);
                    System.arraycopy(buf, i, frame, fill, k);
                    fill += k;
                    i += k;
                    if (fill == FRAME) {
                        onFrame(frame.clone());
                        fill = 0;
                    }
                }
                total += n;
                if (!audio.isFile()) {
                    long ahead = total * 1000 / (RATE * 2) - (System.nanoTime() - t0) / 1000000;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            }
            if (stretch != null) {
                endStretch();
            }
            engine.execute(() -> {
                if (!failed) {
                    sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
                }
            });
        } catch (Exception e) {
            engine.execute(() -> fail(e));
        }
        engine.shutdown();
        try {
            engine.awaitTermination(10, TimeUnit.MINUTES);
        } catch (InterruptedException ignored) {
        }
    }

    private void onFrame(byte[] f) {
        double sum = 0;
        for (int i = 0; i < f.length; i += 2) {
            int s = (short) ((f[i] & 0xff) | (f[i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / (f.length / 2));
        boolean loud = rms > Math.max(MIN_RMS, noise * 3);
        if (stretch == null) {
            preroll.addLast(f);
            if (preroll.size() > PREROLL_FRAMES) {
                preroll.removeFirst();
            }
            if (!loud) {
                loudRun = 0;
                noise = noise == 0 ? rms : noise * 0.95 + rms * 0.05;
            } else if (++loudRun >= START_FRAMES) {
                stretch = new ByteArrayOutputStream();
                for (byte[] p : preroll) {
                    stretch.write(p, 0, p.length);
                }
                preroll.clear();
                loudRun = 0;
                quietRun = 0;
            }
        } else {
            stretch.write(f, 0, f.length);
            quietRun = loud ? 0 : quietRun + 1;
            if (quietRun >= END_FRAMES || stretch.size() >= MAX_BYTES) {
                endStretch();
            }
        }
    }

    private void endStretch() {
        final byte[] pcm = stretch.toByteArray();
        stretch = null;
        engine.execute(() -> {
            if (failed) {
                return;
            }
            try {
                String text = language != null && language.toLowerCase(Locale.ROOT).startsWith("en") ? pocketsphinx(pcm) : "";
                String[] words = text.isEmpty() ? new String[0] : text.split(" ");
                // partial results: the first third and the first two thirds of the words (at least one word)
                String last = "";
                for (int part = 1; part <= 2; part++) {
                    int k = (words.length * part + 2) / 3;
                    String partial = String.join(" ", Arrays.copyOf(words, k));
                    if (k > 0 && !partial.equals(last)) {
                        raise(partial, false);
                        last = partial;
                    }
                }
                raise(text, true);
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    private void fail(Exception e) {
        if (!failed) {
            failed = true;
            stopping = true;
            raiseCanceled(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    /** Runs: pocketsphinx_continuous -infile STRETCH.wav -logfn /dev/null (default model, /usr/share/pocketsphinx/model/en-us). */
    private static String pocketsphinx(byte[] pcm) throws IOException, InterruptedException {
        File wav = File.createTempFile("stretch", ".wav");
        try {
            try (FileOutputStream out = new FileOutputStream(wav)) {
                out.write(wavHeader(pcm.length));
                out.write(pcm);
            }
            Process p;
            try {
                p = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            } catch (IOException e) {
                throw new IOException("speech recognition engine missing: pocketsphinx_continuous (Debian pocketsphinx, pocketsphinx-en-us): " + e.getMessage(), e);
            }
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int code = p.waitFor();
            if (code != 0) {
                throw new IOException("pocketsphinx_continuous exited with " + code);
            }
            return out.replaceAll("\\s+", " ").trim();
        } finally {
            wav.delete();
        }
    }

    private static byte[] wavHeader(int dataLength) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        return b.array();
    }
}
