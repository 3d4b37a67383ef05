/*
 * Sets AddTaskViewDialog's analytics from its Dagger provider.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;

public final class AddTaskViewDialog_MembersInjector implements MembersInjector<AddTaskViewDialog> {
  /**
   * The dialog's single injected field, `analytics`, which `TaskViewDialog` declares.
   */
  private final Provider<Analytics> analyticsProvider;

  public AddTaskViewDialog_MembersInjector(Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddTaskViewDialog> create(Provider<Analytics> analyticsProvider) {
    return new AddTaskViewDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddTaskViewDialog instance) {
    // A null instance fails here with a message, instead of at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  /**
   * A static single-field setter; unlike `injectMembers`, it does not check `instance` for null.
   */
  public static void injectAnalytics(AddTaskViewDialog instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
