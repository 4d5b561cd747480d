package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout theme_select_layout, which binds no variables. */
public class ThemeSelectLayoutBindingImpl extends NoVariableBinding {

    public ThemeSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
