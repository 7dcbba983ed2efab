/*
 * Reads and writes the privacy-agreement state and the splash flag in the "settings" preferences
 * file of AudioToolApp's instance, so that instance must exist before any call.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallenex.aiaudiotranslate.AudioToolApp;

/**
 * Persistent app settings.
 */
public class SettingUtils {
    private static final String KEY_AGREE_PRIVACY = "key_agree_privacy";
    private static final String KEY_IS_SPLASH = "key_is_splash";

    private static SharedPreferences sp() {
        return AudioToolApp.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * @return 1 agreed, 2 refused, 0 not asked yet
     */
    public static int isAgreePrivacy() {
        return sp().getInt(KEY_AGREE_PRIVACY, 0);
    }

    /**
     * The value is stored as given; its 0, 1 or 2 meaning is not checked.
     */
    public static void setIsAgreePrivacy(int isAgree) {
        sp().edit().putInt(KEY_AGREE_PRIVACY, isAgree).apply();
    }

    public static boolean isSplash() {
        // false until setIsSplash(true) has been called.
        return sp().getBoolean(KEY_IS_SPLASH, false);
    }

    public static void setIsSplash(boolean isSplash) {
        sp().edit().putBoolean(KEY_IS_SPLASH, isSplash).apply();
    }
}
