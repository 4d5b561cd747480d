package com.gn8.launcher.setting;

import android.content.Context;

import app.util.AppHelpers;

/** Writes the launcher's settings to the default SharedPreferences, where AppHelpers reads them. */
public final class LauncherPrefs {

    public static void putInt(Context context, int value, String key) {
        AppHelpers.prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        AppHelpers.prefs(context).edit().putBoolean(key, value).apply();
    }
}
