/* Stand-in for update-app's HttpManager (com.vector.update_app), which no registry serves: the app's own HTTP download that the update uses. */
package com.vector.update_app;

import java.io.File;

/**
 * Lacks the asyncGet and asyncPost that update-app's HttpManager has.
 */
public interface HttpManager {
    /** Downloads url into path/fileName, calling back on the main thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
