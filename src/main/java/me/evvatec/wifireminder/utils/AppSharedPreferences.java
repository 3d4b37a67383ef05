/*
 * Stores one flag in the app's default shared preferences: whether the important-info dialog
 * should still be shown. Callers pass any Context, and two static methods read and write the flag.
 */
package me.evvatec.wifireminder.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppSharedPreferences {

    private static final String KEY_SHOW_IMPORTANT_TASK_INFO_DIALOG = "KEY_SHOW_IMPORTANT_TASK_INFO_DIALOG";

    private AppSharedPreferences() {
    }

    static public boolean isShowImportantInfoDialogNeeded(Context context) {
        // Defaults to true, so the dialog counts as needed until false is written.
        return getSharedPreferences(context).getBoolean(KEY_SHOW_IMPORTANT_TASK_INFO_DIALOG, true);
    }

    static public void setShowImportantDialogNeeded(Context context, boolean showImportantDialogNeeded) {
        getSharedPreferences(context).edit().putBoolean(KEY_SHOW_IMPORTANT_TASK_INFO_DIALOG, showImportantDialogNeeded).apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
