/*
 * Runs one Robolectric test that registers four fake launchable apps, starts IconLayoutActivity
 * with the appearance chosen by a system property, draws the activity's window into a bitmap and
 * saves it under target. The apps are registered before the activity is built, so a query for
 * launchable activities made while it starts can list them.
 */
package com.gn8.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.gn8.launcher.setting.IconLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: the launcher opens the icon layout screen for the
 * desktop, or for the drawer with -Dappearance=drawer, and the window is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LauncherStart {

    @Test
    public void start() throws Exception {
        // The device's installed apps, as the host would list them.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each app gets package com.example.<lower-case name> and a MAIN/LAUNCHER filter, the two
        // things a launcher query matches on; "Camera" becomes com.example.camera.
        for (String name : new String[] {"Camera", "Clock", "Gallery", "Music"}) {
            ComponentName component = new ComponentName("com.example." + name.toLowerCase(), name);
            pm.addActivityIfNotPresent(component).nonLocalizedLabel = name;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(component, filter);
        }
        // Defaults to desktop; the value is passed to the activity as the AppearanceType extra and
        // also names the file.
        String type = System.getProperty("appearance", "desktop");
        Intent intent = new Intent().putExtra("AppearanceType", type);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the window is drawn.
        IconLayoutActivity activity = Robolectric.buildActivity(IconLayoutActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, set by the 360 by 640 dp screen in the
        // test's config.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, for example target/screen-drawer.png.
        File file = new File("target/screen-" + type + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
