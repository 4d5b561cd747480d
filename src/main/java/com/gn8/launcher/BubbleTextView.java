package com.gn8.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** An app icon with its label below it. */
public class BubbleTextView extends TextView {
    /** Icon side in dp at scale 1. */
    private static final int BASE_ICON_SIZE_DP = 48;
    private static final int SHADOW_COLOR = 0x8C000000;

    private final float mDensity;
    private Drawable mIcon;
    private float mIconScale = 1;
    /** The label colour while the label shows; a hidden label is drawn transparent. */
    private int mTextColor;
    private boolean mTextHidden;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextColor = getCurrentTextColor();
    }

    /** Shows the app's title, and its icon above it. */
    public void applyFromApplicationInfo(AppInfo info) {
        setText(info.title);
        mIcon = info.icon;
        updateIconScale(mIconScale);
    }

    /** Sizes the icon to the base size times scale. */
    public void updateIconScale(float scale) {
        mIconScale = scale;
        if (mIcon != null) {
            int size = Math.round(BASE_ICON_SIZE_DP * mDensity * scale);
            mIcon.setBounds(0, 0, size, size);
            setCompoundDrawables(null, mIcon, null, null);
        }
    }

    public void setShadow(boolean shadow) {
        setShadowLayer(shadow ? 2 * mDensity : 0, 0, shadow ? mDensity : 0, SHADOW_COLOR);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(mTextHidden ? Color.TRANSPARENT : color);
    }

    /** Hides the label by drawing it transparent, keeping its colour for when it shows again. */
    public void setTextVisibility(boolean visible) {
        mTextHidden = !visible;
        super.setTextColor(visible ? mTextColor : Color.TRANSPARENT);
    }
}
