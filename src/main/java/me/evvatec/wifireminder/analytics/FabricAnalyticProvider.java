/*
 * Forwards events to Answers as custom events named after the category, with bundle entries as
 * custom attributes.
 */
package me.evvatec.wifireminder.analytics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class FabricAnalyticProvider implements AnalyticsProvider {
    @Override
    public void sendEvent(String category, @Nullable Bundle bundle) {
        CustomEvent customEvent = new CustomEvent(category);
        if (bundle != null) {
            for(String key: bundle.keySet()) {
                // Every value becomes text through String.valueOf, so a Boolean true becomes
                // "true" and a null value becomes "null".
                customEvent.putCustomAttribute(key, String.valueOf(bundle.get(key)));
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }
}
