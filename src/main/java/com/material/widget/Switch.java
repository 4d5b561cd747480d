package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a click toggles it and tells the listener. */
public class Switch extends View {
    private static final int TRACK_ON = 0xFF80CBC4;
    private static final int THUMB_ON = 0xFF009688;
    private static final int TRACK_OFF = 0xFFBDBDBD;
    private static final int THUMB_OFF = 0xFFF5F5F5;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Sets the state without telling the listener. */
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!mChecked);
        if (mListener != null) {
            mListener.onCheckedChanged(mChecked);
        }
        return super.performClick();
    }

    /** A rounded track and a round thumb at its right end when on, its left end when off. */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2, track = h / 4;
        // A disabled switch is drawn faded.
        int alpha = isEnabled() ? 255 : 97;
        mPaint.setColor(mChecked ? TRACK_ON : TRACK_OFF);
        mPaint.setAlpha(alpha);
        canvas.drawRoundRect(r / 2, r - track, w - r / 2, r + track, track, track, mPaint);
        mPaint.setColor(mChecked ? THUMB_ON : THUMB_OFF);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(mChecked ? w - r : r, r, r * 0.8f, mPaint);
        if (!mChecked) {
            // A light thumb needs an edge to show on a light background.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(TRACK_OFF);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(r, r, r * 0.8f, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }
}
