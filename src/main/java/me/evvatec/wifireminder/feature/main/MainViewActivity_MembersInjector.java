/*
 * Fills MainViewActivity's three injected fields from Dagger providers. The constructor and create
 * both keep one provider per field. injectMembers calls get on each provider to set analytic,
 * placesRepo and wifiRepo in one pass, while each static inject method sets a single field.
 */
package me.evvatec.wifireminder.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.WifiRepo;

public final class MainViewActivity_MembersInjector implements MembersInjector<MainViewActivity> {
  private final Provider<Analytics> analyticProvider;

  private final Provider<PlacesRepo> placesRepoProvider;

  private final Provider<WifiRepo> wifiRepoProvider;

  public MainViewActivity_MembersInjector(
      Provider<Analytics> analyticProvider,
      Provider<PlacesRepo> placesRepoProvider,
      Provider<WifiRepo> wifiRepoProvider) {
    // The asserts reject null providers only when assertions are enabled; otherwise a null shows
    // up at the first get call.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert placesRepoProvider != null;
    this.placesRepoProvider = placesRepoProvider;
    assert wifiRepoProvider != null;
    this.wifiRepoProvider = wifiRepoProvider;
  }

  public static MembersInjector<MainViewActivity> create(
      Provider<Analytics> analyticProvider,
      Provider<PlacesRepo> placesRepoProvider,
      Provider<WifiRepo> wifiRepoProvider) {
      return new MainViewActivity_MembersInjector(analyticProvider, placesRepoProvider, wifiRepoProvider);
  }

  @Override
  public void injectMembers(MainViewActivity instance) {
    // A null activity is rejected before any provider is asked, so no field is ever half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share an instance depends on each
    // provider's scope.
    instance.analytic = analyticProvider.get();
    instance.placesRepo = placesRepoProvider.get();
    instance.wifiRepo = wifiRepoProvider.get();
  }

  public static void injectAnalytic(
      MainViewActivity instance, Provider<Analytics> analyticProvider) {
    instance.analytic = analyticProvider.get();
  }

  public static void injectPlacesRepo(
      MainViewActivity instance, Provider<PlacesRepo> placesRepoProvider) {
    instance.placesRepo = placesRepoProvider.get();
  }

  public static void injectWifiRepo(
      MainViewActivity instance, Provider<WifiRepo> wifiRepoProvider) {
    instance.wifiRepo = wifiRepoProvider.get();
  }
}
