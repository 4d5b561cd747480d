package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** A round spot of one colour, edged in grey so that white or clear colours still show. */
public class ColorPickerSwatch extends View {

    public ColorPickerSwatch(Context context) {
        this(context, null);
    }

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        GradientDrawable spot = new GradientDrawable();
        spot.setShape(GradientDrawable.OVAL);
        spot.setColor(color);
        spot.setStroke(Math.round(getResources().getDisplayMetrics().density), 0xFF9E9E9E);
        setBackground(spot);
    }

    /** A disabled swatch is drawn faded. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1 : 0.38f);
    }
}
