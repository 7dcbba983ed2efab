/*
 * Records 16 kHz, 16-bit mono PCM from the microphone and serves it to the Speech SDK as a pull
 * audio stream. The constructor opens the temp file and starts recording. The SDK then calls read
 * again and again, and each call copies what the recorder delivered into the file and passes the
 * buffer to the callback. close stops and releases the recorder and closes the file.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MicrophoneStream extends PullAudioInputStreamCallback {
    private static final int SAMPLE_RATE = 16000;
    private AudioRecord recorder;
    private static final String TAG = MicrophoneStream.class.getSimpleName();
    /**
     * Describes the same 16 kHz, 16-bit mono layout the recorder is built with, so the SDK reads
     * the bytes as they were recorded: 16000 samples times 2 bytes is 32000 bytes a second.
     */
    private final AudioStreamFormat format = AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE,  (short)16, (short)1);
    private FileOutputStream fos = null;
    private File tmpFile = null;
    private TranslatorCallBack callBack = null;
    public MicrophoneStream(File tmpFile,TranslatorCallBack callBack)
    {
        this.tmpFile = tmpFile;
        this.callBack = callBack;
        initMic();
    }
    public AudioStreamFormat getFormat() {
        return format;
    }
    /**
     * The recorder read blocks until it has data, and its count goes back to the SDK as the number
     * of valid bytes; the callback gets the whole buffer whatever that count is.
     */
    @Override
    public int read(byte[] dataBuffer) {
        // ret is the number of bytes the recorder delivered, and only that many are written to the
        // file. A negative error code writes nothing.
        int ret = recorder.read(dataBuffer, 0, dataBuffer.length);
        try {
            fos.write(dataBuffer, 0, Math.max(ret, 0));
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(callBack !=null){
            this.callBack.onFftData(dataBuffer);
        }
        return ret;
    }
    /**
     * Stops, then releases the recorder, and closes the file so the recording on disk is complete;
     * the file itself stays in place for the caller.
     */
    @Override
    public void close() {
        recorder.stop();
        recorder.release();
        if(tmpFile != null){
            tmpFile = null;
        }
        if(fos != null){
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recorder = null;
    }
    private void initMic()
    {
        // From API 23 the builder chooses the buffer size; older versions pass the minimum size
        // the platform reports for this format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();

            recorder = new AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                    .setAudioFormat(audioFormat)
                    .build();

        } else {
            int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        }
        try {
            fos = new FileOutputStream(tmpFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Without the temp file nothing can be recorded: the recorder is released and the
            // start fails with the reason.
            recorder.release();
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Recording starts only after the file is open, so no chunk is read without a place to
        // write it.
        recorder.startRecording();
    }

}
