/*
 * Passes the category and bundle unchanged to Firebase Analytics, using the instance obtained once
 * in the constructor.
 */
package me.evvatec.wifireminder.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsProvider implements AnalyticsProvider {

    private FirebaseAnalytics firebaseAnalytics = null;

    /**
     * Package-private, so only classes in this package, such as Analytics, can create it.
     */
    FirebaseAnalyticsProvider(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void sendEvent(String category, Bundle bundle) {
        firebaseAnalytics.logEvent(category, bundle);
    }
}
