// Stand-in for XUtil's Logger (library not served): writes to android.util.Log.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
    private static final String DEFAULT_TAG = "Logger";

    private Logger() {
    }

    public static void e(Throwable t) {
        Log.e(DEFAULT_TAG, String.valueOf(t), t);
    }

    public static void eTag(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void eTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void iTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
