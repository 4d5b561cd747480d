package com.gn8.launcher;

import android.app.Application;
import android.content.Context;

/** The manifest's Application; hands its context to code that has none. */
public class LauncherApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
