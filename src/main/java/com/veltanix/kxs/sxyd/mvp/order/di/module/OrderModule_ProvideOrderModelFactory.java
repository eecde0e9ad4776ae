/*
 * Dagger Factory that supplies OrderContract.Model by passing an OrderModel, taken from its
 * provider, to the module's provideOrderModel.
 */
package com.veltanix.kxs.sxyd.mvp.order.di.module;

import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideOrderModelFactory(OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    // The provider is asked on every get, so whether the same model comes back depends on its
    // scoping; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderModelFactory create(OrderModule module, Provider<OrderModel> modelProvider) {
    return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
  }

  /**
   * Lets a component call the module with an already built OrderModel, under the same null check.
   */
  public static OrderContract.Model proxyProvideOrderModel(OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(instance.provideOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
