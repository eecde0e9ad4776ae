/*
 * Stores and reads values in one private preferences file named share_data. put chooses the typed
 * SharedPreferences call from the runtime type of the value, and get chooses it from the runtime
 * type of the default. Integer, Boolean, Float and Long each map to their own call; anything else,
 * including null, is handled as a string. ClearManager empties this same file through sp.
 */
package com.frame.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，值的类型由传入的值或默认值决定
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Fallback for strings and any other object; String.valueOf stores a null value as the
            // text "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply makes the value visible to later get calls at once, while the write to disk
        // happens asynchronously.
        editor.apply();
    }

    public static void add(Context context, String key, String value) {
        put(context, key, value);
    }

    /**
     * The default must match the stored type: reading a key saved as an Integer with a Long
     * default throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // With a null default, a missing key returns null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
