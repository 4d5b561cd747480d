package com.gn8.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Helpers shared across the launcher. */
public final class Utilities {

    /** Runs each task on the main (UI) thread, in the order given. */
    public static final Executor MAIN_EXECUTOR = new Handler(Looper.getMainLooper())::post;
}
