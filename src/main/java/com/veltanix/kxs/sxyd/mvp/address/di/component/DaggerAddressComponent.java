/*
 * Builds the object graph for the address screens. Builder gathers an AddressModule and the
 * app-wide AppComponent, build checks both, and initialize links providers from the AppComponent
 * accessors up to AddressPresenter. The address model, both module bindings, UserModel and the
 * presenter are wrapped in DoubleCheck, so each is created on its first get and reused for the
 * life of this component. The three inject methods all pass that one presenter provider to their
 * injectors, so ManyAddressActivity, ManyAddressMultipleActivity and AddressEditActivity share a
 * presenter when injected from the same component.
 */
package com.veltanix.kxs.sxyd.mvp.address.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.kxs.sxyd.mvp.address.activity.AddressEditActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.AddressEditActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule_ProvideAddressModelFactory;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule_ProvideAddressViewFactory;
import com.veltanix.kxs.sxyd.mvp.address.model.AddressModel;
import com.veltanix.kxs.sxyd.mvp.address.model.AddressModel_Factory;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter_Factory;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressComponent implements AddressComponent {
  /**
   * Not cached: each get asks AppComponent.repositoryManager() again. AddressModel and UserModel
   * both use it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Caches the concrete AddressModel, which the module then exposes as AddressContract.Model.
   */
  private Provider<AddressModel> addressModelProvider;

  private Provider<AddressContract.Model> provideAddressModelProvider;

  /**
   * Returns the view handed to the AddressModule constructor.
   */
  private Provider<AddressContract.View> provideAddressViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * The first get builds the presenter from its seven inputs, and later calls return the same
   * object.
   */
  private Provider<AddressPresenter> addressPresenterProvider;

  /**
   * Private, so an instance only comes from Builder.build after both inputs have been checked.
   */
  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.addressModelProvider = DoubleCheck.provider(AddressModel_Factory.create(repositoryManagerProvider));
    // The module method receives the cached AddressModel, so the Model binding and
    // addressModelProvider yield one object.
    this.provideAddressModelProvider = DoubleCheck.provider(AddressModule_ProvideAddressModelFactory.create(builder.addressModule, addressModelProvider));
    this.provideAddressViewProvider = DoubleCheck.provider(AddressModule_ProvideAddressViewFactory.create(builder.addressModule));
    // These five wrap AppComponent accessors one-to-one and add no caching.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Arguments follow the order of AddressPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager, user model.
    this.addressPresenterProvider = DoubleCheck.provider(AddressPresenter_Factory.create(provideAddressModelProvider, provideAddressViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider));
  }

  @Override
  public void inject(ManyAddressActivity activity) {
    // Each call makes a new injector, but it wraps the shared presenter provider, so repeated
    // injections reuse one presenter.
    ManyAddressActivity_MembersInjector.create(addressPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(ManyAddressMultipleActivity activity) {
    ManyAddressMultipleActivity_MembersInjector.create(addressPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(AddressEditActivity activity) {
    AddressEditActivity_MembersInjector.create(addressPresenterProvider).injectMembers(activity);
  }

  /**
   * Setters reject null at once through checkNotNull. build throws IllegalStateException for the
   * first input never set, checking addressModule first. Example: a Builder given only
   * appComponent fails with "com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule must be
   * set".
   */
  public static final class Builder {
    private AddressModule addressModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AddressComponent build() {
      if (addressModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.repositoryManager() on every get and throws NullPointerException with the
   * shown message if it returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding for gson(). In this component UserModel is its only consumer.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards application(). Both UserModel and the presenter take it.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards rxErrorHandler(), which is passed only to the presenter.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards imageLoader(), which is passed only to the presenter.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appManager(), which is passed only to the presenter.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
