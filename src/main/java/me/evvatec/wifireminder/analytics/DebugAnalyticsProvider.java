/*
 * Writes each event to the Android log at error level under tag ZXC: the category, then one line
 * per bundle entry, then a separator line.
 */
package me.evvatec.wifireminder.analytics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

public class DebugAnalyticsProvider implements AnalyticsProvider {
    @Override
    public void sendEvent(String category, @Nullable Bundle bundle) {
        Log.e("ZXC", "sendEvent: " + category);
        if (bundle != null) {
            for(String key: bundle.keySet()) {
                Log.e("ZXC", key + ": " + bundle.get(key));
            }
        }
        Log.e("ZXC", "------------------------");
    }
}
