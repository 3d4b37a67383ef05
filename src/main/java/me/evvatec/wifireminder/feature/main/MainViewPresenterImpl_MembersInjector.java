/*
 * Sets MainViewPresenterImpl's placesRepo and tasksRepo from Dagger providers. injectMembers fills
 * both fields in one pass, the static methods set one field each, and create builds the injector
 * from the two providers.
 */
package me.evvatec.wifireminder.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TasksRepo;

public final class MainViewPresenterImpl_MembersInjector
    implements MembersInjector<MainViewPresenterImpl> {
  private final Provider<PlacesRepo> placesRepoProvider;

  private final Provider<TasksRepo> tasksRepoProvider;

  public MainViewPresenterImpl_MembersInjector(
      Provider<PlacesRepo> placesRepoProvider, Provider<TasksRepo> tasksRepoProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert placesRepoProvider != null;
    this.placesRepoProvider = placesRepoProvider;
    assert tasksRepoProvider != null;
    this.tasksRepoProvider = tasksRepoProvider;
  }

  public static MembersInjector<MainViewPresenterImpl> create(
      Provider<PlacesRepo> placesRepoProvider, Provider<TasksRepo> tasksRepoProvider) {
    return new MainViewPresenterImpl_MembersInjector(placesRepoProvider, tasksRepoProvider);
  }

  @Override
  public void injectMembers(MainViewPresenterImpl instance) {
    // A null presenter fails before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get supplies the instance, so whether presenters share repositories depends on the
    // provider's scope.
    instance.placesRepo = placesRepoProvider.get();
    instance.tasksRepo = tasksRepoProvider.get();
  }

  public static void injectPlacesRepo(
      MainViewPresenterImpl instance, Provider<PlacesRepo> placesRepoProvider) {
    instance.placesRepo = placesRepoProvider.get();
  }

  public static void injectTasksRepo(
      MainViewPresenterImpl instance, Provider<TasksRepo> tasksRepoProvider) {
    instance.tasksRepo = tasksRepoProvider.get();
  }
}
