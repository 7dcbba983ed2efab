/*
 * Runs the ffmpeg program on a background thread to turn an audio or video file into the chosen
 * AudioFormat, reporting percent progress, success, failure or cancel through IConvertCallback on
 * that thread. The setters configure the instance, convert() starts the thread, and cancel() may
 * be called from any thread. run() builds the command, reads ffmpeg's merged output line by line,
 * and derives the total duration from the "Duration:" line and the percent from the "out_time"
 * progress keys. The exit code and the canceled flag then choose exactly one final callback.
 */
package com.jallenex.aiaudiotranslate.utils.ffmpeg;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts an audio or video file with the ffmpeg program on a worker thread. The result lies
 * beside the input with the format's extension (/a/b.wav to /a/b.mp3) unless setOutFile names it.
 */
public class audioconverter {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern OUT_TIME = Pattern.compile("out_time_(?:us|ms)=(\\d+)");

    private File file;
    private File outFile;
    private AudioFormat format;
    private IConvertCallback callback;
    /**
     * Volatile because cancel() runs on another thread than run(), which writes process and reads
     * canceled.
     */
    private volatile Process process;
    private volatile boolean canceled;

    public static audioconverter with(Context context) {
        return new audioconverter();
    }

    public audioconverter setFile(File file) {
        this.file = file;
        return this;
    }

    public audioconverter setOutFile(File outFile) {
        this.outFile = outFile;
        return this;
    }

    public audioconverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public audioconverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        // Each call starts a new thread over the same fields, and every callback arrives on that
        // thread.
        new Thread(this::run, "audioconverter").start();
    }

    /**
     * Ends a running conversion; the callback gets onCancel.
     */
    public void cancel() {
        canceled = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    private void run() {
        File out = outFile;
        if (out == null && file != null) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The last dot cuts the extension; with no dot, or only a leading one, the whole name
            // is kept, so "b.wav" gives "b.mp3" and ".wav" gives ".wav.mp3".
            out = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
        }
        // Holds the last output line that is not a key=value progress entry, so a failure can
        // quote ffmpeg's final message.
        String last = "";
        try {
            if (file == null || !file.isFile()) {
                throw new FileNotFoundException(String.valueOf(file));
            }
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner",
                    "-nostats", "-progress", "pipe:1", "-i", file.getPath(), "-vn"));
            command.addAll(Arrays.asList(format.getOptions()));
            command.add(out.getPath());
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // cancel() may run after start() but before process is assigned, when it sees null;
            // destroying here covers that gap.
            if (canceled) {
                process.destroy();
            }
            long total = 0;
            int percent = -1;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = DURATION.matcher(line);
                    if (total == 0 && m.find()) {
                        // Hours, minutes and fractional seconds become milliseconds, e.g.
                        // "Duration: 00:01:30.50" gives (0 + 60 + 30.5) * 1000 = 90500. Only the
                        // first Duration line counts.
                        total = (long) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1000);
                        continue;
                    }
                    m = OUT_TIME.matcher(line);
                    if (m.matches() && total > 0) {
                        // out_time_ms is in microseconds too
                        int p = (int) Math.min(100, Long.parseLong(m.group(1)) / 10 / total);
                        // Reports only when the whole percent changes, not on every progress
                        // block.
                        if (p != percent) {
                            percent = p;
                            callback.onProgress(p, total);
                        }
                    } else if (!line.contains("=")) {
                        last = line;
                    }
                }
            }
            int code = process.waitFor();
            // Checked before the exit code because a destroyed process also exits non-zero, and
            // that must not be reported as a failure.
            if (canceled) {
                out.delete();
                callback.onCancel();
            } else if (code == 0) {
                // Sends a final 100 when the last progress line fell short, or when no duration
                // was found (percent stays -1).
                if (percent < 100) {
                    callback.onProgress(100, total);
                }
                callback.onSuccess(out, format.ordinal());
            } else {
                out.delete();
                callback.onFailure(new IOException("ffmpeg exited with " + code + ": " + last));
            }
        } catch (Exception e) {
            // Errors such as a broken stream after destroy() count as a cancel when one was
            // requested.
            if (canceled) {
                callback.onCancel();
            } else {
                callback.onFailure(e);
            }
        }
    }
}
