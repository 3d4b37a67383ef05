/*
 * Sets the database field of a PlacesRepo from a Provider of DatabaseRoom, and calls the
 * provider's get on every injection instead of keeping its result. injectMembers rejects a null
 * target with NullPointerException, while the static injectDatabase makes the same assignment from
 * a provider the caller passes in.
 */
package me.evvatec.wifireminder.feature.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesRepo_MembersInjector implements MembersInjector<PlacesRepo> {
  private final Provider<DatabaseRoom> databaseProvider;

  public PlacesRepo_MembersInjector(Provider<DatabaseRoom> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PlacesRepo> create(Provider<DatabaseRoom> databaseProvider) {
    return new PlacesRepo_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(PlacesRepo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
  }

  public static void injectDatabase(PlacesRepo instance, Provider<DatabaseRoom> databaseProvider) {
    instance.database = databaseProvider.get();
  }
}
