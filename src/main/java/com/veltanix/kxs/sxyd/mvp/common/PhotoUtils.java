/*
 * Lets the user pick an image by camera or gallery and reports the resulting file path.
 * photoDialogShow stores the caller's callback on the shared instance, shows a choice dialog, and
 * starts the camera after a permission check or the gallery. The screen must forward its
 * onActivityResult here; that call resolves the Uri through ImageUtils, checks that the path is an
 * existing file, and calls success or failure once.
 */
package com.veltanix.kxs.sxyd.mvp.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.frame.library.utils.PermissionUtils;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

/**
 * 选图片：弹窗选拍照或相册，结果由页面的 onActivityResult 交回这里，成功时回调图片文件路径
 */
public class PhotoUtils {
    /**
     * Created on first getInstance and kept for the process, so every screen shares one pending
     * callback.
     */
    private static PhotoUtils instance;
    private PhotoCallBack callBack;

    public static PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    /**
     * @param imageName 拍照时保存的文件名
     */
    public void photoDialogShow(Activity activity, String imageName, PhotoCallBack callBack) {
        // Replaces any earlier pending callback; only the latest caller hears the result.
        this.callBack = callBack;
        DialogUtils.uploadImageDialog(activity, v -> {
            // The tapped view's tag picks the branch: the camera tag leads to the permission
            // check, any other tag opens the gallery.
            if ("拍照".equals(v.getTag())) {
                // 没有相机权限时先申请，授权结果由页面的 onRequestPermissionsResult 再打开相机
                PermissionUtils.permissionCheckAndOpen(activity, Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        ImageUtils.openSystemCamare(activity, imageName);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        ArmsUtils.makeText(activity, "权限被拒绝");
                    }
                });
            } else {
                ImageUtils.choosePhoto(activity);
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Copied locally because the field is cleared inside the lambda below before the callback
        // runs.
        PhotoCallBack callBack = this.callBack;
        if (callBack == null) {
            return;
        }
        ImageUtils.onActivityResult(activity, requestCode, resultCode, data, uri -> {
            // Cleared only once a Uri arrives; after a cancel ImageUtils calls nothing back, so
            // the callback stays pending for the next result.
            this.callBack = null;
            String path = ImageUtils.getRealFilePath(activity, uri);
            // A path that resolves but does not point to an existing regular file counts as
            // failure.
            if (path != null && new File(path).isFile()) {
                callBack.onSuccessListener(path);
            } else {
                callBack.onFailListener();
            }
        });
    }

    public interface PhotoCallBack {
        void onSuccessListener(String imagePath);

        void onFailListener();
    }
}
