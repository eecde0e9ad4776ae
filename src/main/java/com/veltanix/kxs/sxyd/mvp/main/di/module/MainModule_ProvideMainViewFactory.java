/*
 * Turns MainModule.provideMainView into a provider that rejects null. Both get and the static
 * proxy call the module and throw NullPointerException with the message shown if the view is null.
 * Nothing is cached here, so repeated calls reach the module each time.
 */
package com.veltanix.kxs.sxyd.mvp.main.di.module;

import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  // Static counterpart of get, for callers that hold a module but no factory.
  public static MainContract.View proxyProvideMainView(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
