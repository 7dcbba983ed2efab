/*
 * Recording callbacks that report state changes, raw byte chunks, the finished file and error
 * text.
 */
package com.jallenex.aiaudiotranslate.core.record;

import java.io.File;

public interface RecordListener {

    void onStateChange(RecordHelper.RecordState state);

    void onData(byte[] data);

    void onResult(File file);

    void onError(String error);

}
