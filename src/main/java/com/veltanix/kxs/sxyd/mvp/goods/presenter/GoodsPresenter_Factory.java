/*
 * Builds GoodsPresenter objects for Dagger from seven providers, one for each constructor argument
 * plus one for the userModel field. The component creates the factory once through create(); after
 * that, each get() call asks every provider for a value and returns a new presenter. The presenter
 * is built through its six-argument constructor first, and only then is userModel set. Any code
 * that replaces get() must keep that order so the returned presenter has userModel set.
 * newGoodsPresenter covers only the constructor step and leaves userModel unassigned.
 */
package com.veltanix.kxs.sxyd.mvp.goods.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds the providers rather than their values, so that each presenter is built with whatever the
 * providers return at the moment get() runs.
 */
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
    private final Provider<GoodsContract.Model> modelProvider;

    private final Provider<GoodsContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Kept apart from the constructor providers because UserModel reaches the presenter through a
     * field, not through a constructor parameter.
     */
    private final Provider<UserModel> userModelProvider;

    public GoodsPresenter_Factory(Provider<GoodsContract.Model> modelProvider, Provider<GoodsContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<UserModel> userModelProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public GoodsPresenter get() {
        // Providers are read in constructor parameter order. Changing GoodsPresenter's constructor
        // signature means changing this call, create() and newGoodsPresenter together.
        GoodsPresenter instance = new GoodsPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
        // Runs after construction because field injection needs an existing instance. This reuses
        // the static helper of the members injector, so both paths write the field the same way.
        GoodsPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
        return instance;
    }

    public static GoodsPresenter_Factory create(Provider<GoodsContract.Model> modelProvider, Provider<GoodsContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<UserModel> userModelProvider) {
        return new GoodsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, userModelProvider);
    }

    /**
     * Calls only the constructor, so a presenter obtained here has userModel left unassigned until
     * a caller injects it.
     */
    public static GoodsPresenter newGoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        return new GoodsPresenter(model, rootView, mErrorHandler, mApplication, mImageLoader, mAppManager);
    }
}
