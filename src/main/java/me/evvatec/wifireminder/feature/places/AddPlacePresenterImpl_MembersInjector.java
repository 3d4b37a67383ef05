/*
 * Sets AddPlacePresenterImpl's analytics, wifiRepo and placesRepo from Dagger providers.
 */
package me.evvatec.wifireminder.feature.places;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.WifiRepo;

public final class AddPlacePresenterImpl_MembersInjector
    implements MembersInjector<AddPlacePresenterImpl> {
  /**
   * Each provider is asked again on every injection; whether it hands back the same object depends
   * on how the component binds it.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WifiRepo> wifiRepoProvider;

  private final Provider<PlacesRepo> placesRepoProvider;

  public AddPlacePresenterImpl_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WifiRepo> wifiRepoProvider,
      Provider<PlacesRepo> placesRepoProvider) {
    // The `assert` checks run only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, at `get()`.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert wifiRepoProvider != null;
    this.wifiRepoProvider = wifiRepoProvider;
    assert placesRepoProvider != null;
    this.placesRepoProvider = placesRepoProvider;
  }

  /**
   * A static factory equivalent to the constructor, so the injector can be built from the three
   * providers.
   */
  public static MembersInjector<AddPlacePresenterImpl> create(
      Provider<Analytics> analyticsProvider,
      Provider<WifiRepo> wifiRepoProvider,
      Provider<PlacesRepo> placesRepoProvider) {
    return new AddPlacePresenterImpl_MembersInjector(
        analyticsProvider, wifiRepoProvider, placesRepoProvider);
  }

  @Override
  public void injectMembers(AddPlacePresenterImpl instance) {
    // Fails with a message before any field is touched or any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a `get()` throws, the fields after it stay unset.
    instance.analytics = analyticsProvider.get();
    instance.wifiRepo = wifiRepoProvider.get();
    instance.placesRepo = placesRepoProvider.get();
  }

  /**
   * Sets a single field from its provider, without the null check that `injectMembers` makes; a
   * null instance throws `NullPointerException` here.
   */
  public static void injectAnalytics(
      AddPlacePresenterImpl instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectWifiRepo(
      AddPlacePresenterImpl instance, Provider<WifiRepo> wifiRepoProvider) {
    instance.wifiRepo = wifiRepoProvider.get();
  }

  public static void injectPlacesRepo(
      AddPlacePresenterImpl instance, Provider<PlacesRepo> placesRepoProvider) {
    instance.placesRepo = placesRepoProvider.get();
  }
}
