package com.gn8.launcher.setting.data;

import android.content.Context;

import com.android.billingclient.api.c0_2;

/** The app drawer's background settings. */
public final class SettingData {

    public static String getDrawerBgColorStyle(Context context) {
        return c0_2.prefs(context).getString("pref_drawer_bg_color_style", "Light");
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
                return c0_2.getIntCustomDefault(context, 0xF2FFFFFF, "pref_drawer_bg_color");
            default:
                return 0xFFFFFFFF;
        }
    }
}
