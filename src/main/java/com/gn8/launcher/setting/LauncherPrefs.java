package com.gn8.launcher.setting;

import android.content.Context;

import com.android.billingclient.api.c0_2;

/** Writes the launcher's settings to the default SharedPreferences, where c0_2 reads them. */
public final class LauncherPrefs {

    public static void putInt(Context context, int value, String key) {
        c0_2.prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        c0_2.prefs(context).edit().putBoolean(key, value).apply();
    }
}
