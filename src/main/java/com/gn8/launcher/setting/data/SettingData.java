package com.gn8.launcher.setting.data;

import android.content.Context;

import app.util.AppHelpers;

/** The app drawer's background settings. */
public final class SettingData {

    public static String getDrawerBgColorStyle(Context context) {
        return AppHelpers.prefs(context).getString("pref_drawer_bg_color_style", "Light");
    }

    /** The colour of the stored style; "Custom" gives the stored custom colour. */
    public static int getDrawerBgColor(Context context) {
        switch (getDrawerBgColorStyle(context)) {
            case "Dark":
                return 0xE6000000;
            case "Transparent":
                return 0x00000000;
            case "Light":
                return 0xF2FFFFFF;
            case "Custom":
                return AppHelpers.getIntCustomDefault(context, 0xF2FFFFFF, "pref_drawer_bg_color");
            default:
                return 0xFFFFFFFF;
        }
    }
}
