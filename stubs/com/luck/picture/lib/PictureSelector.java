/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: previews a picture with the system viewer (ACTION_VIEW). */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The style id is ignored here; PictureSelector applies it to its own preview screen.
     */
    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /**
     * The download folder is dropped here, while PictureSelector's preview uses it to save
     * pictures.
     */
    public void openExternalPreview(int position, String downloadDir, List<LocalMedia> medias) {
        openExternalPreview(position, medias);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) return;
        String path = medias.get(position).getPath();
        Uri uri = path != null && path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(String.valueOf(path)));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "No viewer for " + uri);
        }
    }
}
