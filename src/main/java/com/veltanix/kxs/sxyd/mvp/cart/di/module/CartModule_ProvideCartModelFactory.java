/*
 * Supplies CartContract.Model by passing a CartModel from the given provider to
 * CartModule.provideCartModel. Both get() and the static proxy make that same call. Both throw a
 * NullPointerException with the shown message if the module returns null, so a null model never
 * reaches an injected field.
 */
package com.veltanix.kxs.sxyd.mvp.cart.di.module;

import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.model.CartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideCartModelFactory implements Factory<CartContract.Model> {
  private final CartModule module;

  private final Provider<CartModel> modelProvider;

  public CartModule_ProvideCartModelFactory(CartModule module, Provider<CartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CartContract.Model get() {
    return Preconditions.checkNotNull(module.provideCartModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartModule_ProvideCartModelFactory create(CartModule module, Provider<CartModel> modelProvider) {
    return new CartModule_ProvideCartModelFactory(module, modelProvider);
  }

  /**
   * Static route for a caller that already holds the module and a CartModel, skipping the provider
   * lookup.
   */
  public static CartContract.Model proxyProvideCartModel(CartModule instance, CartModel model) {
    return Preconditions.checkNotNull(instance.provideCartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
