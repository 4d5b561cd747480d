package com.gn8.launcher.setting;

import android.content.Context;
import android.preference.PreferenceManager;

/** Writes the launcher's settings to the default SharedPreferences, where c0_2 reads them. */
public final class LauncherPrefs {

    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
