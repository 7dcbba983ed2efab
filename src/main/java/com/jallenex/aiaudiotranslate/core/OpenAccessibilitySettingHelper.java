/*
 * Opens the system accessibility settings, and checks whether one service of this app is turned on
 * by reading the secure settings for the global switch and the list of enabled services.
 */
package com.jallenex.aiaudiotranslate.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Opens the system accessibility settings and tells whether a service of this app is enabled there.
 */
public class OpenAccessibilitySettingHelper {

    public static void jumpToSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The enabled services are stored as "package/class" entries separated by ':'.
     */
    public static boolean isAccessibilitySettingsOn(Context context, String serviceClassName) {
        // With the global switch off, no service counts as on, whatever the list says.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        // serviceClassName must be the full class name, because entries are compared as
        // components.
        ComponentName service = new ComponentName(context.getPackageName(), serviceClassName);
        for (String entry : services.split(":")) {
            // unflattenFromString also expands short "pkg/.Class" entries, and an entry it can't
            // parse gives null, which never matches.
            if (service.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }
}
