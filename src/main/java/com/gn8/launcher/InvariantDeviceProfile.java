package com.gn8.launcher;

import android.content.Context;

/** The launcher's icon settings that hold for any display. */
public class InvariantDeviceProfile {
    /** Label sizes in sp on the desktop and in the app drawer. */
    final float iconTextSize = 12;
    final float allAppsIconTextSize = 13;

    /** These settings worked out for the display of the given context. */
    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile(context, this);
    }
}
