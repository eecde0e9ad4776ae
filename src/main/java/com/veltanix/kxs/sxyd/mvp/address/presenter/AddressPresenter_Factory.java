/*
 * Builds an AddressPresenter for Dagger from seven providers. get first constructs the presenter
 * from six of them, then sets userModel through AddressPresenter_MembersInjector, so the object is
 * complete only after both steps. create and newAddressPresenter are static entry points for
 * building the factory and for constructing a presenter directly.
 */
package com.veltanix.kxs.sxyd.mvp.address.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  // Each provider is stored and read in get, so values are fetched when a presenter is built, not
  // when the factory is made.
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<AddressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<UserModel> userModelProvider;

  public AddressPresenter_Factory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<UserModel> userModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.userModelProvider = userModelProvider;
  }

  // Each call constructs a new presenter from the current provider values; field injection has to
  // follow the constructor because userModel is a field, not a constructor argument.
  @Override
  public AddressPresenter get() {
    AddressPresenter instance = newAddressPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
    AddressPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  public static AddressPresenter_Factory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<UserModel> userModelProvider) {
    return new AddressPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, userModelProvider);
  }

  // Calls only the constructor, so a presenter from here has no userModel until injectUserModel is
  // applied.
  public static AddressPresenter newAddressPresenter(AddressContract.Model model,
      AddressContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication,
      ImageLoader mImageLoader, AppManager mAppManager) {
    return new AddressPresenter(model, rootView, mErrorHandler, mApplication, mImageLoader, mAppManager);
  }
}
