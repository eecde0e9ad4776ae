/* Stand-in for update-app's DownloadService (com.vector.update_app), which no registry serves: only its callback type is used. */
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Return true to go on to install the file. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Return true when the app installs the file itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
