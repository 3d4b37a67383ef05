/*
 * Stand-in for Fabric Answers, which no registry reachable here serves: it writes each custom
 * event, with its attributes, to logcat and sends nothing anywhere.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public final class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
