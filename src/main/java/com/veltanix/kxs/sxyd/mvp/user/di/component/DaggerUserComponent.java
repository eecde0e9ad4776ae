/*
 * Builds the object graph that supplies a UserPresenter to the user screens. The Builder needs
 * both a UserModule and an AppComponent before build. initialize then wires the providers in
 * dependency order: first adapters that read shared objects from AppComponent, then a UserModel
 * made from repository manager, Gson and Application, then the module's model and view bindings,
 * and last the presenter. Every inject method hands the same presenter provider to that screen's
 * members injector. Because that provider is wrapped in DoubleCheck, all screens injected through
 * one component instance share one presenter.
 */
package com.veltanix.kxs.sxyd.mvp.user.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.MineFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.MineFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.DialogUploadCertActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.DialogUploadCertActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule_ProvideUserModelFactory;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule_ProvideUserViewFactory;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel_Factory;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter_Factory;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.AuthenticationActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.AuthenticationActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.EditSubActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.EditSubActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.RegisterActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.RegisterActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SaleAreaActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SaleAreaActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleListActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SetActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SetActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SubaccountActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SubaccountActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Each adapter field wraps the AppComponent and asks it for a fresh value on every get; nothing
   * is cached at this level.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Wrapped in DoubleCheck, so one component instance creates at most one UserModel.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Exposes that same UserModel under the UserContract.Model interface by way of the module.
   */
  private Provider<UserContract.Model> provideUserModelProvider;

  /**
   * Yields the view the UserModule was constructed with.
   */
  private Provider<UserContract.View> provideUserViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Scoped presenter provider shared by every inject method below.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider must be assigned before it is passed to a factory that needs
    // it. For example, userModelProvider comes before provideUserModelProvider, and all six
    // presenter inputs come before userPresenterProvider.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck.provider makes the factory lazy and memoized: the first get builds the instance
    // and later gets return that same instance.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserModelProvider = DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    // The rxErrorHandler, imageLoader and appManager adapters are not wrapped. The memoized
    // presenter therefore reads each of them from AppComponent only once, when it is first built.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order matches the UserPresenter constructor: model, view, error handler,
    // application, image loader, app manager.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // A new members injector is made on each call, but it draws from the shared scoped provider.
    // LoginActivity therefore gets the same presenter as the other screens injected by this
    // component.
    LoginActivity_MembersInjector.create(userPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    RegisterActivity_MembersInjector.create(userPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(DialogUploadCertActivity activity) {
    DialogUploadCertActivity_MembersInjector.create(userPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(MineFragment fragment) {
    MineFragment_MembersInjector.create(userPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(SampleActivity sampleActivity) {
    SampleActivity_MembersInjector.create(userPresenterProvider).injectMembers(sampleActivity);
  }

  @Override
  public void inject(SetActivity setActivity) {
    SetActivity_MembersInjector.create(userPresenterProvider).injectMembers(setActivity);
  }

  @Override
  public void inject(ContractActivity contractActivity) {
    ContractActivity_MembersInjector.create(userPresenterProvider).injectMembers(contractActivity);
  }

  @Override
  public void inject(SampleListActivity sampleListActivity) {
    SampleListActivity_MembersInjector.create(userPresenterProvider).injectMembers(sampleListActivity);
  }

  @Override
  public void inject(SubaccountActivity activity) {
    SubaccountActivity_MembersInjector.create(userPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(EditSubActivity editSubActivity) {
    EditSubActivity_MembersInjector.create(userPresenterProvider).injectMembers(editSubActivity);
  }

  @Override
  public void inject(SaleAreaActivity saleAreaActivity) {
    SaleAreaActivity_MembersInjector.create(userPresenterProvider).injectMembers(saleAreaActivity);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    AuthenticationActivity_MembersInjector.create(userPresenterProvider).injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build rejects a
   * missing input with an IllegalStateException that names its class.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public UserComponent build() {
      // The checks run in this order, so when both inputs are missing the message names
      // UserModule.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Preconditions.checkNotNull throws a NullPointerException, so a null module fails at this
      // call rather than at build.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. If the component returns null, get
   * throws a NullPointerException with the message shown.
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
   * Same adapter pattern for AppComponent.gson(), with the same null check at get time.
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
   * Same adapter pattern for AppComponent.application(). Both the UserModel and presenter
   * factories read from it.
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
   * Adapter for AppComponent.rxErrorHandler(); the presenter's request path later passes this
   * handler to RequestUtil.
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
   * Adapter for AppComponent.imageLoader(), with the same null check at get time.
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
   * Adapter for AppComponent.appManager(), with the same null check at get time.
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
