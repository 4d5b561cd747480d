package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout theme_select_item_layout, which binds no variables. */
public class ThemeSelectItemLayoutBindingImpl extends NoVariableBinding {

    public ThemeSelectItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
