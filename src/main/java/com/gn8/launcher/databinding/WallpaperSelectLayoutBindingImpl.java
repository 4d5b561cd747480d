package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout wallpaper_select_layout, which binds no variables. */
public class WallpaperSelectLayoutBindingImpl extends NoVariableBinding {

    public WallpaperSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
