/*
 * Sets WifiStateService's analytics and wifiRepo from Dagger providers.
 */
package me.evvatec.wifireminder.feature.wifistate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.WifiRepo;

/**
 * Fills both injected fields that WifiStateService's onCreate needs before it reports a missing
 * WiFi service or stores scan results.
 */
public final class WifiStateService_MembersInjector implements MembersInjector<WifiStateService> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WifiRepo> wifiRepoProvider;

  public WifiStateService_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<WifiRepo> wifiRepoProvider) {
    // Checked only when assertions are enabled; without them a null provider fails at the first
    // get.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert wifiRepoProvider != null;
    this.wifiRepoProvider = wifiRepoProvider;
  }

  public static MembersInjector<WifiStateService> create(
      Provider<Analytics> analyticsProvider, Provider<WifiRepo> wifiRepoProvider) {
    return new WifiStateService_MembersInjector(analyticsProvider, wifiRepoProvider);
  }

  @Override
  public void injectMembers(WifiStateService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked anew on each call; whether the objects are shared depends on their
    // bindings.
    instance.analytics = analyticsProvider.get();
    instance.wifiRepo = wifiRepoProvider.get();
  }

  public static void injectAnalytics(
      WifiStateService instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only wifiRepo, leaving analytics as it was.
   */
  public static void injectWifiRepo(WifiStateService instance, Provider<WifiRepo> wifiRepoProvider) {
    instance.wifiRepo = wifiRepoProvider.get();
  }
}
