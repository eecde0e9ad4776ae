/*
 * Creates MainPresenter instances from six providers, one for each constructor argument. get
 * resolves every provider at call time and builds a new presenter on each call. Any caching must
 * therefore come from the caller, as DaggerMainComponent does with DoubleCheck. create and
 * newMainPresenter are static shortcuts: the first wraps the providers into a factory, and the
 * second builds a presenter directly from values already resolved.
 */
package com.veltanix.kxs.sxyd.mvp.main.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // Held as providers rather than values, so nothing is resolved until get runs.
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without calling them.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are queried in constructor order; if any of them throws, no presenter is built.
    return newMainPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips the providers entirely, for callers that already hold all six dependencies.
  public static MainPresenter newMainPresenter(MainContract.Model model,
      MainContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication,
      ImageLoader mImageLoader, AppManager mAppManager) {
    return new MainPresenter(model, rootView, mErrorHandler, mApplication, mImageLoader, mAppManager);
  }
}
