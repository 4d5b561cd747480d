package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout flip_widget_config_item, which binds no variables. */
public class FlipWidgetConfigItemBindingImpl extends ViewDataBinding {

    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
