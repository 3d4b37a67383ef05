/*
 * Sets EditTaskViewDialog's analytics from its Dagger provider.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;

public final class EditTaskViewDialog_MembersInjector implements MembersInjector<EditTaskViewDialog> {
  /**
   * Supplies the `analytics` field that the shared form uses for its notice event.
   */
  private final Provider<Analytics> analyticsProvider;

  public EditTaskViewDialog_MembersInjector(Provider<Analytics> analyticsProvider) {
    // Enforced only when assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditTaskViewDialog> create(Provider<Analytics> analyticsProvider) {
    return new EditTaskViewDialog_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(EditTaskViewDialog instance) {
    // A null instance stops here with a message, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets the field on its own, with no null check on the instance.
   */
  public static void injectAnalytics(EditTaskViewDialog instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
