/*
 * Dagger factory for PlacesRepo: each get builds a new instance with the no-argument constructor
 * and then fills its injected fields through the members injector.
 */
package me.evvatec.wifireminder.feature.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlacesRepo_Factory implements Factory<PlacesRepo> {
  private final MembersInjector<PlacesRepo> placesRepoMembersInjector;

  public PlacesRepo_Factory(MembersInjector<PlacesRepo> placesRepoMembersInjector) {
    // This check runs only when Java assertions are enabled.
    assert placesRepoMembersInjector != null;
    this.placesRepoMembersInjector = placesRepoMembersInjector;
  }

  @Override
  public PlacesRepo get() {
    return MembersInjectors.injectMembers(
        placesRepoMembersInjector, new PlacesRepo());
  }

  public static Factory<PlacesRepo> create(MembersInjector<PlacesRepo> placesRepoMembersInjector) {
    return new PlacesRepo_Factory(placesRepoMembersInjector);
  }
}
