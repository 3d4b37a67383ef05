/*
 * Sets NotificationReceiver's tasksRepo from its Dagger provider.
 */
package me.evvatec.wifireminder.feature.wifistate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.feature.database.TasksRepo;

/**
 * Fills NotificationReceiver's single injected field, which onReceive needs before it can uncheck
 * the task.
 */
public final class NotificationReceiver_MembersInjector
    implements MembersInjector<NotificationReceiver> {
  private final Provider<TasksRepo> tasksRepoProvider;

  public NotificationReceiver_MembersInjector(Provider<TasksRepo> tasksRepoProvider) {
    // Runs only with assertions enabled; a null provider would otherwise fail on the first
    // injection.
    assert tasksRepoProvider != null;
    this.tasksRepoProvider = tasksRepoProvider;
  }

  public static MembersInjector<NotificationReceiver> create(Provider<TasksRepo> tasksRepoProvider) {
    return new NotificationReceiver_MembersInjector(tasksRepoProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on each call, so each received broadcast asks the provider again.
    instance.tasksRepo = tasksRepoProvider.get();
  }

  public static void injectTasksRepo(
      NotificationReceiver instance, Provider<TasksRepo> tasksRepoProvider) {
    instance.tasksRepo = tasksRepoProvider.get();
  }
}
