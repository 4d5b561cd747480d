/*
 * Drives IconLayoutActivity through Robolectric for the desktop and drawer appearance types. Each
 * control must write its default SharedPreferences key and update the preview icons at once. Alpha
 * and Beta are registered as launcher activities before each test, with a fixed icon for Alpha.
 * Every start builds a fresh activity, and setup reads the stored preferences, so a later start
 * shows what an earlier one saved. The main looper is idled after dialog button clicks, before
 * results are checked.
 */
package com.gn8.launcher.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.gn8.launcher.BubbleTextView;
import com.gn8.launcher.LauncherAppState;
import com.gn8.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import launcher.launcher.note.R;

@RunWith(RobolectricTestRunner.class)
public class IconLayoutActivityTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    /**
     * Compared by identity, to show that the preview displays this exact drawable.
     */
    final Drawable alphaIcon = new ColorDrawable(Color.RED);

    @Before
    public void addApps() throws Exception {
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        for (String app : new String[] {"Alpha", "Beta"}) {
            ComponentName cn = new ComponentName("com." + app, "com." + app + ".Main");
            // addActivityIfNotPresent returns the ActivityInfo, and its label is the text the
            // preview shows.
            pm.addActivityIfNotPresent(cn).nonLocalizedLabel = app;
            // A MAIN/LAUNCHER filter makes the activity launchable, so each test gets two icons
            // with Alpha first.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(cn, filter);
        }
        pm.setUnbadgedApplicationIcon("com.Alpha", alphaIcon);
    }

    Activity start(String type) {
        Intent intent = new Intent(ctx, IconLayoutActivity.class).putExtra("AppearanceType", type);
        // The AppearanceType extra chooses desktop or drawer settings, and setup takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(IconLayoutActivity.class, intent).setup().get();
    }

    BubbleTextView icon(Activity a, int i) {
        // Children of the preview row, in app order.
        return (BubbleTextView) ((ViewGroup) a.findViewById(R.id.preview_icons)).getChildAt(i);
    }

    @Test
    public void desktopIconsAndIconSize() {
        Activity a = start("desktop");
        assertEquals("Alpha", icon(a, 0).getText().toString());
        assertEquals("Beta", icon(a, 1).getText().toString());
        Drawable shown = icon(a, 0).getCompoundDrawables()[1];
        assertSame(alphaIcon, shown);
        TextView text = a.findViewById(R.id.scale_textview);
        assertEquals("100 %", text.getText().toString());
        // The width before the change, to check later that the same drawable's bounds are resized.
        int width = shown.getBounds().width();
        ((SeekBar) a.findViewById(R.id.scale_seekbar)).setProgress(25); // 1.05f * 100 is just under 105
        assertEquals("105 %", text.getText().toString());
        // Progress 25 stores 1.05 and widens the drawable by that factor, to within a pixel.
        assertEquals(1.05f, prefs.getFloat("ui_desktop_icon_scale", 0), 1e-6);
        assertEquals(width * 1.05, shown.getBounds().width(), 1);
        // A new screen starts from the stored scale.
        Activity b = start("desktop");
        // The stored 1.05 maps back to progress 25, and the new preview starts at that size.
        assertEquals(25, ((SeekBar) b.findViewById(R.id.scale_seekbar)).getProgress());
        assertEquals(width * 1.05, icon(b, 0).getCompoundDrawables()[1].getBounds().width(), 1);
    }

    AlertDialog pick(Activity a) {
        a.findViewById(R.id.label_color).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    int swatch(Activity a) {
        // The label-colour button shows the current colour as its GradientDrawable fill.
        return ((GradientDrawable) a.findViewById(R.id.label_color).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void labelColour() {
        // This is committed before start, so setup reads it.
        prefs.edit().putInt("ui_desktop_text_color_dark", 0xFF00FF00).commit();
        Activity a = start("desktop");
        assertEquals(0xFF00FF00, swatch(a));
        assertEquals(0xFF00FF00, icon(a, 0).getCurrentTextColor());
        AlertDialog d = pick(a);
        EditText hex = d.findViewById(android.R.id.edit);
        assertEquals("FF00FF00", hex.getText().toString());
        // The hex text is ARGB, so 80112233 has alpha 0x80.
        hex.setText("80112233");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x80112233, prefs.getInt("ui_desktop_text_color_dark", 0));
        // Picking a desktop colour also stores false for the auto-fit-to-wallpaper flag.
        assertFalse(prefs.getBoolean("pref_theme_desktop_auto_fit_wallpaper", true));
        assertEquals(0x80112233, swatch(a));
        // Every icon takes the new colour, not just the one sampled first.
        assertEquals(0x80112233, icon(a, 1).getCurrentTextColor());
    }

    @Test
    public void labelSizeShadowLinesAndVisibility() {
        Activity a = start("desktop");
        BubbleTextView i = icon(a, 0);
        SeekBar size = a.findViewById(R.id.label_size_seekbar);
        // Progress 4 stores 1.2 and scales the device profile's icon text size by it. Elsewhere,
        // progress 0 stores 0.8 and the default is 2, which fits 0.8 plus 0.1 per step.
        size.setProgress(4);
        assertEquals(1.2f, prefs.getFloat("ui_desktop_text_size", 0), 1e-6);
        int px = LauncherAppState.getInstance(ctx).getInvariantDeviceProfile().getDeviceProfile(ctx).iconTextSizePx;
        assertEquals(1.2f * px, i.getTextSize(), 0.01);
        a.findViewById(R.id.label_shadow).performClick();
        assertTrue(prefs.getBoolean("ui_desktop_text_shadow", false));
        // Turning the shadow on gives a positive shadow radius; turning single line off allows
        // more than one line.
        assertTrue(i.getShadowRadius() > 0);
        a.findViewById(R.id.label_single_line).performClick();
        assertFalse(prefs.getBoolean("ui_desktop_text_single_lines", true));
        assertNotEquals(1, i.getMaxLines());
        // The colour is saved before hiding, to check that it returns when labels are shown again.
        int colour = i.getCurrentTextColor();
        View visible = a.findViewById(R.id.label_visible);
        visible.performClick();
        assertFalse(prefs.getBoolean("ui_desktop_text_visible", true));
        // Hidden labels use a transparent text colour, and the other label controls stay disabled
        // until labels are visible again.
        assertEquals(Color.TRANSPARENT, i.getCurrentTextColor());
        int[] controls = {R.id.label_shadow, R.id.label_single_line, R.id.label_color, R.id.label_size_seekbar};
        for (int id : controls) assertFalse(a.findViewById(id).isEnabled());
        visible.performClick();
        assertTrue(prefs.getBoolean("ui_desktop_text_visible", false));
        assertEquals(colour, i.getCurrentTextColor());
        for (int id : controls) assertTrue(a.findViewById(id).isEnabled());
    }

    @Test
    public void drawer() {
        // The drawer uses its own keys. The custom background is set to cyan so that Custom
        // differs from the other styles.
        prefs.edit().putFloat("ui_drawer_icon_scale", 0.9f).putInt("pref_drawer_bg_color", Color.CYAN).commit();
        int previewBg = ctx.getColor(R.color.preview_bg);
        // Every style except Blur shows SettingData.getDrawerBgColor as the preview background;
        // Blur shows the preview_bg colour.
        for (String style : new String[] {"Dark", "Transparent", "Light", "Custom", "Blur"}) {
            prefs.edit().putString("pref_drawer_bg_color_style", style).commit();
            Activity a = start("drawer");
            int bg = ((ColorDrawable) a.findViewById(R.id.fragment_container).getBackground()).getColor();
            assertEquals(style, style.equals("Blur") ? previewBg : SettingData.getDrawerBgColor(ctx), bg);
        }
        Activity a = start("drawer");
        // The stored drawer scale of 0.9 is shown as 90 %.
        assertEquals("90 %", ((TextView) a.findViewById(R.id.scale_textview)).getText().toString());
        assertEquals(ctx.getColor(R.color.allapps_icon_text_color), icon(a, 0).getCurrentTextColor());
        int px = LauncherAppState.getInstance(ctx).getInvariantDeviceProfile().getDeviceProfile(ctx).allAppsIconTextSizePx;
        // Drawer labels default to the all-apps text colour and size, not the desktop ones.
        assertEquals(px, icon(a, 0).getTextSize(), 0.01);
        ((SeekBar) a.findViewById(R.id.label_size_seekbar)).setProgress(0);
        assertEquals(0.8f, prefs.getFloat("ui_drawer_text_size", 0), 1e-6);
        a.findViewById(R.id.label_shadow).performClick();
        assertTrue(prefs.getBoolean("ui_drawer_text_shadow", false));
        a.findViewById(R.id.label_single_line).performClick();
        assertFalse(prefs.getBoolean("ui_drawer_text_single_lines", true));
        a.findViewById(R.id.label_visible).performClick();
        assertFalse(prefs.getBoolean("ui_drawer_text_visible", true));
        AlertDialog d = pick(a);
        // Confirming the picker unchanged still stores the drawer colour key, and the drawer path
        // never writes the desktop auto-fit flag.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.contains("ui_drawer_color"));
        assertFalse(prefs.contains("pref_theme_desktop_auto_fit_wallpaper"));
    }

    @Test
    public void defaultsAndPickerCancel() {
        Activity a = start("desktop");
        // With no stored preferences, the defaults are the workspace text colour, size progress 2,
        // no shadow, single line and enabled controls.
        int white = ctx.getColor(R.color.workspace_icon_text_color);
        assertEquals(white, icon(a, 0).getCurrentTextColor());
        assertEquals(2, ((SeekBar) a.findViewById(R.id.label_size_seekbar)).getProgress());
        assertFalse(((CheckedTextView) a.findViewById(R.id.label_shadow)).isChecked());
        assertTrue(((CheckedTextView) a.findViewById(R.id.label_single_line)).isChecked());
        assertEquals(1, icon(a, 0).getMaxLines());
        assertTrue(a.findViewById(R.id.label_shadow).isEnabled());
        AlertDialog d = pick(a);
        EditText hex = d.findViewById(android.R.id.edit);
        assertEquals("FFFFFFFF", hex.getText().toString());
        hex.setText("FF000000");
        // Cancel discards the typed colour: nothing is stored and the swatch stays white.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("ui_desktop_text_color_dark"));
        assertEquals(white, swatch(a));
    }
}
