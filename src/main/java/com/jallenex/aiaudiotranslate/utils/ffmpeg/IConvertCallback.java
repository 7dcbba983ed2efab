package com.jallenex.aiaudiotranslate.utils.ffmpeg;

import java.io.File;

/**
 * Reports of audioconverter, called on its worker thread.
 */
public interface IConvertCallback {
    /**
     * @param progress          percent done
     * @param estimatedDuration duration of the input in ms (0 when unknown)
     */
    void onProgress(int progress, long estimatedDuration);

    /**
     * @param type the ordinal of the AudioFormat converted to
     */
    void onSuccess(File convertedFile, int type);

    void onFailure(Exception error);

    void onCancel();
}
