/*
 * Callback interface that delivers a result as an Android Message.
 */
package com.jallenex.aiaudiotranslate.core.http;

import android.os.Message;

public interface HttpCallBack {
    void onResult(final Message msg);
}
