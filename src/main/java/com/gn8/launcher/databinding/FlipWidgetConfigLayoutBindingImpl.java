package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout flip_widget_config_layout, which binds no variables. */
public class FlipWidgetConfigLayoutBindingImpl extends NoVariableBinding {

    public FlipWidgetConfigLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
