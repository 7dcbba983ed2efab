// Stand-in for the Microsoft Speech SDK (no service here): speaks text or the app's SSML with Debian's espeak-ng in the voice's language and delivers raw PCM in the asked format.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs: espeak-ng -v LOCALE -s WPM -p PITCH -a AMPLITUDE --stdin --stdout (text on stdin, 22050 Hz 16-bit mono WAV out),
 * then resamples to the output format's rate by linear interpolation. The espeak voice is the locale part of the voice
 * name (en-US-JennyNeural: en-us; zh-HK: yue); prosody rate/pitch percentages and the express-as style set speed, pitch
 * and loudness. All events are raised on the synthesizer's thread before the Start...Async future completes:
 * SynthesisStarted, WordBoundary per word (audio offsets estimated by spreading the words over the voiced audio in
 * proportion to their length), Synthesizing per 0.5 s of audio, then SynthesisCompleted, or SynthesisCanceled with an
 * empty result when espeak-ng fails. The audio config is not used: nothing is played.
 */
public class SpeechSynthesizer {
    private static final int ESPEAK_RATE = 22050;
    private static final Pattern WORD = Pattern.compile("\\S+");
    private static final Pattern PERCENT = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?)%");

    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisWordBoundaryEventArgs> WordBoundary = new EventHandlerImpl<>();

    private final SpeechConfig config;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "speech-synthesis");
        t.setDaemon(true);
        return t;
    });
    volatile boolean stopped;
    volatile boolean closed;
    private volatile Process process;

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        this.config = speechConfig;
    }

    public Future<SpeechSynthesisResult> StartSpeakingTextAsync(String text) {
        stopped = false;
        return worker.submit(() -> synthesize(text, false));
    }

    public Future<SpeechSynthesisResult> StartSpeakingSsmlAsync(String ssml) {
        stopped = false;
        return worker.submit(() -> synthesize(ssml, true));
    }

    /** Ends the audio streams of this synthesizer: their next read gives 0. */
    public Future<Void> StopSpeakingAsync() {
        stopped = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
        closed = true;
        StopSpeakingAsync();
        worker.shutdown();
    }

    private SpeechSynthesisResult synthesize(String input, boolean ssml) {
        String id = UUID.randomUUID().toString().replace("-", "");
        long t0 = System.nanoTime();
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(this, id, new byte[0], null)));
        try {
            // the spoken text with, per character, its index in the input (tags left out of SSML)
            StringBuilder text = new StringBuilder();
            List<Integer> index = new ArrayList<>();
            boolean inTag = false;
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                if (ssml && c == '<') {
                    inTag = true;
                } else if (ssml && c == '>') {
                    inTag = false;
                    text.append(' ');
                    index.add(i);
                } else if (!inTag) {
                    text.append(c);
                    index.add(i);
                }
            }
            String voice = config.voiceName;
            String rate = null, pitch = null, style = null;
            if (ssml) {
                // Only the first voice, speak, prosody and express-as attributes found anywhere in
                // the SSML apply, and to the whole text; the service applies each element only to
                // the text inside it, so SSML with several voices or prosody spans is spoken in
                // one voice and one speed here.
                voice = first(attr(input, "voice", "name"), attr(input, "speak", "xml:lang"), voice);
                rate = attr(input, "prosody", "rate");
                pitch = attr(input, "prosody", "pitch");
                style = attr(input, "mstts:express-as", "style");
            }
            // Only a percentage in rate or pitch is read; named values such as fast or x-high, and
            // other forms, give the default speed and pitch here, while SSML and the service
            // accept them.
            double speed = 175 * (1 + percent(rate));
            double pitchValue = 50 * (1 + percent(pitch));
            int amplitude = 100;
            switch (style == null ? "" : style.toLowerCase(Locale.ROOT)) {
                case "cheerful": case "affectionate": case "customerservice": case "assistant": case "chat":
                    pitchValue += 10;
                    speed *= 1.05;
                    break;
                case "sad": case "depressed": case "embarrassed": case "fearful":
                    pitchValue -= 8;
                    speed *= 0.85;
                    break;
                case "angry": case "disgruntled":
                    amplitude = 160;
                    speed *= 1.1;
                    break;
                case "calm": case "gentle": case "empathetic": case "serious": case "lyrical":
                    amplitude = 80;
                    speed *= 0.9;
                    break;
                default:
                    break;
            }
            // Only the five named XML entities are decoded; numeric character references stay as
            // written, where an XML parser would turn them into characters.
            String spoken = ssml ? unescape(text.toString()) : text.toString();
            byte[] pcm = resample(espeak(espeakVoice(voice), (int) speed, (int) Math.max(0, Math.min(99, pitchValue)), amplitude, spoken),
                    config.outputFormat.sampleRate);
            if (stopped) {
                throw new IOException("stopped");
            }
            int sampleRate = config.outputFormat.sampleRate;

            // word boundaries: the words share the voiced stretch of audio in proportion to their length
            List<int[]> words = new ArrayList<>();
            int chars = 0;
            Matcher m = WORD.matcher(text);
            while (m.find()) {
                words.add(new int[]{index.get(m.start()), index.get(m.end() - 1) + 1 - index.get(m.start()), chars});
                chars += m.end() - m.start();
            }
            int samples = pcm.length / 2, first = 0, last = samples - 1;
            while (first < samples && Math.abs(sample(pcm, first)) < 500) {
                first++;
            }
            while (last > first && Math.abs(sample(pcm, last)) < 500) {
                last--;
            }
            for (int[] w : words) {
                long at = first + (long) (last - first) * w[2] / Math.max(chars, 1);
                WordBoundary.fireEvent(this, new SpeechSynthesisWordBoundaryEventArgs(at * 10000000L / sampleRate, w[0], w[1]));
            }
            int chunk = sampleRate;
            for (int off = 0; off < pcm.length; off += chunk) {
                byte[] part = new byte[Math.min(chunk, pcm.length - off)];
                System.arraycopy(pcm, off, part, 0, part.length);
                Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(this, id, part, null)));
            }
            SpeechSynthesisResult result = new SpeechSynthesisResult(this, id, pcm, null);
            String latency = String.valueOf((System.nanoTime() - t0) / 1000000);
            // Both latencies get the same total time here, from the start of the call to the end
            // of the whole synthesis; the service reports the time to the first audio byte apart
            // from the time to the finish.
            result.getProperties().setProperty(PropertyId.SpeechServiceResponse_SynthesisFirstByteLatencyMs, latency);
            result.getProperties().setProperty(PropertyId.SpeechServiceResponse_SynthesisFinishLatencyMs, latency);
            SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(result));
            return result;
        } catch (Exception e) {
            SpeechSynthesisResult result = new SpeechSynthesisResult(this, id, new byte[0], e.getMessage() != null ? e.getMessage() : e.toString());
            SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(result));
            return result;
        }
    }

    /** en-US-JennyNeural -> en-us; zh-HK -> yue (Cantonese); none -> en-us. */
    private static String espeakVoice(String voiceName) {
        if (voiceName == null || voiceName.trim().isEmpty()) {
            return "en-us";
        }
        String[] parts = voiceName.trim().split("-");
        String locale = parts.length > 1 ? parts[0] + "-" + parts[1] : parts[0];
        locale = locale.toLowerCase(Locale.ROOT);
        return locale.equals("zh-hk") ? "yue" : locale;
    }

    /** 16-bit mono PCM at 22050 Hz from espeak-ng, without its WAV header. */
    private byte[] espeak(String voice, int speed, int pitch, int amplitude, String text) throws IOException, InterruptedException {
        Process p;
        try {
            p = new ProcessBuilder("espeak-ng", "-v", voice, "-s", String.valueOf(speed), "-p", String.valueOf(pitch),
                    "-a", String.valueOf(amplitude), "--stdin", "--stdout").start();
        } catch (IOException e) {
            throw new IOException("speech synthesis engine missing: espeak-ng (Debian espeak-ng): " + e.getMessage(), e);
        }
        process = p;
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errReader = new Thread(() -> {
            try {
                p.getErrorStream().transferTo(err);
            } catch (IOException ignored) {
            }
        });
        errReader.start();
        byte[] wav = p.getInputStream().readAllBytes();
        int code = p.waitFor();
        errReader.join();
        process = null;
        if (code != 0) {
            throw new IOException("espeak-ng -v " + voice + " exited with " + code + ": " + err.toString(StandardCharsets.UTF_8.name()).trim());
        }
        for (int i = 12; i + 8 <= wav.length; ) {
            String chunk = new String(wav, i, 4, StandardCharsets.US_ASCII);
            if (chunk.equals("data")) {
                byte[] pcm = new byte[(wav.length - i - 8) & ~1];
                System.arraycopy(wav, i + 8, pcm, 0, pcm.length);
                return pcm;
            }
            i += 8 + ((wav[i + 4] & 0xff) | (wav[i + 5] & 0xff) << 8 | (wav[i + 6] & 0xff) << 16 | (wav[i + 7] & 0xff) << 24);
        }
        throw new IOException("espeak-ng gave no audio");
    }

    private static byte[] resample(byte[] pcm, int rate) {
        int n = pcm.length / 2;
        int out = (int) ((long) n * rate / ESPEAK_RATE);
        byte[] result = new byte[out * 2];
        for (int i = 0; i < out; i++) {
            double pos = (double) i * ESPEAK_RATE / rate;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, n - 1);
            int s = (int) Math.round(sample(pcm, i0) + (sample(pcm, i1) - sample(pcm, i0)) * (pos - i0));
            result[2 * i] = (byte) s;
            result[2 * i + 1] = (byte) (s >> 8);
        }
        return result;
    }

    private static int sample(byte[] pcm, int i) {
        return (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
    }

    private static String attr(String ssml, String element, String name) {
        Matcher m = Pattern.compile("<" + Pattern.quote(element) + "\\s[^>]*?\\b" + Pattern.quote(name) + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(ssml);
        return m.find() ? m.group(1) : null;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static double percent(String value) {
        Matcher m = value == null ? null : PERCENT.matcher(value);
        return m != null && m.find() ? Double.parseDouble(m.group(1)) / 100 : 0;
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
