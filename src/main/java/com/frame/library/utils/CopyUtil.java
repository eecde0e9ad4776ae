/*
 * Puts plain text on the system clipboard, then shows a short toast through ToastUtil.
 */
package com.frame.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtil {

    /**
     * 复制文字到剪贴板并提示 toast
     */
    public static void copyText(Context context, String text, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "text" label only names the clip; apps reading the clipboard receive the text
        // argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show(context, toast);
    }
}
