package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The app's shared helpers: screen metrics, logging, the day files of the usage log and the
 * preference reads. Every preference lives in the default SharedPreferences, the same file
 * LauncherPrefs writes.
 */
public final class AppHelpers {

    /** Screen metrics: the real screen size and the size the layouts were made for. */
    public static final class Screen {
        static int width;
        static int height;

        public static void set(int screenWidth, int screenHeight) {
            width = screenWidth;
            height = screenHeight;
        }

        public static int width() {
            return width;
        }

        public static int height() {
            return height;
        }

        public static int designWidth() {
            return 720;
        }

        public static int designHeight() {
            return 1280;
        }
    }

    /** The app's log and platform object. */
    public static final class Platform {
        public static String getType() {
            return "Android";
        }

        public static void glVersionError() {
            Log.e("LibGDX GL", "Couldn't parse the GL version string");
        }

        public static void error(String tag, String message) {
            Log.e(tag, message);
        }
    }

    /** The day of a "<day>.txt" event file. */
    public static String dayOf(String fileName) {
        return fileName.substring(0, fileName.lastIndexOf(".txt"));
    }

    /** One event record of the usage log. */
    public static String eventLine(long time, String name, long value, int type) {
        return time + "," + name + "," + value + "," + type + "\n";
    }

    /** The one SharedPreferences every setting lives in. */
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static int getIntCustomDefault(Context context, int def, String key) {
        return prefs(context).getInt(key, def);
    }

    /** Scales default to 1.0, the 100 % the seek bars start from. */
    public static float getFloatCustomDefault(Context context, String key) {
        return prefs(context).getFloat(key, 1.0f);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }
}
