package com.gn8.launcher;

import android.content.Context;

/** The launcher's state for this process: its device profile and its app model. */
public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile = new InvariantDeviceProfile();
    private final LauncherModel mModel;

    private LauncherAppState(Context context) {
        mContext = context;
        mModel = new LauncherModel(context);
    }

    /**
     * The one instance of this process, made (and its apps loaded) on first use. It belongs to the
     * Application, so a new Application (a new process) gets its own.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LauncherAppState(app);
        }
        return sInstance;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
