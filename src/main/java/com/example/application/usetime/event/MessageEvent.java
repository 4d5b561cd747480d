/*
 * Holds either a text message or a list of property animation values that is built step by step
 * and returned as an array. The no-argument constructor makes the list that translationX,
 * translationY, scale and build cast to, so those calls need that constructor; after the String
 * one the cast throws ClassCastException.
 */
package com.example.application.usetime.event;

import android.animation.PropertyValuesHolder;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public final class MessageEvent {

    private Serializable mMessage;

    public MessageEvent(String message) {
        mMessage = message;
    }

    public MessageEvent() {
        mMessage = new ArrayList<>();
    }

    public void translationX(float value) {
        ((ArrayList<PropertyValuesHolder>)mMessage).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, value));
    }

    public void translationY(float value) {
        ((ArrayList<PropertyValuesHolder>)mMessage).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, value));
    }

    /**
     * One value sets both X and Y scale, adding two holders.
     */
    public void scale(float value) {
        ((ArrayList<PropertyValuesHolder>)mMessage).add(PropertyValuesHolder.ofFloat(View.SCALE_X, value));
        ((ArrayList<PropertyValuesHolder>)mMessage).add(PropertyValuesHolder.ofFloat(View.SCALE_Y, value));
    }

    public PropertyValuesHolder[] build() {
        return ((ArrayList<PropertyValuesHolder>)mMessage)
                .toArray(new PropertyValuesHolder[((ArrayList<PropertyValuesHolder>)mMessage).size()]);
    }
}
