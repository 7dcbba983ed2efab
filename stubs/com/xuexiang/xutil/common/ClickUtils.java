// Stand-in for XUtil's ClickUtils (library not served): "press twice to exit" timing on SystemClock.
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {
    private static long sLastExitClick;

    private ClickUtils() {
    }

    public interface OnClick2ExitListener {
        /** First press, or a press after the interval ran out. */
        void onRetry();

        /** Second press within the interval. */
        void onExit();
    }

    public static void exitBy2Click(long intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (sLastExitClick > 0 && now - sLastExitClick <= intervalMillis) {
            sLastExitClick = 0;
            listener.onExit();
        } else {
            sLastExitClick = now;
            listener.onRetry();
        }
    }
}
