/*
 * Sets the database field of a TasksRepo, fetching a DatabaseRoom from its provider on each
 * injection; TasksRepo_Factory relies on this to finish every instance it creates. injectMembers
 * rejects a null target with NullPointerException, while injectDatabase assigns from a provider
 * the caller passes in.
 */
package me.evvatec.wifireminder.feature.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksRepo_MembersInjector implements MembersInjector<TasksRepo> {
  private final Provider<DatabaseRoom> databaseProvider;

  public TasksRepo_MembersInjector(Provider<DatabaseRoom> databaseProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<TasksRepo> create(Provider<DatabaseRoom> databaseProvider) {
    return new TasksRepo_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(TasksRepo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
  }

  public static void injectDatabase(TasksRepo instance, Provider<DatabaseRoom> databaseProvider) {
    instance.database = databaseProvider.get();
  }
}
