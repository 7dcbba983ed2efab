/*
 * Plays a short sideways shake on a view, sized in dp from the context's screen density.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a view sideways to point the user at it.
 */
public class ShakeHelper {
    private final Context context;

    public ShakeHelper(Context context) {
        this.context = context;
    }

    public void shake(View view) {
        // 8 dp in pixels, e.g. 16 px at density 2.
        float distance = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation animation = new TranslateAnimation(0, distance, 0, 0);
        animation.setDuration(500);
        // CycleInterpolator(4) swings back and forth four times within the 500 ms.
        animation.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(animation);
    }
}
