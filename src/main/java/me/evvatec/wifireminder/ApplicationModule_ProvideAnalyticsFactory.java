/*
 * Wraps ApplicationModule.provideAnalytics as a Factory that the component can call through a
 * Provider. Each get call runs the module method again, so any single-instance behaviour depends
 * on the wrapper the caller puts around this factory.
 */
package me.evvatec.wifireminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.evvatec.wifireminder.analytics.Analytics;

public final class ApplicationModule_ProvideAnalyticsFactory
    implements Factory<Analytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytics get() {
    // A null from the module becomes a NullPointerException carrying this message rather than
    // being handed to the object being injected.
    return Preconditions.checkNotNull(
        module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAnalytics()}. */
  public static Analytics proxyProvideAnalytics(ApplicationModule instance) {
    return instance.provideAnalytics();
  }
}
