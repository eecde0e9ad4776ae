package com.veltanix.kxs.sxyd.app;

import android.app.Application;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.veltanix.kxs.sxyd.mvp.api.Api;

/**
 * 应用入口：在首次使用时创建一次 AppComponent，接口根地址取自系统属性 {@link #API_ROOT}，默认 {@link Api#APP_DOMAIN}。
 */
public class SxydApplication extends Application implements App {
    public static final String API_ROOT = "sxyd.api.root";
    private AppComponent mAppComponent;

    @Override
    public synchronized AppComponent getAppComponent() {
        // Built once under the lock. A later change to the system property does not reach the
        // existing component.
        if (mAppComponent == null) {
            mAppComponent = new DefaultAppComponent(this, apiRoot());
        }
        return mAppComponent;
    }

    /** The API root in use, ending in "/api/". */
    public static String apiRoot() {
        // Read on every call, unlike the component, which keeps the root it was built with.
        return System.getProperty(API_ROOT, Api.APP_DOMAIN);
    }

    /** The API root's host, before the server's paths ("/files/..."). */
    public static String apiHost() {
        // Strips one trailing "/api/", so "host/api/" gives "host". A root without that ending is
        // returned unchanged.
        return apiRoot().replaceFirst("/api/$", "");
    }
}
