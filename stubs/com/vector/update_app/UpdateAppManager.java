/* Stand-in for update-app's UpdateAppManager (com.vector.update_app), which no registry serves: downloads the APK through the app's HttpManager, then opens the installer. */
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    /**
     * Calls the HttpManager directly, with no download service or progress notification as in the
     * library, and the callback must not be null here, while the library accepts null.
     */
    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        if (!name.endsWith(".apk")) name = "update.apk";
        final Context app = context.getApplicationContext();
        bean.getHttpManager().download(url, bean.getTargetPath(), name, new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != max) callback.setMax(max = total);
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        app.startActivity(intent);
                    } catch (RuntimeException e) {
                        Log.e("UpdateAppManager", "Cannot open installer for " + file, e);
                    }
                }
            }
        });
    }
}
