/*
 * Builds CartPresenter instances for Dagger. The constructor stores eight providers. Each get()
 * call pulls a value from six of them for the CartPresenter constructor, then pulls a UserModel
 * and a GoodsModel and sets them as fields through CartPresenter_MembersInjector. Because those
 * two fields are set only after construction, the presenter's constructor cannot see userModel or
 * goodsModel. create() wires a factory from providers, and newCartPresenter() builds a presenter
 * from ready values without setting the two model fields.
 */
package com.veltanix.kxs.sxyd.mvp.cart.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  /**
   * Providers are kept unresolved and asked again on every get() call, so whether two presenters
   * share a value depends on each provider's own scoping.
   */
  private final Provider<CartContract.Model> modelProvider;

  private final Provider<CartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<GoodsModel> goodsModelProvider;

  public CartPresenter_Factory(
      Provider<CartContract.Model> modelProvider,
      Provider<CartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<GoodsModel> goodsModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.userModelProvider = userModelProvider;
    this.goodsModelProvider = goodsModelProvider;
  }

  @Override
  public CartPresenter get() {
    // Argument order must match the CartPresenter constructor: model, view, error handler,
    // application, image loader, app manager.
    CartPresenter instance =
        new CartPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get());
    // Runs after construction, user model first and then goods model; each setter simply assigns
    // whatever the provider returned.
    CartPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    CartPresenter_MembersInjector.injectGoodsModel(instance, goodsModelProvider.get());
    return instance;
  }

  public static CartPresenter_Factory create(
      Provider<CartContract.Model> modelProvider,
      Provider<CartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<GoodsModel> goodsModelProvider) {
    return new CartPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        userModelProvider,
        goodsModelProvider);
  }

  /**
   * Only the six constructor values are set here, so userModel and goodsModel stay unset until
   * CartPresenter_MembersInjector is run on the result.
   */
  public static CartPresenter newCartPresenter(
      CartContract.Model model,
      CartContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CartPresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }
}
