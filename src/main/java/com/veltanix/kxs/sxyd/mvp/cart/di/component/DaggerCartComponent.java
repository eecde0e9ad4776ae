/*
 * Wires one CartPresenter for the cart fragment and the cart-related activities. Builder takes a
 * CartModule and the app-wide AppComponent, build refuses to proceed without either, and
 * initialize connects providers from the AppComponent accessors up to the presenter. The cart
 * model, both module bindings, UserModel, GoodsModel and the presenter are wrapped in DoubleCheck,
 * so each is built lazily on its first get and then reused for the life of the component. All five
 * inject methods feed that same presenter provider into their target's injector, so every screen
 * injected from one component shares a presenter.
 */
package com.veltanix.kxs.sxyd.mvp.cart.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule_ProvideCartModelFactory;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule_ProvideCartViewFactory;
import com.veltanix.kxs.sxyd.mvp.cart.model.CartModel;
import com.veltanix.kxs.sxyd.mvp.cart.model.CartModel_Factory;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter_Factory;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ExtraTypeSelActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ExtraTypeSelActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel_Factory;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.CartFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.CartFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel_Factory;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCartComponent implements CartComponent {
  /**
   * Not cached: every get calls AppComponent.repositoryManager() again. Three models read it:
   * CartModel, UserModel and GoodsModel.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Caches the concrete CartModel, which the module re-exposes as CartContract.Model.
   */
  private Provider<CartModel> cartModelProvider;

  /**
   * Cached, and wraps cartModelProvider, so both yield the same CartModel object.
   */
  private Provider<CartContract.Model> provideCartModelProvider;

  /**
   * Yields the view the CartModule was constructed with, and needs only the module, not the
   * AppComponent.
   */
  private Provider<CartContract.View> provideCartViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Built from repository manager, Gson and Application, and handed to the presenter.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Built from the same three inputs as UserModel: repository manager, Gson and Application.
   */
  private Provider<GoodsModel> goodsModelProvider;

  /**
   * Created lazily once, and every inject call below draws from this provider.
   */
  private Provider<CartPresenter> cartPresenterProvider;

  /**
   * Private, so an instance only comes from Builder.build once both inputs are present.
   */
  private DaggerCartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.cartModelProvider = DoubleCheck.provider(CartModel_Factory.create(repositoryManagerProvider));
    this.provideCartModelProvider = DoubleCheck.provider(CartModule_ProvideCartModelFactory.create(builder.cartModule, cartModelProvider));
    this.provideCartViewProvider = DoubleCheck.provider(CartModule_ProvideCartViewFactory.create(builder.cartModule));
    // These five forward AppComponent accessors directly and add no caching.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Arguments follow the order of CartPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager, user model, goods model.
    this.cartPresenterProvider = DoubleCheck.provider(CartPresenter_Factory.create(provideCartModelProvider, provideCartViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, goodsModelProvider));
  }

  @Override
  public void inject(CartFragment fragment) {
    // Each call makes a fresh injector, but it wraps the shared presenter provider, so the
    // fragment gets the same presenter as the activities.
    CartFragment_MembersInjector.create(cartPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(WebViewAcivity activity) {
    // WebViewAcivity also receives the CartPresenter from this component.
    WebViewAcivity_MembersInjector.create(cartPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(SingleListActivity activity) {
    SingleListActivity_MembersInjector.create(cartPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(SingleEditActivity activity) {
    SingleEditActivity_MembersInjector.create(cartPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(ExtraTypeSelActivity activity) {
    ExtraTypeSelActivity_MembersInjector.create(cartPresenterProvider).injectMembers(activity);
  }

  /**
   * Setters reject null at once through checkNotNull. build throws IllegalStateException for
   * whichever input was never set, checking cartModule first. Example: a Builder with only
   * cartModule set fails with "com.jess.arms.di.component.AppComponent must be set".
   */
  public static final class Builder {
    private CartModule cartModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CartComponent build() {
      if (cartModule == null) {
        throw new IllegalStateException(CartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCartComponent(this);
    }

    public Builder cartModule(CartModule cartModule) {
      this.cartModule = Preconditions.checkNotNull(cartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() on each get and throws NullPointerException with
   * the shown message if it returns null.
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
   * Same pattern for gson(). UserModel and GoodsModel take it.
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
   * Forwards application() to the presenter, UserModel and GoodsModel.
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
   * Forwards rxErrorHandler(), which only the presenter receives.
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
   * Forwards imageLoader(), which only the presenter receives.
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
   * Forwards appManager(), which only the presenter receives.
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
