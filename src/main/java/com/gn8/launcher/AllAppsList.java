package com.gn8.launcher;

import java.util.ArrayList;

/** The apps the launcher can start. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
}
