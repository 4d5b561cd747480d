/*
 * Shows a screen for adjusting how launcher icons and their labels look, either on the desktop or
 * in the app drawer, depending on the AppearanceType extra that started it. onCreate picks one set
 * of preference keys for that mode, reads each stored value, and applies it to a row of preview
 * icons that are filled with the first installed apps. Each control's listener writes its new
 * value back under the same key and updates the previews at once, so the previews always show what
 * has been saved. The label-visibility switch also enables or disables the other label controls.
 */
package com.gn8.launcher.setting;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.util.AppHelpers;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.gn8.launcher.AllAppsList;
import com.gn8.launcher.BubbleTextView;
import com.gn8.launcher.DeviceProfile;
import com.gn8.launcher.LauncherAppState;
import com.gn8.launcher.setting.data.SettingData;
import com.material.widget.Switch;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import launcher.launcher.note.R;

public class IconLayoutActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    Context mContext;
    DeviceProfile mDeviceProfile;
    /**
     * 1 selects the desktop preference keys and desktop text size; 0 selects the drawer keys,
     * drawer text size and drawer background.
     */
    int mLayoutType = 1;
    TextView mIconSizeTextView;
    private AppCompatSeekBar mIconSizeSeekBar;

    private ViewGroup mcontainerView;

    private LinearLayout mPreviewIconParent;
    /**
     * Raw list holding the preview BubbleTextViews, in the order they appear in the layout; every
     * loop below casts it back to ArrayList<BubbleTextView>.
     */
    ArrayList mIcons = new ArrayList<>();

    ColorPickerSwatch mLabelColorSwatch;
    AppCompatSeekBar mLabelSizeSeekBar;

    private View mLabelShadowContainer;
    private View mLabelSingleContainer;
    AppCompatCheckedTextView mLabelShadowCheckBox;
    AppCompatCheckedTextView mLabelSingleLineCheckBox;
    private Switch mLabelVisibleSwitch;

    private Toolbar mToolbar;

    private AllAppsList mAppsList;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.icon_layout_activity);

        // The application context is used for most preference reads and writes, so the listeners
        // do not depend on the activity's own context.
        mContext = getApplicationContext();
        LauncherAppState instance = LauncherAppState.getInstance(mContext);
        mDeviceProfile = instance.getInvariantDeviceProfile().getDeviceProfile(mContext);
        float density = getResources().getDisplayMetrics().density;

        // The starting intent must carry extras. An AppearanceType of exactly "desktop" selects
        // desktop mode; any other value, including a missing one, selects drawer mode.
        if(TextUtils.equals("desktop", getIntent().getExtras().getString("AppearanceType"))){
            mLayoutType = 1;
        }else{
            mLayoutType = 0;
        }

        mToolbar = findViewById(R.id.toolbar);
        mcontainerView = findViewById(R.id.fragment_container);
        mPreviewIconParent = findViewById(R.id.preview_icons);

        // Every child of preview_icons must be a BubbleTextView, or the cast throws.
        for (int i = 0; i < mPreviewIconParent.getChildCount(); i++) {
            mIcons.add((BubbleTextView) mPreviewIconParent.getChildAt(i));
        }

        if(mLayoutType == 0){
            String style= SettingData.getDrawerBgColorStyle( IconLayoutActivity.this);
            int color=SettingData.getDrawerBgColor(IconLayoutActivity.this);
            // The drawer colour is applied only for these four styles; any other style leaves the
            // layout's own background.
            if (TextUtils.equals(style, "Dark")||TextUtils.equals(style, "Transparent")||TextUtils.equals(style, "Light")||TextUtils.equals(style, "Custom")){

                mcontainerView.setBackgroundColor(color);
            }
        }

        mIconSizeSeekBar = findViewById(R.id.scale_seekbar);
        Switch scaleSwitch = findViewById(R.id.scale_switch);
        mIconSizeTextView = findViewById(R.id.scale_textview);

        mLabelVisibleSwitch = findViewById(R.id.label_visible);
        mLabelSizeSeekBar = findViewById(R.id.label_size_seekbar);
        mLabelSingleContainer= findViewById(R.id.label_single_line_frame);
        mLabelShadowContainer = findViewById(R.id.label_shadow_frame);
        mLabelShadowCheckBox = findViewById(R.id.label_shadow);
        mLabelSingleLineCheckBox = findViewById(R.id.label_single_line); 
        mLabelColorSwatch = findViewById(R.id.label_color);


        mToolbar.setTitle(getTitle());
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        mAppsList = instance.getModel().mBgAllAppsList;
        // Fills min(apps, previews) icons with the first apps in list order. With an empty list,
        // the previews keep their layout content.
        if (mAppsList.data.size() > 0) {
            for (int i = 0; i < mAppsList.data.size()&&i < mIcons.size(); i++) {
                ((BubbleTextView) mIcons.get(i)).applyFromApplicationInfo(mAppsList.data.get(i));
            }
        }

        String scaleKey;
        if(mLayoutType == 1){
            scaleKey = "ui_desktop_icon_scale";
        }else{
            scaleKey = "ui_drawer_icon_scale";
        }

        final float iconScale = AppHelpers.getFloatCustomDefault(mContext,scaleKey);

        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.updateIconScale(iconScale);
        }

        // Seek bar progress 0 corresponds to an icon scale of 80 %; rounded, as a stored 1.05
        // reads back as 104.99999 %
        int iconScaleProgress = Math.round(iconScale * 100) - 80;
        // The progress is set before the listener is attached, so this initial value is not
        // written back to preferences. For example, a stored 1.2 gives round(120) - 80 = 40.
        mIconSizeSeekBar.setProgress(iconScaleProgress);
        mIconSizeTextView.setText((iconScaleProgress + 80) + " %");
        mIconSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                mIconSizeTextView.setText((progress + 80) + " %");
                // For example, progress 25 gives (25 + 80) * 0.01 = 1.05, which is saved and
                // applied to every preview.
                float scale = (float) (((progress + 80) * 0.01));
                AppHelpers.putFloat(mContext, scaleKey, scale);

                for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                    iconView.updateIconScale(scale);
                }

            }

            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int color;
        String colorKey;

        if(mLayoutType == 1){
            // The resource colour is only the fallback for when colorKey has no stored value.
            color = ContextCompat.getColor(mContext, R.color.workspace_icon_text_color);
            colorKey = "ui_desktop_text_color_dark";
        }else{
            color = ContextCompat.getColor(mContext, R.color.allapps_icon_text_color);
            colorKey = "ui_drawer_color";
        }

        final int color_value =  AppHelpers.getIntCustomDefault(
                mContext, color,colorKey);
        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.setTextColor(color_value);
        }
        mLabelColorSwatch.setColor(color_value);

        mLabelColorSwatch.setOnClickListener((view)-> {
            String key = "ui_dock_background_color";
            // The picker is built on the activity rather than mContext because it opens a dialog.
            // Its initial colour is read again from preferences on each click, so it reflects
            // earlier picks made in this screen.
            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(IconLayoutActivity.this);
            colorPickerPreference.setKey(key);
            colorPickerPreference.setAlphaSliderEnabled(true);
            colorPickerPreference.setHexValueEnabled(true);
            colorPickerPreference.setColorValue(AppHelpers.getIntCustomDefault(
                    IconLayoutActivity.this, color,colorKey));
            colorPickerPreference.showDialog();
            colorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public final boolean onPreferenceChange(Preference preference, Object color) {
                    // The picker reports an Integer, which is unboxed here.
                    final int pickedColor = (int) color;
                    LauncherPrefs.putInt(IconLayoutActivity.this, pickedColor,colorKey);
                    mLabelColorSwatch.setColor(pickedColor);
                    // Picking a desktop label colour also turns off the desktop
                    // auto-fit-to-wallpaper preference.
                    if (TextUtils.equals(colorKey,"ui_desktop_text_color_dark")) {
                        LauncherPrefs.putBoolean(IconLayoutActivity.this, "pref_theme_desktop_auto_fit_wallpaper", false);
                    }
                    for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                        iconView.setTextColor(pickedColor);
                    }
                    return true;
                }
            });
        });

        String textSizeKey;
        Context context;
        if(mLayoutType == 1){
            context = this.mContext;
            textSizeKey = "ui_desktop_text_size";
        }else{
            context = this.mContext;
            textSizeKey = "ui_drawer_text_size";
        }

        final float labelSize =  AppHelpers.getFloatCustomDefault(context,textSizeKey);

        // The stored value is a factor applied to the device profile's base label size. For
        // example, 1.2 times a base of 12 px gives 14.4 px.
        float textSize = (labelSize) * (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);

        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.setTextSize(COMPLEX_UNIT_PX, textSize);
        }
        // Seek bar progress 0 corresponds to a label size factor of 0.8
        mLabelSizeSeekBar.setProgress((int) (((labelSize * 10) - 8)));
        mLabelSizeSeekBar.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping above: progress 4 gives (4 + 8) * 0.1 = 1.2.
                float scale = (progress + 8) * 0.1F;
                AppHelpers.putFloat(mContext,textSizeKey, scale);
                float size =  scale * (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);
                for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                    iconView.setTextSize(COMPLEX_UNIT_PX, size);
                }

            }

            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        String shadowKey;
        if(mLayoutType == 1){
            shadowKey = "ui_desktop_text_shadow";
            context = this.mContext;
        }else{
            shadowKey = "ui_drawer_text_shadow";
            context = this.mContext;
        }

        // Shadow is off when no value is stored.
        final boolean labelShadow =  AppHelpers.getBooleanCustomDefault(context,shadowKey,false);
        mLabelShadowCheckBox.setChecked(labelShadow);
        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.setShadow(labelShadow);
        }
        mLabelShadowCheckBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                // AppCompatCheckedTextView does not toggle itself on click, so the click handler
                // flips the state here and then reads it back to save and apply it.
                mLabelShadowCheckBox.setChecked(!mLabelShadowCheckBox.isChecked());
                LauncherPrefs.putBoolean(mContext, shadowKey,mLabelShadowCheckBox.isChecked());
                boolean isLabelsShadow = mLabelShadowCheckBox.isChecked();
                for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                    iconView.setShadow(isLabelsShadow);
                }

            }
        });

        String singleLineKey;
        if(mLayoutType == 1){
            singleLineKey = "ui_desktop_text_single_lines";

        }else{
            singleLineKey = "ui_drawer_text_single_lines";
        }
        // Single-line labels default to on when no value is stored.
        final boolean labelSingleLines =  AppHelpers.getBooleanCustomDefault(mContext,singleLineKey,true);
        mLabelSingleLineCheckBox.setChecked(labelSingleLines);
        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.setSingleLine(labelSingleLines);
        }
        mLabelSingleLineCheckBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Toggled by hand for the same reason as the shadow box. The new state is saved
                // under the desktop or drawer key chosen above.
                mLabelSingleLineCheckBox.setChecked(!mLabelSingleLineCheckBox.isChecked());
                boolean isLabelSingleLines = mLabelSingleLineCheckBox.isChecked();
                LauncherPrefs.putBoolean(mContext, singleLineKey,isLabelSingleLines);
                for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                    iconView.setSingleLine(isLabelSingleLines);
                }
            }
        });

        String visibleKey;
        if(mLayoutType == 1){
            visibleKey = "ui_desktop_text_visible";

        }else{
            visibleKey = "ui_drawer_text_visible";

        }
        // Labels default to visible when no value is stored.
        final boolean iconLabelVisible =  AppHelpers.getBooleanCustomDefault(mContext,visibleKey,true);
        mLabelVisibleSwitch.setChecked(iconLabelVisible);
        for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
            iconView.setTextVisibility(iconLabelVisible);
        }

        mLabelVisibleSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheckedBoolean) {
                // Hiding labels also disables the shadow, single-line, colour and size controls.
                // The icon size bar stays enabled.
                LauncherPrefs.putBoolean(mContext,visibleKey ,isCheckedBoolean);
                for (BubbleTextView iconView : (ArrayList<BubbleTextView>) mIcons) {
                    iconView.setTextVisibility(isCheckedBoolean);
                }
                mLabelShadowCheckBox.setEnabled(isCheckedBoolean);
                mLabelSingleLineCheckBox.setEnabled(isCheckedBoolean);
                mLabelColorSwatch.setEnabled(isCheckedBoolean);
                mLabelSizeSeekBar.setEnabled(isCheckedBoolean);
            }
        });
        // This initial enabled state mirrors what the switch listener does, so a stored "hidden"
        // value starts with the label controls already disabled.
        mLabelShadowCheckBox.setEnabled(iconLabelVisible);
        mLabelSingleLineCheckBox.setEnabled(iconLabelVisible);
        mLabelColorSwatch.setEnabled(iconLabelVisible);
        mLabelSizeSeekBar.setEnabled(iconLabelVisible);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Passing 0 for both animations suppresses the exit transition, matching the call made in
        // onCreate.
        overridePendingTransition(0, 0);
        // Pairs with MobclickAgent.onResume in onResume so the analytics agent sees each visible
        // period of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
