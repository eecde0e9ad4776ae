/*
 * Supplies CartContract.View by calling CartModule.provideCartView, with no other input. Both
 * get() and the static proxy throw a NullPointerException with the shown message when the module
 * returns null, instead of handing null to the presenter or screen being built.
 */
package com.veltanix.kxs.sxyd.mvp.cart.di.module;

import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartModule_ProvideCartViewFactory implements Factory<CartContract.View> {
  private final CartModule module;

  public CartModule_ProvideCartViewFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public CartContract.View get() {
    return Preconditions.checkNotNull(module.provideCartView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartModule_ProvideCartViewFactory create(CartModule module) {
    return new CartModule_ProvideCartViewFactory(module);
  }

  public static CartContract.View proxyProvideCartView(CartModule instance) {
    return Preconditions.checkNotNull(instance.provideCartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
