/*
 * Gathers static helpers and two constructors: the no-argument constructor loads a key-to-value
 * dictionary from a text asset, and the string constructor parses an OpenGL ES version string into
 * three int fields through parseGlVersion and parseIntOrDefault. The static helpers cover
 * styled-attribute arrays and theme colors, media Uri checks, aspect-fit rectangles, power-of-two
 * rounding, pooled libGDX actions, color blending and a per-day usage event log. logUsageTime
 * keeps the static lastEventTime across calls, seeding it from the log folder on first use. It
 * compares that value with each event's day before writeEvent appends the line.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.gn8.launcher.LauncherApplication;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.launcher.note.R;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import usage.UsageConfig;

public final class AppUtils {


    /**
     * Attribute arrays like these go to obtainStyledAttributes, where each attribute's index in
     * the returned TypedArray is its position here, so reordering entries shifts the indices
     * callers read.
     */
    public static final int[] drawableAttrs = new int[] {
            R.attr.drawable
    };


    public static final int[] autoSizeTextAttrs = new int[] {
            R.attr.minTextSize,
            R.attr.precision,
            R.attr.sizeToFit
    };


    public static final int[] rippleViewAttrs = new int[] {
            R.attr.rd_enable,
            R.attr.rd_style,
            R.attr.rv_alpha,
            R.attr.rv_centered,
            R.attr.rv_color,
            R.attr.rv_framerate,
            R.attr.rv_longClick,
            R.attr.rv_rippleDuration,
            R.attr.rv_ripplePadding,
            R.attr.rv_type,
            R.attr.rv_zoom,
            R.attr.rv_zoomDuration,
            R.attr.rv_zoomScale
    };

    /**
     * Start of a logged day in milliseconds; 0 means not yet seeded, and it is only assigned while
     * it is still 0.
     */
    private static long lastEventTime;

    /** What the no-argument constructor reads from py4j.dic, each key to its value. */
    public final HashMap<String, String> dictionary = new HashMap<>();

    /** The OpenGL ES version read by the glVersion constructor. */
    public int majorVersion, minorVersion, releaseVersion;

    /**
     * A line with no '#' (or only a trailing one, since split drops trailing empty strings) makes
     * parts[1] throw; the catch then ends reading and keeps the entries gathered so far. A key
     * seen again later overwrites the earlier value.
     */
    public AppUtils() {
        InputStreamReader inputReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputReader = new InputStreamReader(LauncherApplication.getContext().getResources()
                    .getAssets().open("py4j.dic"), "UTF-8");
            bufferedReader = new BufferedReader(inputReader);
            String line;
            // Each line is "<value>#<key>/<key>/...", every non-empty key maps to the value.
            while ((line = bufferedReader.readLine()) != null) {
                // Example: "v# a / b #x" splits into "v", " a / b " and "x"; only the first two
                // are read, so keys "a" and "b" map to "v", with keys trimmed but the value kept
                // as written.
                String[] parts = line.split("#");
                String keys = parts[1];
                if (keys != null && keys.length() != 0) {
                    for (String key : parts[1].split("/")) {
                        if (key != null && key.length() != 0) {
                            dictionary.put(key.trim(), parts[0]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each reader is closed on its own, and a failed close is only logged, so cleanup
            // never throws out of the constructor.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The pattern takes one to three dot-separated single digits after "OpenGL ES"; for "OpenGL ES
     * 3.1" major is 3, minor 1, and release stays at its default 0.
     */
    public AppUtils(String glVersion) {
        parseGlVersion("OpenGL ES (\\d(\\.\\d){0,2})", glVersion);
    }


    /**
     * Needs a current GL context on the calling thread and a bound 2D texture; the pixmap's own
     * size and formats fill level 0, and the remaining mip levels are generated from it.
     */
    public static void uploadTextureImage(Pixmap image, int textureWidth, int textureHeight) {
        AppHelpers.Platform.getType();
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, image.getGLInternalFormat(), image.getWidth(), image.getHeight(), 0, image.getGLFormat(), image.getGLType(), image.getPixels());
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
    }


    /**
     * elapsedRealtime counts from boot, including deep sleep, so it does not jump when the wall
     * clock is changed.
     */
    public static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }


    /**
     * True for a media content Uri whose path segments do not include "video"; a segment list like
     * external/video/media/7 makes it a video instead.
     */
    public static boolean isImageUri(Uri uri) {
        return isMediaUri(uri) && !uri.getPathSegments().contains("video");
    }


    public static boolean isVideoUri(Uri uri) {
        return isMediaUri(uri) && uri.getPathSegments().contains("video");
    }


    /**
     * Resolves the attribute against the context's theme; if it is missing or not a color the
     * default 0 (transparent) comes back. The TypedArray is recycled before returning.
     */
    public static int getAttrColor(int attr, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Returns the largest rectangle of the target aspect inside width x height. Example: 200x100
     * into 1:1 has ratio 1 < 2, so offset is 50 and the rect is 50..150 by 0..100; alignStart
     * moves it to 0..100. For 100x200 the else branch gives top 50, bottom 150, and alignStart has
     * no effect there.
     */
    public static RectF computeFitRect(int width, int height, int targetWidth, int targetHeight, boolean alignStart) {
        RectF rect = new RectF();
        float widthF = width;
        float heightF = height;
        float targetWidthF = targetWidth;
        float targetHeightF = targetHeight;
        float ratio = targetWidthF / targetHeightF;
        if (widthF / heightF > ratio) {
            rect.top = 0.0F;
            rect.bottom = heightF;
            float offset = (widthF - heightF * ratio) / 2.0F;
            rect.left = offset;
            rect.right = widthF - offset;
            if (alignStart) {
                rect.right -= offset;
                rect.left = 0.0F;
            }
        } else {
            rect.left = 0.0F;
            rect.right = widthF;
            float offset = (heightF - widthF * (targetHeightF / targetWidthF)) / 2.0F;
            rect.top = offset;
            rect.bottom = heightF - offset;
        }

        return rect;
    }

    /**
     * Rounds up by copying the highest set bit of n-1 into every lower bit, then adding one: 5
     * gives 4, which smears to 7, then 8; 8 stays 8 and 1 gives 1. The limit is 2^30 because the
     * next power, 2^31, overflows int.
     */
    public static int nextPowerOfTwo(int n) {
        if (n > 0 && n <= 1 << 30) {
            int value = n - 1;
            value |= value >> 1;
            value |= value >> 2;
            value |= value >> 4;
            value |= value >> 8;
            return (value | value >> 16) + 1;
        } else {
            throw new IllegalArgumentException("n is invalid: " + n);
        }
    }





    /**
     * Takes an instance from libGDX's shared pool for the class and attaches that pool so the
     * action can be returned to it when freed; a type that is not an Action fails the cast.
     */
    public static Action createInstance(Class type) {
        Pool pool = Pools.get(type);
        Action action = (Action)pool.obtain();
        action.setPool(pool);
        return action;
    }

    /**
     * Only the target scale is set; other settings such as duration keep whatever the pooled
     * instance has after its reset.
     */
    public static ScaleToAction createScaleParams(float scaleX, float scaleY) {
        ScaleToAction action = (ScaleToAction)createInstance(ScaleToAction.class);
        action.setX(scaleX);
        action.setY(scaleY);
        return action;
    }



    /**
     * Goes through getAttrColor, so a theme without colorAccent yields 0.
     */
    public static int getColorAccent(Context context) {
        return getAttrColor(androidx.transition.R.attr.colorAccent, context);
    }


    /**
     * A null Uri is false; otherwise both the scheme and the authority must match exactly.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so callers can use this in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }

        }
    }



    /**
     * On no match the three fields stay 0 and only an error is reported. After a match parts[0]
     * always exists; the later parts are read only when present.
     */
    private void parseGlVersion(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find()) {
            String[] parts = matcher.group(1).split("\\.");
            majorVersion = parseIntOrDefault(2, parts[0]);
            if (parts.length >= 2) {
                minorVersion = parseIntOrDefault(0, parts[1]);
            }

            if (parts.length >= 3) {
                releaseVersion = parseIntOrDefault(0, parts[2]);
            }
        } else {
            AppHelpers.Platform.glVersionError();
        }

    }

    /**
     * A bad number is logged with the fallback it is replaced by, and the caller carries on with
     * defaultValue.
     */
    private static int parseIntOrDefault(int defaultValue, String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            AppHelpers.Platform.error("LibGDX GL", "Error parsing number: " + text + ", assuming: " + defaultValue);
            return defaultValue;
        }
    }


    /**
     * Screens 1, 2 and 3 read their own color preference. Any other screen gets opaque black.
     * With color mode off the result is opaque white.
     */
    public static int getDarkModeColor(int screen, Context context) {
        int color;
        // A missing preference counts as off, so until the user enables color mode every screen
        // gets white.
        if (!AppHelpers.getBooleanCustomDefault(context, "pref_enable_color_mode", false)) {
                color = Color.WHITE;
        } else {
            String key;
            if (screen != 1) {
                if (screen != 2) {
                    if (screen != 3) {
                        color = Color.BLACK;
                    } else {
                        key = "pref_side_screen_main_color";
                        color = AppHelpers.getIntCustomDefault(context, Color.BLACK, key);
                    }
                } else {
                    key = "pref_drawer_main_color";
                    color = AppHelpers.getIntCustomDefault(context, Color.BLACK, key);
                }
            } else {
                key = "pref_desktop_main_color";
                color = AppHelpers.getIntCustomDefault(context, Color.BLACK, key);
            }
        }
        return color;
    }




    /**
     * The top color's alpha is its weight: alpha 255 returns the top color and 0 returns the
     * bottom. Example: top alpha 51 gives weights 0.2 and 0.8, so over an opaque bottom the alpha
     * becomes 51*0.2+255*0.8, about 214, truncated by the int cast.
     */
    public static int mixColor(int topColor, int bottomColor) {
        int topAlpha = Color.alpha(topColor);
        int topRed = Color.red(topColor);
        int topGreen = Color.green(topColor);
        int topBlue = Color.blue(topColor);
        int bottomAlpha = Color.alpha(bottomColor);
        int bottomRed = Color.red(bottomColor);
        int bottomGreen = Color.green(bottomColor);
        int bottomBlue = Color.blue(bottomColor);
        double alphaValue = (double)topAlpha;
        float topWeight = (float)(1.0D * alphaValue / 255.0D);
            float bottomWeight = 1.0F - topWeight;
            int alpha = (int)(topAlpha * topWeight + bottomAlpha * bottomWeight);
            int red = (int)(topRed * topWeight + bottomRed * bottomWeight);
            int green = (int)(topGreen * topWeight + bottomGreen * bottomWeight);
            int blue = (int)(bottomWeight * bottomBlue + topWeight * topBlue);
            return Color.argb(alpha, red, green, blue);

    }



    // Each day's events go to a file named after the start of that day in milliseconds.
    public static void logUsageTime(long time, String name, long value, int type) {
        // First call: scans the log folder for the largest day given by AppHelpers.dayOf of each
        // file name. An empty or missing folder leaves 0, and any name that fails parseLong drops
        // the whole scan to 0 through the catch.
        if (lastEventTime == 0L) {
            long newestDay;

            try {
                String[] fileNames = new File("/data/data/com.example.application.usetime/files/event_log").list();
                if (fileNames != null && fileNames.length != 0) {
                    newestDay = 0L;
                    for (int i = 0; i < fileNames.length; i++) {
                        if (newestDay < Long.parseLong(AppHelpers.dayOf(fileNames[i]))) {
                            newestDay = Long.parseLong(AppHelpers.dayOf(fileNames[i]));
                        }
                    }
                } else {
                    newestDay = 0L;
                }
            } catch (Exception e) {
                e.printStackTrace();
                newestDay = 0L;
            }

            lastEventTime = newestDay;
        }
        int mode = UsageConfig.mode;
        // Floors to a multiple of DAY_IN_MILLIS, which is midnight UTC: time 1,000,000,000 gives
        // 1,000,000,000 - 49,600,000 = 950,400,000.
        long day = time - time % DateUtils.DAY_IN_MILLIS;
        // Same day as lastEventTime goes straight to writing; an earlier day returns with nothing
        // written; a later day first makes sure the folder and the day file exist.
        if (day != lastEventTime) {
            if (day <= lastEventTime) {
                return;
            }

            File logDir = new File("/data/data/com.example.application.usetime/files/event_log");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            File dayFile = new File("/data/data/com.example.application.usetime/files/event_log/" + day + ".txt");
            if (!dayFile.exists()) {
                try {
                    dayFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    }
            }

            // only keep seven entries
            String[] fileNames = (new File("/data/data/com.example.application.usetime/files/event_log")).list();
            if (fileNames != null && fileNames.length != 0) {
                // With more than seven files, one file is deleted, the one whose name gives the
                // smallest day. If that scan fails, oldestDay stays 0 and a file named 0.txt is
                // looked up instead.
                if (fileNames.length > 7) {
                    long oldestDay = 0L;
                    try {
                        String[] currentNames = (new File("/data/data/com.example.application.usetime/files/event_log")).list();
                        if (currentNames != null && currentNames.length != 0) {
                            long minDay = 999999999999999999L;
                            for (int i = 0; i < currentNames.length; i++) {
                                if (minDay > Long.parseLong(AppHelpers.dayOf(currentNames[i]))) {
                                    minDay = Long.parseLong(AppHelpers.dayOf(currentNames[i]));
                                }
                            }
                            oldestDay = minDay;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                            }

                    File oldestFile = new File("/data/data/com.example.application.usetime/files/event_log/" + oldestDay + ".txt");
                    if (oldestFile.exists()) {
                        try {
                            oldestFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                                    }
                    }
                }
            }
        }

        // Reached for the stored day and for every later day, even when creating the day file
        // failed, since the append writer can create it itself.
        writeEvent(day, time, name, type, value);
    }

    /**
     * The writer opens in append mode so earlier events of the day are kept. It is closed in the
     * try, and closeQuietly in finally closes it when write throws; a second close there is
     * harmless.
     */
    private static void writeEvent(long day, long time, String name, int type, long value) {
        Writer writer = null;
        try {
            String path = "/data/data/com.example.application.usetime/files/event_log/" + day + ".txt";
            writer = new FileWriter(path, true);
            writer.write(AppHelpers.eventLine(time, name, value, type));
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Puts each channel divided by 255 on the matrix diagonal, so drawing through it multiplies
     * every pixel by the color: opaque 0x808080 scales red, green and blue by about 0.502 and
     * alpha by 1.
     */
    public static void setColorScaleOnMatrix(int color, ColorMatrix matrix) {
        matrix.setScale((float)Color.red(color) / 255.0F, (float)Color.green(color) / 255.0F, (float)Color.blue(color) / 255.0F, (float)Color.alpha(color) / 255.0F);
    }
}
