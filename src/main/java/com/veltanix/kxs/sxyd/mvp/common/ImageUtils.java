/*
 * Starts the system camera or gallery, then turns their results into a Uri and finally into a file
 * path. openSystemCamare records where the photo will be written in a static field, because the
 * camera result carries no path; onActivityResult later reads that field for the camera request
 * code and the returned Uri for the gallery code. getRealFilePath resolves file and content Uris
 * to a path, returning null when it cannot.
 */
package com.veltanix.kxs.sxyd.mvp.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.frame.library.utils.SDCardUtils;

import java.io.File;

/**
 * 系统相机、系统相册：打开它们，并把返回的图片 Uri 转成文件路径
 */
public class ImageUtils {
    /**
     * 最近一次拍照的保存路径
     */
    private static String cameraPath;

    /**
     * 打开系统相机，照片存到头像目录下的 imageName（为 null 时用 ExtraConfig.image）
     */
    public static void openSystemCamare(Activity activity, String imageName) {
        // A null imageName falls back to ExtraConfig.image, so repeated shots without a name
        // overwrite the same file.
        File file = new File(SDCardUtils.getHeadPath(activity), imageName == null ? ExtraConfig.image : imageName);
        // Saved before launch because onActivityResult needs it; since it is static, the most
        // recent call wins across all activities.
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Lets the camera app write into that content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, ExtraConfig.CAMERA_RESULT_CODE);
    }

    /**
     * 打开系统相册选一张图片
     */
    public static void choosePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ExtraConfig.PICK_IMAGE_CODE);
    }

    /**
     * 拍照或选图成功返回时，回调图片的 Uri
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        ImageSetCallBack callBack) {
        // On cancel or failure nothing is called back, so callers get no signal at all.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera branch needs the path stored by openSystemCamare; without it the result is
        // ignored.
        if (requestCode == ExtraConfig.CAMERA_RESULT_CODE && cameraPath != null) {
            callBack.callBack(Uri.fromFile(new File(cameraPath)));
        } else if (requestCode == ExtraConfig.PICK_IMAGE_CODE && data != null && data.getData() != null) {
            // Gallery results carry the picked image Uri in the intent data; a missing intent or
            // Uri is ignored.
            callBack.callBack(data.getData());
        }
    }

    /**
     * Uri 转文件路径：file:// 直接取路径，content:// 查媒体库的 _data 列；取不到时返回 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks the resolver for the DATA column only; if no row or no such column comes back,
            // path stays null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    public interface ImageSetCallBack {
        void callBack(Uri uri);
    }
}
