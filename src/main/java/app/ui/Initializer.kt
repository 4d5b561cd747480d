package app.ui

import app.util.AppHelpers
import com.gn8.launcher.LauncherApplication

/** Reads the display size into the screen metrics that StyleableUtils scales by. */
class Initializer {
    companion object {
        @JvmStatic
        fun initialize() {
            val metrics = LauncherApplication.getContext().resources.displayMetrics
            AppHelpers.Screen.set(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
