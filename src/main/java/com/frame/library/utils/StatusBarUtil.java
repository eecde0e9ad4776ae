/*
 * Gives the activity a white status bar with dark status bar text and icons through Sofia.
 */
package com.frame.library.utils;

import android.app.Activity;
import android.graphics.Color;

import com.frame.library.bar.Sofia;

public class StatusBarUtil {

    /**
     * 白色状态栏、深色状态栏文字
     */
    public static void init(Activity activity) {
        Sofia.with(activity).statusBarBackground(Color.WHITE).statusBarDarkFont();
    }
}
