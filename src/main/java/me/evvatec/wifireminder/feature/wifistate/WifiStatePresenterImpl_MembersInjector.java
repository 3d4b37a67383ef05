/*
 * Sets WifiStatePresenterImpl's analytics and tasksRepo from Dagger providers.
 */
package me.evvatec.wifireminder.feature.wifistate;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.TasksRepo;

/**
 * injectMembers sets both fields from their providers; the static methods set one field each for
 * callers that inject separately.
 */
public final class WifiStatePresenterImpl_MembersInjector
    implements MembersInjector<WifiStatePresenterImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TasksRepo> tasksRepoProvider;

  public WifiStatePresenterImpl_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<TasksRepo> tasksRepoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert tasksRepoProvider != null;
    this.tasksRepoProvider = tasksRepoProvider;
  }

  public static MembersInjector<WifiStatePresenterImpl> create(
      Provider<Analytics> analyticsProvider, Provider<TasksRepo> tasksRepoProvider) {
    return new WifiStatePresenterImpl_MembersInjector(analyticsProvider, tasksRepoProvider);
  }

  @Override
  public void injectMembers(WifiStatePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances share one object depends on how the
    // provider is bound.
    instance.analytics = analyticsProvider.get();
    instance.tasksRepo = tasksRepoProvider.get();
  }

  /**
   * Sets only analytics; tasksRepo is left as it was.
   */
  public static void injectAnalytics(
      WifiStatePresenterImpl instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectTasksRepo(
      WifiStatePresenterImpl instance, Provider<TasksRepo> tasksRepoProvider) {
    instance.tasksRepo = tasksRepoProvider.get();
  }
}
