package com.gn8.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/** A launchable app: its label, icon and the activity that starts it. */
public class AppInfo {
    public final CharSequence title;
    public final Drawable icon;
    public final ComponentName componentName;

    public AppInfo(CharSequence title, Drawable icon, ComponentName componentName) {
        this.title = title;
        this.icon = icon;
        this.componentName = componentName;
    }
}
