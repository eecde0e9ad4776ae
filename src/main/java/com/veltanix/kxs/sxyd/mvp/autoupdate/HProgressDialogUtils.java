/*
 * Keeps at most one horizontal progress dialog in a static field. Showing a dialog first dismisses
 * any existing one, setProgress updates the dialog only while one exists, and cancel dismisses and
 * clears it. The maximum is 100, so callers pass percentages.
 */
package com.veltanix.kxs.sxyd.mvp.autoupdate;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度条对话框
 */
public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        // Dismissing the previous dialog first means no older one is left on screen without a
        // reference.
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setMessage(msg);
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            // An empty number format hides the current/max count, leaving only the bar and its
            // percentage.
            sHorizontalProgressDialog.setProgressNumberFormat("");
        }
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
