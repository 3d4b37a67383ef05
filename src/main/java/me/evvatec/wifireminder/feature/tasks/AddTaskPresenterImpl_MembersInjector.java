/*
 * Sets AddTaskPresenterImpl's analytics, tasksRepo and placesRepo from Dagger providers.
 */
package me.evvatec.wifireminder.feature.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TasksRepo;

public final class AddTaskPresenterImpl_MembersInjector
    implements MembersInjector<AddTaskPresenterImpl> {
  /**
   * One provider per injected field; each injection asks them afresh.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TasksRepo> tasksRepoProvider;

  private final Provider<PlacesRepo> placesRepoProvider;

  public AddTaskPresenterImpl_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<TasksRepo> tasksRepoProvider,
      Provider<PlacesRepo> placesRepoProvider) {
    // `assert` runs only when assertions are enabled, so in a normal run a null provider is stored
    // and only fails when `get()` is called.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert tasksRepoProvider != null;
    this.tasksRepoProvider = tasksRepoProvider;
    assert placesRepoProvider != null;
    this.placesRepoProvider = placesRepoProvider;
  }

  /**
   * Builds an injector from the three providers, the same as calling the constructor.
   */
  public static MembersInjector<AddTaskPresenterImpl> create(
      Provider<Analytics> analyticsProvider,
      Provider<TasksRepo> tasksRepoProvider,
      Provider<PlacesRepo> placesRepoProvider) {
    return new AddTaskPresenterImpl_MembersInjector(
        analyticsProvider, tasksRepoProvider, placesRepoProvider);
  }

  @Override
  public void injectMembers(AddTaskPresenterImpl instance) {
    // Checked before any provider is asked, so a null instance triggers no `get()` calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a `get()` throws, the fields after it are left as
    // they were.
    instance.analytics = analyticsProvider.get();
    instance.tasksRepo = tasksRepoProvider.get();
    instance.placesRepo = placesRepoProvider.get();
  }

  /**
   * Each static setter fills one field on its own. None checks `instance` for null, so a null
   * instance throws `NullPointerException`.
   */
  public static void injectAnalytics(
      AddTaskPresenterImpl instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectTasksRepo(
      AddTaskPresenterImpl instance, Provider<TasksRepo> tasksRepoProvider) {
    instance.tasksRepo = tasksRepoProvider.get();
  }

  public static void injectPlacesRepo(
      AddTaskPresenterImpl instance, Provider<PlacesRepo> placesRepoProvider) {
    instance.placesRepo = placesRepoProvider.get();
  }
}
