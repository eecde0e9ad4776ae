/*
 * Dagger factory for GoodsContract.View that takes the view only from
 * GoodsModule.provideGoodsView, with no other dependencies, so the view must come from the module
 * instance.
 */
package com.veltanix.kxs.sxyd.mvp.goods.di.module;

import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsModule_ProvideGoodsViewFactory implements Factory<GoodsContract.View> {
  private final GoodsModule module;

  public GoodsModule_ProvideGoodsViewFactory(GoodsModule module) {
    this.module = module;
  }

  @Override
  public GoodsContract.View get() {
    // Fails at once with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsModule_ProvideGoodsViewFactory create(GoodsModule module) {
    return new GoodsModule_ProvideGoodsViewFactory(module);
  }

  public static GoodsContract.View proxyProvideGoodsView(GoodsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
