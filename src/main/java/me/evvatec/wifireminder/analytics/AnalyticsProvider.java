/*
 * One analytics backend; the bundle may be null for events without parameters.
 */
package me.evvatec.wifireminder.analytics;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface AnalyticsProvider {
    void sendEvent(String category, @Nullable Bundle bundle);
}
