/*
 * Shows short toasts with XUtil's application context, posting each call to the main looper so any
 * thread may call them; toast, error, info, warning and success all look the same.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/**
 * Toasts, shown on the main thread.
 */
public class XToastUtils {

    public static void toast(CharSequence message) {
        show(message);
    }

    public static void toast(int resId) {
        show(XUtil.getContext().getString(resId));
    }

    public static void error(CharSequence message) {
        show(message);
    }

    public static void error(int resId) {
        show(XUtil.getContext().getString(resId));
    }

    public static void info(CharSequence message) {
        show(message);
    }

    public static void warning(CharSequence message) {
        show(message);
    }

    public static void success(CharSequence message) {
        show(message);
    }

    private static void show(final CharSequence message) {
        // A new main-looper Handler per call; the toast appears after the current main-thread
        // work, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(XUtil.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
