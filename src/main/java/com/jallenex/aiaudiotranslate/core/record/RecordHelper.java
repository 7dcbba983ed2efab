/*
 * A state machine of IDLE, RECORDING and PAUSE drives one AudioRecord. start opens the recorder
 * and calls record; pause only changes state, so the read loop ends; resume calls record again for
 * a new piece; stop and release hand the recorder and the pieces to the worker thread. state and
 * audioRecord are volatile because the calling thread writes them while the loop on the worker
 * reads them on each pass. files is touched only by tasks on the worker, so it stays in step with
 * the queue.
 */
package com.jallenex.aiaudiotranslate.core.record;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.jallenex.aiaudiotranslate.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records the microphone: each start or resume writes a new PCM piece on the recording thread; stop
 * joins the pieces into one WAV in the record folder. The listener hears of it on the main thread.
 */
public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so pieces, joining and cleaning run in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<File> files = new ArrayList<>();
    private volatile RecordState state = RecordState.IDLE;
    private volatile AudioRecord audioRecord;
    /**
     * The minimum size from getMinBufferSize, used both for the recorder and for each read buffer.
     */
    private int bufferSize;
    private Context context;
    private RecordConfig config;
    private RecordListener listener;

    public boolean start(Context context, RecordConfig config, RecordListener listener) {
        if (state != RecordState.IDLE) {
            return false;
        }
        this.context = context;
        this.config = config;
        this.listener = listener;
        // Negative when the rate or encoding isn't supported; checked below together with the
        // recorder's state.
        bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), AudioFormat.CHANNEL_IN_MONO, config.getEncodingConfig());
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    AudioFormat.CHANNEL_IN_MONO, config.getEncodingConfig(), bufferSize);
        } catch (Exception e) {
            notifyError(e.toString());
            return false;
        }
        if (bufferSize <= 0 || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // Released at once, so a recorder that failed to start doesn't hold the microphone.
            audioRecord.release();
            audioRecord = null;
            notifyError("AudioRecord not initialized");
            return false;
        }
        record();
        return true;
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.PAUSE);
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            record();
        }
    }

    public boolean stop() {
        if (state == RecordState.IDLE) {
            return false;
        }
        // IDLE ends the read loop at its next check, and clearing audioRecord also makes record ==
        // audioRecord false.
        state = RecordState.IDLE;
        final AudioRecord record = audioRecord;
        final RecordConfig config = this.config;
        final RecordListener listener = this.listener;
        audioRecord = null;
        // Queued behind the read task, so it runs only after the last piece is closed and its
        // recorder stopped.
        executor.execute(() -> {
            record.release();
            File result = new File(config.getRecordDir(), String.format(Locale.getDefault(), "record_%s.wav",
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())));
            result.getParentFile().mkdirs();
            // The pieces are joined in the order they were recorded, and the header gets the
            // config's rate, 1 channel and bits per sample, e.g. 16000 Hz and 16 bits.
            if (Utils.mergePcmFiles(result, files)) {
                Utils.makeWav(result, config.getSampleRate(), 1, config.getRealEncoding());
                mainHandler.post(() -> {
                    if (listener != null) listener.onResult(result);
                });
            } else {
                notifyError("merge failed");
            }
            // Emptied so the next recording starts with no pieces.
            files.clear();
            notifyState(RecordState.IDLE);
        });
        return true;
    }

    public void release() {
        // Ends without a result: the temporary pieces are deleted instead of joined.
        state = RecordState.IDLE;
        final AudioRecord record = audioRecord;
        audioRecord = null;
        executor.execute(() -> {
            if (record != null) {
                record.release();
            }
            for (File file : files) {
                file.delete();
            }
            files.clear();
        });
    }

    private void record() {
        setState(RecordState.RECORDING);
        final AudioRecord record = audioRecord;
        final RecordListener listener = this.listener;
        executor.execute(() -> {
            // Each start or resume writes to a new temporary piece.
            File file = new File(Utils.getTempFilePath(context));
            files.add(file);
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream fos = new FileOutputStream(file)) {
                record.startRecording();
                // Leaves on pause or stop through state, or when the recorder was swapped or
                // cleared.
                while (state == RecordState.RECORDING && record == audioRecord) {
                    int len = record.read(buffer, 0, buffer.length);
                    if (len > 0) {
                        fos.write(buffer, 0, len);
                        // Copied because buffer is reused before the posted callback runs.
                        byte[] data = new byte[len];
                        System.arraycopy(buffer, 0, data, 0, len);
                        mainHandler.post(() -> {
                            if (listener != null) listener.onData(data);
                        });
                    }
                }
            } catch (IOException | IllegalStateException e) {
                notifyError(e.toString());
            } finally {
                // Stopped in finally, so capture ends after an error too, and resume can start the
                // same recorder again.
                record.stop();
            }
        });
    }

    private void setState(RecordState recordState) {
        state = recordState;
        notifyState(recordState);
    }

    private void notifyState(RecordState recordState) {
        mainHandler.post(() -> {
            if (listener != null) listener.onStateChange(recordState);
        });
    }

    private void notifyError(String error) {
        mainHandler.post(() -> {
            if (listener != null) listener.onError(error);
        });
    }
}
