/*
 * Creates GoodsModel instances for Dagger: it holds one Provider per constructor argument and
 * reads each Provider only when get() is called.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers, not values, so the repository manager, Gson and Application are resolved anew
 * for each model this factory creates.
 */
public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsModel get() {
    // Every call constructs a new GoodsModel and queries each provider again. The factory itself
    // caches nothing.
    return new GoodsModel(repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * A static shortcut that does the same as calling the constructor with the three providers.
   */
  public static GoodsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
