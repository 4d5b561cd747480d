/*
 * Covers static helpers and the two constructors of AppUtils under Robolectric: colour helpers
 * driven by launcher preferences, geometry and power-of-two rounding, media Uri checks, pooled
 * actions, GL version parsing, elapsed time, a pronunciation dictionary and per-day usage log
 * files. Preferences and files persist for the test's environment, so usageLog deletes its
 * directory both before and after it runs.
 */
package app.util;

import static app.util.AppUtils.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.Pools;
import com.gn8.launcher.setting.LauncherPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void colours() {
        // Mixing half-alpha red (0x80) with opaque blue gives alpha 191, red 128 and blue 126.
        assertEquals(Color.argb(191, 128, 0, 126), mixColor(0x80FF0000, Color.BLUE));
        ColorMatrix m = new ColorMatrix();
        // A grey of 0x80 sets the red scale at index 0 of the 4 x 5 matrix to 128/255. Index 18,
        // the alpha scale, stays 1 for the opaque input.
        setColorScaleOnMatrix(0xFF808080, m);
        assertEquals(128 / 255f, m.getArray()[0], 1e-6);
        assertEquals(1f, m.getArray()[18], 1e-6);
        Context themed = new ContextThemeWrapper(app,
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        assertEquals(ContextCompat.getColor(app, androidx.appcompat.R.color.accent_material_light),
                getColorAccent(themed));
        // With colour mode off, type 1 gives -1, which is opaque white. Once colour mode is on,
        // types 1, 2 and 3 read the desktop, drawer and side-screen colours, and type 4 falls back
        // to black.
        assertEquals(-1, getDarkModeColor(1, app));
        LauncherPrefs.putBoolean(app, "pref_enable_color_mode", true);
        LauncherPrefs.putInt(app, Color.RED, "pref_desktop_main_color");
        LauncherPrefs.putInt(app, Color.GREEN, "pref_drawer_main_color");
        LauncherPrefs.putInt(app, Color.BLUE, "pref_side_screen_main_color");
        assertEquals(Color.RED, getDarkModeColor(1, app));
        assertEquals(Color.GREEN, getDarkModeColor(2, app));
        assertEquals(Color.BLUE, getDarkModeColor(3, app));
        assertEquals(Color.BLACK, getDarkModeColor(4, app));
    }

    @Test
    public void fitRectAndPowerOfTwo() {
        // A 400 x 100 source fitted into 100 x 100: without the flag the window is centred at x
        // 150, and with it the window starts at the left edge.
        assertEquals(new RectF(150, 0, 250, 100), computeFitRect(400, 100, 100, 100, false));
        assertEquals(new RectF(0, 0, 100, 100), computeFitRect(400, 100, 100, 100, true));
        // A tall source is always centred.
        assertEquals(new RectF(0, 150, 100, 250), computeFitRect(100, 400, 100, 100, true));
        assertEquals(8, nextPowerOfTwo(5));
        // 1 << 30 is the largest accepted value and comes back unchanged. Both 0 and anything
        // above 1 << 30 throw, with the value in the message.
        assertEquals(1 << 30, nextPowerOfTwo(1 << 30));
        for (int n : new int[] {0, (1 << 30) + 1}) {
            assertEquals("n is invalid: " + n, assertThrows(IllegalArgumentException.class,
                    () -> nextPowerOfTwo(n)).getMessage());
        }
    }

    @Test
    public void mediaUris() {
        Uri image = Uri.parse("content://media/external/images/media/1");
        Uri video = Uri.parse("content://media/external/video/media/2");
        // Only content Uris with the media authority count, and their path tells images from
        // videos. A file scheme, another authority or null all give false rather than throwing.
        assertTrue(isImageUri(image) && !isVideoUri(image));
        assertTrue(isVideoUri(video) && !isImageUri(video));
        assertFalse(isMediaUri(Uri.parse("content://other/images/1")));
        assertFalse(isMediaUri(Uri.parse("file://media/images/1")));
        assertFalse(isMediaUri(null));
    }

    @Test
    public void scaleParamsComeFromTheirPool() {
        ScaleToAction action = createScaleParams(2f, 3f);
        // The action comes from the shared pool for its class, so it can be freed back into that
        // same pool.
        assertSame(Pools.get(ScaleToAction.class), action.getPool());
        assertEquals(2f, action.getX(), 0f);
        assertEquals(3f, action.getY(), 0f);
    }

    @Test
    public void glCalls() {
        // Loads the libGDX natives so that a Pixmap can be created for the texture upload.
        GdxNativesLoader.load();
        uploadTextureImage(new Pixmap(4, 4, Pixmap.Format.RGBA8888), 4, 4);
        // The string constructor parses a GL version string. A recognised form gives 3.1.0 and
        // logs nothing, while an unrecognised form logs one entry under the LibGDX GL tag.
        AppUtils gl = new AppUtils("OpenGL ES 3.1");
        assertEquals("3.1.0", gl.majorVersion + "." + gl.minorVersion + "." + gl.releaseVersion);
        assertTrue(ShadowLog.getLogsForTag("LibGDX GL").isEmpty());
        new AppUtils("WebGL 1.0");
        assertEquals(1, ShadowLog.getLogsForTag("LibGDX GL").size());
        long start = getElapsedTime();
        // Robolectric's clock moves only when advanced, so the elapsed time rises by exactly 500
        // ms.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
        assertEquals(start + 500, getElapsedTime());
    }

    @Test
    public void readsDictionary() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is replaced by a buffer during construction and restored in the finally
        // block. The empty-output check then shows that loading the dictionary printed nothing
        // there.
        System.setErr(new PrintStream(out));
        AppUtils utils;
        try {
            utils = new AppUtils();
        } finally {
            System.setErr(err);
        }
        assertEquals("", out.toString());
        // Dictionary entries map Chinese words to numbered pinyin.
        assertEquals("yin2 hang2", utils.dictionary.get("銀行"));
        assertEquals("zhong4 yao4", utils.dictionary.get("重要"));
    }

    @Test
    public void usageLog() throws Exception {
        File dir = new File("/data/data/com.example.application.usetime/files/event_log");
        // Milliseconds per day; each log file is named by a multiple of this value.
        long day = 86400000L;
        deleteAll(dir);
        dir.mkdirs();
        // Days 1..7 exist, so day 7 is the newest known day: day 6 is dropped, day 7 appended.
        for (int d = 1; d <= 7; d++) {
            new File(dir, d * day + ".txt").createNewFile();
        }
        logUsageTime(7 * day + 5, "a", 10, 1);
        // An event on day 6, older than the newest file, is not written, so day 6's file stays
        // empty.
        logUsageTime(6 * day + 5, "b", 20, 1);
        // An event on day 8 creates a new file, making eight files, and the oldest is pruned so
        // that seven remain.
        logUsageTime(8 * day + 9, "c", 30, 2);
        assertEquals(AppHelpers.eventLine(7 * day + 5, "a", 10, 1), read(dir, 7 * day));
        assertEquals("", read(dir, 6 * day));
        assertEquals(AppHelpers.eventLine(8 * day + 9, "c", 30, 2), read(dir, 8 * day));
        // Day 8 made eight files, so the oldest, day 1, went.
        assertEquals(7, dir.list().length);
        assertFalse(new File(dir, day + ".txt").exists());
        deleteAll(dir);
    }

    private static String read(File dir, long day) throws Exception {
        return new String(Files.readAllBytes(new File(dir, day + ".txt").toPath()));
    }

    /**
     * Removes the files directly inside dir and then dir itself. This suits the flat directory
     * that usageLog builds.
     */
    private static void deleteAll(File dir) {
        if (dir.exists()) {
            for (File f : dir.listFiles()) {
                f.delete();
            }
        }
        dir.delete();
    }
}
