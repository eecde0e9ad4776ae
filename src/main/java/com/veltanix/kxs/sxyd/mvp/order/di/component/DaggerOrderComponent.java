/*
 * Builds the object graph for the order screens. The builder takes an OrderModule and an
 * AppComponent. initialize chains providers from app-wide services through the order model and
 * view up to one OrderPresenter provider. Each inject method hands a screen to a members injector
 * built over that provider. The presenter, model and view providers are wrapped in DoubleCheck, so
 * every screen injected through one component instance gets the same presenter. App-level values
 * come through small adapter providers that call the AppComponent on each get. One component
 * serves only the single view its module holds.
 */
package com.veltanix.kxs.sxyd.mvp.order.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ConfirmOrderActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ConfirmOrderActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule_ProvideOrderModelFactory;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule_ProvideOrderViewFactory;
import com.veltanix.kxs.sxyd.mvp.order.model.OrderModel;
import com.veltanix.kxs.sxyd.mvp.order.model.OrderModel_Factory;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter_Factory;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateCommentActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateCommentActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderGoodsInfoActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderGoodsInfoActivity_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailInfoFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailInfoFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailLogisticFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailLogisticFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailPayFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailPayFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailStatusFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailStatusFragment_MembersInjector;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.OrderFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.OrderFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Adapters over AppComponent methods. They cache nothing, so each get calls the AppComponent
   * again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, memoized so that every consumer within this component shares one
   * OrderModel.
   */
  private Provider<OrderModel> orderModelProvider;

  /**
   * The contract-typed model. It returns the OrderModel from orderModelProvider unchanged.
   */
  private Provider<OrderContract.Model> provideOrderModelProvider;

  private Provider<OrderContract.View> provideOrderViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The presenter provider shared by all ten injectors. As a DoubleCheck wrapper, it creates the
   * OrderPresenter on the first get and returns that same instance after that.
   */
  private Provider<OrderPresenter> orderPresenterProvider;

  /**
   * One injector per screen type, all built in initialize over orderPresenterProvider.
   */
  private MembersInjector<DetailPayFragment> detailPayFragmentMembersInjector;

  private MembersInjector<DetailLogisticFragment> detailLogisticFragmentMembersInjector;

  private MembersInjector<DetailInfoFragment> detailInfoFragmentMembersInjector;

  private MembersInjector<DetailStatusFragment> detailStatusFragmentMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private MembersInjector<OrderGoodsInfoActivity> orderGoodsInfoActivityMembersInjector;

  private MembersInjector<CreateCommentActivity> createCommentActivityMembersInjector;

  private MembersInjector<CreateAfterSaleActivity> createAfterSaleActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Without DoubleCheck, each request for the model would build a new OrderModel from the
    // repository manager, Gson and application.
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderModelProvider = DoubleCheck.provider(OrderModule_ProvideOrderModelFactory.create(builder.orderModule, orderModelProvider));
    // Reads the view straight from the module instance, so this provider always yields the view
    // the module was constructed with.
    this.provideOrderViewProvider = DoubleCheck.provider(OrderModule_ProvideOrderViewFactory.create(builder.orderModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives the contract model and view from the module, plus the error handler,
    // application, image loader and app manager read from the AppComponent.
    this.orderPresenterProvider = DoubleCheck.provider(OrderPresenter_Factory.create(provideOrderModelProvider, provideOrderViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.detailPayFragmentMembersInjector = DetailPayFragment_MembersInjector.create(orderPresenterProvider);
    this.detailLogisticFragmentMembersInjector = DetailLogisticFragment_MembersInjector.create(orderPresenterProvider);
    this.detailInfoFragmentMembersInjector = DetailInfoFragment_MembersInjector.create(orderPresenterProvider);
    this.detailStatusFragmentMembersInjector = DetailStatusFragment_MembersInjector.create(orderPresenterProvider);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(orderPresenterProvider);
    this.confirmOrderActivityMembersInjector = ConfirmOrderActivity_MembersInjector.create(orderPresenterProvider);
    this.orderFragmentMembersInjector = OrderFragment_MembersInjector.create(orderPresenterProvider);
    this.orderGoodsInfoActivityMembersInjector = OrderGoodsInfoActivity_MembersInjector.create(orderPresenterProvider);
    this.createCommentActivityMembersInjector = CreateCommentActivity_MembersInjector.create(orderPresenterProvider);
    this.createAfterSaleActivityMembersInjector = CreateAfterSaleActivity_MembersInjector.create(orderPresenterProvider);
  }

  /**
   * Each inject overload only forwards to the injector built for that type in initialize.
   */
  @Override
  public void inject(DetailPayFragment activity) {
    detailPayFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailLogisticFragment activity) {
    detailLogisticFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailInfoFragment activity) {
    detailInfoFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailStatusFragment activity) {
    detailStatusFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    confirmOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderFragment activity) {
    orderFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderGoodsInfoActivity activity) {
    orderGoodsInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateCommentActivity activity) {
    createCommentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateAfterSaleActivity activity) {
    createAfterSaleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. The setters reject null at once, and build rejects any
   * dependency that was never set.
   */
  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing type. For example, skipping
     * appComponent(...) gives the AppComponent's canonical name followed by "must be set".
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails at this call
      // instead of at build.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider so OrderModel_Factory can take it like any
   * other provider.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message shown
      // instead of letting null into the graph.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for Gson, which is used only by the OrderModel factory.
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
   * Supplies the Application to both the OrderModel and the OrderPresenter, read and null-checked
   * on every get.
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
   * Supplies the presenter's error handler; RxErrorHandler is not used by the model.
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
   * Supplies the image loader; within this graph only OrderPresenter consumes it.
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
   * Supplies the app manager to OrderPresenter, null-checked like the other adapters.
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
