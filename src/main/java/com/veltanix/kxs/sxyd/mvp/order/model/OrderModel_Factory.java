/*
 * Dagger factory that builds a new OrderModel on each get() call, pulling the repository manager,
 * Gson and Application from their providers at that moment.
 */
package com.veltanix.kxs.sxyd.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderModel_Factory implements Factory<OrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * There is no caching here, so two get() calls give two separate OrderModel instances; any
   * one-per-activity rule comes from the component that wraps this factory.
   */
  @Override
  public OrderModel get() {
    return new OrderModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * Static way to make the factory; it only stores the three providers and calls none of them.
   */
  public static OrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
