/*
 * Returns the path of a head folder under the app's external files directory, or under its
 * internal files directory when external storage is unavailable.
 */
package com.frame.library.utils;

import android.content.Context;

import java.io.File;

public class SDCardUtils {

    /**
     * 头像图片目录（以 / 结尾），不存在时创建；没有外部存储时用应用内部目录
     */
    public static String getHeadPath(Context context) {
        File dir = context.getExternalFilesDir("head");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "head");
        }
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
