/*
 * Reads the distribution channel for UMeng from the app manifest's meta-data.
 */
package com.jallenex.aiaudiotranslate.utils.sdkinit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UMengInit {
    /**
     * Returned when the meta-data is absent or has no UMENG_CHANNEL string.
     */
    private static final String DEFAULT_CHANNEL = "google";

    /**
     * @return the channel from the manifest meta-data UMENG_CHANNEL, else "google"
     */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed; without it metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }
}
