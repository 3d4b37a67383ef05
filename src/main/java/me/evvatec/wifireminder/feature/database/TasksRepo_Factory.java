/*
 * Supplies TasksRepo instances for Dagger. get creates a new TasksRepo through its empty
 * constructor, then runs the members injector to set its database field before returning it, so
 * each call gives a fresh, fully injected object.
 */
package me.evvatec.wifireminder.feature.database;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TasksRepo_Factory implements Factory<TasksRepo> {
  private final MembersInjector<TasksRepo> tasksRepoMembersInjector;

  public TasksRepo_Factory(MembersInjector<TasksRepo> tasksRepoMembersInjector) {
    assert tasksRepoMembersInjector != null;
    this.tasksRepoMembersInjector = tasksRepoMembersInjector;
  }

  @Override
  public TasksRepo get() {
    return MembersInjectors.injectMembers(tasksRepoMembersInjector, new TasksRepo());
  }

  public static Factory<TasksRepo> create(MembersInjector<TasksRepo> tasksRepoMembersInjector) {
    return new TasksRepo_Factory(tasksRepoMembersInjector);
  }
}
