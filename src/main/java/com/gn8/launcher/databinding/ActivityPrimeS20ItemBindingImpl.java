package com.gn8.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_prime_s20_item, which binds no variables. */
public class ActivityPrimeS20ItemBindingImpl extends NoVariableBinding {

    public ActivityPrimeS20ItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
