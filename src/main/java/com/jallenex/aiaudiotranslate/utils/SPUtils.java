/*
 * Stores and reads single values in the private "share_data" preferences file. put picks the
 * editor method from the value's runtime type and saves any other object as Gson JSON. get picks
 * the getter from the default's type, so a value should be read with a default of the type it was
 * written with.
 */
package com.jallenex.aiaudiotranslate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences helper. Strings and numbers are stored as they are; any other object as JSON.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Only these five boxed types are stored natively; a Double, for example, falls to the
        // JSON branch and is stored as the string "1.5".
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        // apply writes in the background and reports no failure.
        editor.apply();
    }

    /**
     * The type of the value follows the default.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // A String or any other default reads a string; a null default gives null for an
            // absent key. Objects saved as JSON come back as their text, not parsed.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            // When the stored type differs from the getter's, e.g. an int read with a Boolean
            // default, the raw stored value is returned instead.
            Object value = sp.getAll().get(key);
            return value == null ? defaultObject : value;
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
