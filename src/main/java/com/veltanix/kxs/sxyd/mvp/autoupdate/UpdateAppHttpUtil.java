/*
 * Adapts the update library's HttpManager download contract to OkHttpUtils. download reports
 * onBefore synchronously, then starts a GET whose FileCallBack saves into path under fileName. It
 * relays progress, errors and the finished File to the library's callback.
 */
package com.veltanix.kxs.sxyd.mvp.autoupdate;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads the new APK for the update through OkHttpUtils.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // onBefore fires before the request is even built, so it is reported even if building or
        // executing the request throws.
        callback.onBefore();
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Only the exception message goes on, and it may be null. The Response is
                        // dropped.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onResponse(response);
                    }
                });
    }
}
