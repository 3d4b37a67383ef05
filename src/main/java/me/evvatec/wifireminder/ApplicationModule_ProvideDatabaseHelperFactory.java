/*
 * Wraps ApplicationModule.provideDatabaseHelper as a Factory for the component. Each get call
 * invokes the module method, so without a caching wrapper every call would build a new Room
 * database instance.
 */
package me.evvatec.wifireminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.evvatec.wifireminder.feature.database.DatabaseRoom;

public final class ApplicationModule_ProvideDatabaseHelperFactory
    implements Factory<DatabaseRoom> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseHelperFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseRoom get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseRoom> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideDatabaseHelper()}. */
  public static DatabaseRoom proxyProvideDatabaseHelper(ApplicationModule instance) {
    // Returns the module's result directly, without the null check that get applies.
    return instance.provideDatabaseHelper();
  }
}
