package com.gn8.launcher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** The launcher's icon settings in pixels for one display. */
public class DeviceProfile {
    /** Label sizes in pixels on the desktop and in the app drawer. */
    public final int iconTextSizePx;
    public final int allAppsIconTextSizePx;

    DeviceProfile(Context context, InvariantDeviceProfile inv) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        iconTextSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, inv.iconTextSize, metrics);
        allAppsIconTextSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, inv.allAppsIconTextSize, metrics);
    }
}
