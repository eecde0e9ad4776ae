/*
 * Dagger factory for GoodsContract.Model: each get call fetches a GoodsModel from the provider and
 * passes it to GoodsModule.provideGoodsModel.
 */
package com.veltanix.kxs.sxyd.mvp.goods.di.module;

import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.model.GoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideGoodsModelFactory implements Factory<GoodsContract.Model> {
  private final GoodsModule module;

  private final Provider<GoodsModel> modelProvider;

  public GoodsModule_ProvideGoodsModelFactory(GoodsModule module, Provider<GoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsContract.Model get() {
    // Throws a NullPointerException with this message if provideGoodsModel returns null.
    return Preconditions.checkNotNull(
        module.provideGoodsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsModule_ProvideGoodsModelFactory create(GoodsModule module,
      Provider<GoodsModel> modelProvider) {
    return new GoodsModule_ProvideGoodsModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a GoodsModel, so the provider is skipped.
   */
  public static GoodsContract.Model proxyProvideGoodsModel(GoodsModule instance,
      GoodsModel model) {
    return Preconditions.checkNotNull(
        instance.provideGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
