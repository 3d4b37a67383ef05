/*
 * Sets EditTaskPresenterImpl's placesRepo and tasksRepo from Dagger providers.
 */
package me.evvatec.wifireminder.feature.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TasksRepo;

public final class EditTaskPresenterImpl_MembersInjector
    implements MembersInjector<EditTaskPresenterImpl> {
  /**
   * Providers for the presenter's two fields, asked afresh on every injection.
   */
  private final Provider<PlacesRepo> placesRepoProvider;

  private final Provider<TasksRepo> tasksRepoProvider;

  public EditTaskPresenterImpl_MembersInjector(
      Provider<PlacesRepo> placesRepoProvider, Provider<TasksRepo> tasksRepoProvider) {
    // These checks apply only when assertions are enabled; otherwise a null provider fails later,
    // at `get()`.
    assert placesRepoProvider != null;
    this.placesRepoProvider = placesRepoProvider;
    assert tasksRepoProvider != null;
    this.tasksRepoProvider = tasksRepoProvider;
  }

  /**
   * The static counterpart of the constructor.
   */
  public static MembersInjector<EditTaskPresenterImpl> create(
      Provider<PlacesRepo> placesRepoProvider, Provider<TasksRepo> tasksRepoProvider) {
    return new EditTaskPresenterImpl_MembersInjector(placesRepoProvider, tasksRepoProvider);
  }

  @Override
  public void injectMembers(EditTaskPresenterImpl instance) {
    // Rejects a null instance with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // `placesRepo` is set first, then `tasksRepo`; if the first `get()` throws, `tasksRepo` stays
    // as it was.
    instance.placesRepo = placesRepoProvider.get();
    instance.tasksRepo = tasksRepoProvider.get();
  }

  /**
   * Single-field setters, with no null check on the instance or the provider.
   */
  public static void injectPlacesRepo(
      EditTaskPresenterImpl instance, Provider<PlacesRepo> placesRepoProvider) {
    instance.placesRepo = placesRepoProvider.get();
  }

  public static void injectTasksRepo(
      EditTaskPresenterImpl instance, Provider<TasksRepo> tasksRepoProvider) {
    instance.tasksRepo = tasksRepoProvider.get();
  }
}
