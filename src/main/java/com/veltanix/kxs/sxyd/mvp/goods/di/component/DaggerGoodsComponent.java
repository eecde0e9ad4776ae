/*
 * Wires GoodsPresenter and its dependencies for the goods screens and for several screens from the
 * user and main packages. The Builder collects a GoodsModule and an AppComponent, and build
 * refuses to continue without both. initialize then turns each AppComponent getter into a
 * Provider, builds the models and the presenter on top of them, and wraps those in DoubleCheck so
 * each is created once per component. Every inject method hands the same presenter provider to
 * that screen's members injector, so all screens injected through one component instance share one
 * GoodsPresenter.
 */
package com.veltanix.kxs.sxyd.mvp.goods.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule_ProvideGoodsModelFactory;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule_ProvideGoodsViewFactory;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel_Factory;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter_Factory;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.CategoryListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.CategoryListActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.OneSendListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.OneSendListActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SearchActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsEvaluateFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsEvaluateFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsInfoFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsInfoFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsProcessFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsProcessFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.FindFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.FindFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel;
import com.veltanix.kxs.sxyd.mvp.user.model.UserModel_Factory;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.DialogCategoryActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.DialogCategoryActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.MyCollectActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.MyCollectActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodsComponent implements GoodsComponent {
  /**
   * Adapters over AppComponent getters; they cache nothing and call the getter on each get, so
   * app-wide objects come from the AppComponent as it returns them.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached providers: set once in initialize and, through DoubleCheck, returning the same object
   * on every get for the life of this component.
   */
  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideGoodsModelProvider;

  private Provider<GoodsContract.View> provideGoodsViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Built from the same repository manager, Gson and Application providers as GoodsModel, so the
   * presenter also receives a UserModel.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerGoodsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the factories receive provider objects, so each provider must be assigned
   * before any line that passes it on; moving the presenter line above userModelProvider, for
   * instance, would pass null in place of that provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // GoodsModel takes the repository manager, Gson and Application providers; the first get
    // builds it and later gets reuse it.
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract's Model binding goes through GoodsModule, which receives the cached GoodsModel
    // provider, so the model handed to the presenter is that same cached instance.
    this.provideGoodsModelProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsModelFactory.create(builder.goodsModule, goodsModelProvider));
    // The view comes from the GoodsModule instance passed to the Builder.
    this.provideGoodsViewProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsViewFactory.create(builder.goodsModule));
    // Error handler, image loader and app manager are passed straight through from AppComponent
    // for the presenter.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The presenter gets seven providers in the order its factory takes them: model, view, error
    // handler, application, image loader, app manager, user model; DoubleCheck keeps one presenter
    // per component.
    this.goodsPresenterProvider = DoubleCheck.provider(GoodsPresenter_Factory.create(provideGoodsModelProvider, provideGoodsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider));
  }

  /**
   * Each inject creates a members injector over the shared presenter provider and fills the
   * target's injected fields; calling inject on two screens from one component gives both the same
   * presenter.
   */
  @Override
  public void inject(MyCollectActivity activity) {
    MyCollectActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(GoodsProcessFragment fragment) {
    GoodsProcessFragment_MembersInjector.create(goodsPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(GoodsEvaluateFragment fragment) {
    GoodsEvaluateFragment_MembersInjector.create(goodsPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(GoodsInfoFragment fragment) {
    GoodsInfoFragment_MembersInjector.create(goodsPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(GoodsActivity activity) {
    GoodsActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(VipListActivity activity) {
    VipListActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  /**
   * Screens from the user and main packages are also served here and receive a GoodsPresenter just
   * like the goods screens.
   */
  @Override
  public void inject(DialogCategoryActivity activity) {
    DialogCategoryActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(CategoryListActivity activity) {
    CategoryListActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(SupplySampleActivity activity) {
    SupplySampleActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(OneSendListActivity activity) {
    OneSendListActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(InterestActivity activity) {
    InterestActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(FindFragment fragment) {
    FindFragment_MembersInjector.create(goodsPresenterProvider).injectMembers(fragment);
  }

  @Override
  public void inject(FindActivity activity) {
    FindActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    SearchActivity_MembersInjector.create(goodsPresenterProvider).injectMembers(searchActivity);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once through
   * Preconditions.checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs must be set before build; a missing one throws IllegalStateException naming the
     * absent type, e.g. calling build after only appComponent(...) fails on GoodsModule.
     */
    public GoodsComponent build() {
      if (goodsModule == null) {
        throw new IllegalStateException(GoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsComponent(this);
    }

    public Builder goodsModule(GoodsModule goodsModule) {
      this.goodsModule = Preconditions.checkNotNull(goodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below wraps one AppComponent getter and turns a null result into a
   * NullPointerException carrying the shown message.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Called on every get, not once; whether the same repository manager comes back each time is
      // up to the AppComponent.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // The Gson returned here reaches both GoodsModel and UserModel through gsonProvider.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // One Application adapter feeds both models and the presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Supplies the error handler that the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Supplies the image loader that the presenter receives.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Supplies the app manager that the presenter receives.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
