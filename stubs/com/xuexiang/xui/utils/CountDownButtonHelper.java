// Stand-in for XUI's CountDownButtonHelper (library not served): disables a button and counts the seconds down on it.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {
    private final TextView button;
    private final int seconds;
    private CountDownTimer timer;
    private CharSequence originalText;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    /** The button shows "Ns" each second, then its own text again and is enabled. */
    public void start() {
        recycle();
        originalText = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(originalText);
                timer = null;
            }
        };
        timer.start();
    }

    /** Stops a running count and gives the button back its text. */
    public void recycle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            button.setEnabled(true);
            button.setText(originalText);
        }
    }
}
