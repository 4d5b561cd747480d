package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout flip_widget_item_edit_layout, which binds no variables. */
public class FlipWidgetItemEditLayoutBindingImpl extends NoVariableBinding {

    public FlipWidgetItemEditLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
