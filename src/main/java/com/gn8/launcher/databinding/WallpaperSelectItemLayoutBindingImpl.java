package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout wallpaper_select_item_layout, which binds no variables. */
public class WallpaperSelectItemLayoutBindingImpl extends NoVariableBinding {

    public WallpaperSelectItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
