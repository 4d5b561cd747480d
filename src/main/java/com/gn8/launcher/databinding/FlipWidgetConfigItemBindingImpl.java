package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout flip_widget_config_item, which binds no variables. */
public class FlipWidgetConfigItemBindingImpl extends NoVariableBinding {

    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
