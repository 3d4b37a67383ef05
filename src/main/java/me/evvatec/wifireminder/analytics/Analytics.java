/*
 * Sends each analytics event to a fixed set of providers. The constructor builds the list with the
 * Firebase provider first and the Fabric provider second, and both sendEvent overloads walk that
 * list in that order. The string constants are the names callers pass in: CAT_ and ERR_ values as
 * event categories and PARAM_ values as bundle keys.
 */
package me.evvatec.wifireminder.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class Analytics {

    /**
     * Filled only in the constructor, so every event reaches the same providers in the same order.
     */
    private List<AnalyticsProvider> analyticsProvidersList;

    public static final String CAT_ADD_PLACE = "CAT_ADD_PLACE";
    public static final String CAT_ADD_TASK = "CAT_ADD_TASK";
    public static final String CAT_NAVIGATION_DRAWER_OPEN = "CAT_NAVIGATION_DRAWER_OPEN";
    public static final String CAT_SEND_NOTIFICATION = "CAT_SEND_NOTIFICATION";
    public static final String CAT_SHOW_ADD_PLACE_DIALOG = "CAT_SHOW_ADD_PLACE_DIALOG";
    public static final String CAT_SHOW_ADD_TASK_DIALOG = "CAT_SHOW_ADD_TASK_DIALOG";
    public static final String CAT_SHOW_EDIT_TASK_DIALOG = "CAT_SHOW_EDIT_TASK_DIALOG";
    public static final String CAT_SHOW_IMPORTANT_INFO_DIALOG = "CAT_SHOW_IMPORTANT_INFO_DIALOG";
    public static final String ERR_WIFI_REPO_EMPTY = "ERR_WIFI_REPO_EMPTY";
    public static final String ERR_WIFI_SERVICE_IS_NULL = "ERR_WIFI_SERVICE_IS_NULL";
    public static final String PARAM_CLICK_OK = "PARAM_CLICK_OK";
    public static final String PARAM_DONT_SHOW_AGAIN_CHECKED = "PARAM_DONT_SHOW_AGAIN_CHECKED";
    public static final String PARAM_IS_ALWAYS_SCAN_ENABLED = "PARAM_IS_ALWAYS_SCAN_ENABLED";
    public static final String PARAM_IS_WIFI_ENABLED = "PARAM_IS_WIFI_ENABLED";
    public static final String PARAM_PLACE_NAME = "PARAM_PLACE_NAME";
    public static final String PARAM_TASK_IS_IMPORTANT = "PARAM_TASK_IS_IMPORTANT";
    public static final String PARAM_TASK_NAME = "PARAM_TASK_NAME";

    public Analytics(Context context) {
        analyticsProvidersList = new ArrayList<>();
        analyticsProvidersList.add(new FirebaseAnalyticsProvider(context));
        analyticsProvidersList.add(new FabricAnalyticProvider());
    }

    /**
     * Sends the event without parameters, so every provider receives a null bundle and must accept
     * it.
     */
    public void sendEvent(String category) {
        sendEvent(category, null);
    }

    /**
     * If a provider throws, the loop stops and providers later in the list miss that event.
     */
    public void sendEvent(String category, Bundle bundle) {
        for (AnalyticsProvider analyticsProvider : analyticsProvidersList) {
            analyticsProvider.sendEvent(category, bundle);
        }
    }
}
