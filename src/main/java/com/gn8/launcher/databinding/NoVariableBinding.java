/*
 * Gives the layout bindings that bind no variables one base that answers every data binding
 * callback with nothing to do. It accepts no variable, ignores field changes and never has
 * bindings pending.
 */
package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of a layout that binds no variables: there is nothing to set or execute. */
abstract class NoVariableBinding extends ViewDataBinding {

    NoVariableBinding(DataBindingComponent component, View root) {
        // Zero local fields to observe, as nothing is bound.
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
