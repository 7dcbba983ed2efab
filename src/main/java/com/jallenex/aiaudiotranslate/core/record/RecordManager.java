package com.jallenex.aiaudiotranslate.core.record;

import android.app.Application;

import java.io.File;

/**
 * 录音管理: the one recorder of the app and its settings.
 */
public class RecordManager {

    private static volatile RecordManager instance;

    private final RecordHelper recordHelper = new RecordHelper();
    private Application context;
    private RecordConfig currentConfig = new RecordConfig();
    private RecordListener recordListener;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.context = application;
    }

    public RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        this.currentConfig = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        new File(recordDir).mkdirs();
        currentConfig.setRecordDir(recordDir);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * @return false when the microphone could not be opened or a recording is already going
     */
    public boolean start() {
        return recordHelper.start(context, currentConfig, recordListener);
    }

    public void pause() {
        recordHelper.pause();
    }

    public void resume() {
        recordHelper.resume();
    }

    /**
     * Ends the recording; the WAV file comes to RecordListener.onResult.
     *
     * @return false when nothing was recording
     */
    public boolean stop() {
        return recordHelper.stop();
    }

    /**
     * Drops the recording going on, if any, without a result.
     */
    public void release() {
        recordHelper.release();
    }
}
