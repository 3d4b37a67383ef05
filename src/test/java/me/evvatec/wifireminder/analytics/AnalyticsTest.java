/*
 * Sends one event with a parameter and one without, then reads the log lines that Analytics writes
 * under the FirebaseAnalytics and Answers tags. Both tags must show the same two lines in the same
 * order.
 */
package me.evvatec.wifireminder.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Returns the messages in the order they were logged, so the assertion checks order as well as
     * content.
     */
    private static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void oneEventReachesFirebaseAndFabricWithItsParameters() {
        Analytics analytics = new Analytics(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        bundle.putString(Analytics.PARAM_PLACE_NAME, "Home");

        analytics.sendEvent(Analytics.CAT_ADD_PLACE, bundle);
        analytics.sendEvent(Analytics.CAT_NAVIGATION_DRAWER_OPEN);

        List<String> expected = new ArrayList<>();
        // An event with a bundle logs its category followed by each parameter as NAME=value; an
        // event without one logs the category alone.
        expected.add("CAT_ADD_PLACE PARAM_PLACE_NAME=Home");
        expected.add("CAT_NAVIGATION_DRAWER_OPEN");
        assertEquals(expected, logged("FirebaseAnalytics"));
        assertEquals(expected, logged("Answers"));
    }
}
