package app.ui

import com.android.billingclient.api.c0_2
import com.gn8.launcher.LauncherApplication

/** Reads the display size into the screen metrics that StyleableUtils scales by. */
class Initializer {
    companion object {
        @JvmStatic
        fun initialize() {
            val metrics = LauncherApplication.getContext().resources.displayMetrics
            c0_2.b.set(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
