package com.gn8.launcher.model;

import com.gn8.launcher.AppInfo;

import java.util.ArrayList;

/** The launcher's loaded data. */
public class BgDataModel {

    /** The loaded apps, in the order they are shown. */
    public final ArrayList<AppInfo> items = new ArrayList<>();
}
