package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_prime_s20, which binds no variables. */
public class ActivityPrimeS20BindingImpl extends NoVariableBinding {

    public ActivityPrimeS20BindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
