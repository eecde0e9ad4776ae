/*
 * Offers two entry points for runtime permissions. One checks a batch and requests only the
 * missing permissions. The other handles a single permission and keeps a boolean flag per
 * permission in SPUtils to tell a first request from a permanent refusal. In both, an already
 * granted state calls onHasPermission synchronously. The system dialog's answer later reaches the
 * Activity's onRequestPermissionsResult, not these callbacks.
 */
package com.frame.library.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已有权限时直接回调，否则向系统申请，结果由 Activity 的 onRequestPermissionsResult 处理
 */
public class PermissionUtils {
    /**
     * permissionCheckAndOpen 申请单个权限时用的请求码
     */
    public static final int PERMISSION_CODE_6 = 6;
    /**
     * Prefix of the SPUtils boolean key that records a permission was requested before; the
     * permission name is appended to it.
     */
    private static final String KEY_ASKED = "permission_asked_";

    private static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 全部已授权时回调 onHasPermission，否则以 requestCode 申请尚未授权的权限
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        // Collects only the permissions not yet granted so granted ones are not asked for again;
        // an empty input array leads straight to onHasPermission.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 已授权时回调 onHasPermission；被拒绝过时回调 onUserHasAlreadyTurnedDown 并再次申请；
     * 被拒绝且不再询问时回调 onUserHasAlreadyTurnedDownAndDontAsk；首次则以 PERMISSION_CODE_6 申请
     */
    public static void permissionCheckAndOpen(Activity activity, String permission, PermissionCheckCallBack callBack) {
        if (checkPermission(activity, permission)) {
            callBack.onHasPermission();
            return;
        }
        // True after an earlier refusal without "don't ask again"; the callback runs and execution
        // falls through to request the permission again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else if ((Boolean) SPUtils.get(activity, KEY_ASKED + permission, false)) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            return;
        }
        // Sets the flag before requesting; that flag is what lets the next call tell a permanent
        // refusal from a first request.
        SPUtils.put(activity, KEY_ASKED + permission, true);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_CODE_6);
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
