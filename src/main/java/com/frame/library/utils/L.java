/*
 * Thin wrapper over android.util.Log whose calls do nothing once isDebug is false; the
 * one-argument d always uses the fixed tag.
 */
package com.frame.library.utils;

import android.util.Log;

/**
 * Log 统一管理
 */
public class L {
    public static boolean isDebug = true;
    private static final String TAG = "frame";

    private L() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
