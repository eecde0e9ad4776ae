/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds every application-wide object once, with Retrofit on the given API root. */
public class DefaultAppComponent implements AppComponent {
    private final Application mApplication;
    private final Gson mGson = new Gson();
    private final AppManager mAppManager = new AppManager();
    private final ImageLoader mImageLoader = new ImageLoader();
    private final RxErrorHandler mRxErrorHandler;
    private final IRepositoryManager mRepositoryManager;

    public DefaultAppComponent(Application application, String apiRoot) {
        this.mApplication = application;
        this.mRxErrorHandler = new RxErrorHandler(application);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiRoot)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.mRepositoryManager = new RepositoryManager(retrofit);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }
}
