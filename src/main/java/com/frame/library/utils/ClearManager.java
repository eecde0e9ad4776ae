/*
 * Wipes every key in the SPUtils preferences file; apply writes the change to disk asynchronously.
 */
package com.frame.library.utils;

import android.content.Context;

/**
 * 清除本应用保存的数据
 */
public class ClearManager {

    /**
     * 清除 SPUtils 保存的全部键值
     */
    public static void cleanSharedPreference(Context context) {
        SPUtils.sp(context).edit().clear().apply();
    }
}
