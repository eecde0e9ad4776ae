/*
 * Builds OrderPresenter instances for the injection graph from six providers: order model, order
 * view, RxErrorHandler, Application, ImageLoader and AppManager. An instance holds the providers
 * and resolves them on each get(). The static newOrderPresenter skips providers and takes objects
 * that are already built. Both paths pass arguments in the order the OrderPresenter constructor
 * declares them.
 */
package com.veltanix.kxs.sxyd.mvp.order.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  // Providers are stored unresolved, and none is asked for its value until get() runs.
  private final Provider<OrderContract.Model> modelProvider;

  private final Provider<OrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public OrderPresenter_Factory(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Asks every provider afresh and constructs a new OrderPresenter on each call. This class caches
  // nothing, so whether dependencies are shared depends on how the supplied providers are scoped.
  @Override
  public OrderPresenter get() {
    return new OrderPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
  }

  // Static equivalent of the constructor, with no extra checks or caching.
  public static OrderPresenter_Factory create(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new OrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter straight from dependencies that are already resolved, bypassing the
  // providers.
  public static OrderPresenter newOrderPresenter(OrderContract.Model model,
      OrderContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication,
      ImageLoader mImageLoader, AppManager mAppManager) {
    return new OrderPresenter(model, rootView, mErrorHandler, mApplication, mImageLoader, mAppManager);
  }
}
