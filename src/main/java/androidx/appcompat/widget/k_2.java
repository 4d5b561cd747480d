package androidx.appcompat.widget;

import android.os.SystemClock;

/** Clock helpers. */
public final class k_2 {

    /** Milliseconds since boot, sleep included. */
    public static long d() {
        return SystemClock.elapsedRealtime();
    }
}
