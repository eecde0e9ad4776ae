/*
 * Dagger Factory that supplies OrderContract.View straight from OrderModule.provideOrderView, with
 * no other dependencies.
 */
package com.veltanix.kxs.sxyd.mvp.order.di.module;

import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_ProvideOrderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    // A null view from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderViewFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderViewFactory(module);
  }

  /**
   * Static path for callers holding the module, with the same check.
   */
  public static OrderContract.View proxyProvideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
