/*
 * Lists the activities the PackageManager resolves for a MAIN intent in the LAUNCHER category,
 * once, in the constructor. Each becomes an AppInfo in mBgAllAppsList, in the order the query
 * returns them.
 */
package com.gn8.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** The launcher's data: every app the PackageManager lists as launchable, read on creation. */
public class LauncherModel {
    public final AllAppsList mBgAllAppsList = new AllAppsList();

    LauncherModel(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
            // Label and icon are loaded here, so the list holds them ready; the package and class
            // name identify the activity to start.
            mBgAllAppsList.data.add(new AppInfo(info.loadLabel(pm), info.loadIcon(pm),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
    }
}
