/*
 * Builds the colour dialog each time showDialog runs, from the two flags and the start colour as
 * they stand then, so those setters must be called first. Four seek bars hold the colour's parts,
 * and colorOf reads them back whenever the preview, the hex field or the OK button needs the
 * colour. The bars and the hex field drive each other through their listeners, and only OK passes
 * the result on, through callChangeListener.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;

/**
 * A colour setting picked in a dialog: a bar for each of alpha (when enabled), red, green and
 * blue, and a hex field (when enabled). Confirming hands the colour, an Integer, to the change
 * listener.
 */
public class ColorPickerPreference extends Preference {
    private boolean mAlphaSliderEnabled;
    private boolean mHexValueEnabled;
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public void setAlphaSliderEnabled(boolean enable) {
        mAlphaSliderEnabled = enable;
    }

    public void setHexValueEnabled(boolean enable) {
        mHexValueEnabled = enable;
    }

    /** The colour the dialog starts from. */
    public void setColorValue(int color) {
        mValue = color;
    }

    public void showDialog() {
        Context context = getContext();
        // Sixteen dp in pixels, used for the padding and, tripled, for the preview's side; at
        // density 2 that is 32 px of padding and a 96 px preview.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, 0);
        ColorPickerSwatch preview = new ColorPickerSwatch(context);
        layout.addView(preview, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        EditText hex = new EditText(context);
        hex.setId(android.R.id.edit);
        hex.setSingleLine();
        // The field is made even when hidden because the bar listeners write to it either way; it
        // just isn't added to the layout.
        if (mHexValueEnabled) {
            layout.addView(hex);
        }
        // Bars for alpha, red, green, blue; without the alpha bar colours are opaque.
        int[] parts = {mAlphaSliderEnabled ? Color.alpha(mValue) : 255,
                Color.red(mValue), Color.green(mValue), Color.blue(mValue)};
        int[] tints = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};
        // The array is filled in the loop below; colorOf reads all four bars, so nothing may call
        // it before the loop ends.
        SeekBar[] bars = new SeekBar[4];
        // Repaints the preview from the bars' current values.
        Runnable show = () -> preview.setColor(colorOf(bars));
        for (int i = 0; i < 4; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            // The start value is set before the listener is attached, so it fires no callback
            // while later bars are still null.
            bars[i].setProgress(parts[i]);
            bars[i].getProgressDrawable().setTint(tints[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also runs for changes made from the hex field, so the preview follows
                    // what is typed.
                    show.run();
                    // Only a user's move rewrites the field, so typing is not overwritten.
                    if (fromUser) {
                        // Setting the text fires the field's watcher, which sets the bars to the
                        // values they already hold.
                        hex.setText(hexOf(colorOf(bars)));
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The alpha bar is always made but shown only when enabled; hidden, it stays at 255,
            // so every colour it gives is opaque.
            if (i > 0 || mAlphaSliderEnabled) {
                layout.addView(bars[i]);
            }
        }
        // These first updates run before the watcher is attached, so the initial text doesn't feed
        // back into the bars.
        show.run();
        hex.setText(hexOf(colorOf(bars)));
        hex.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Six or eight hex digits move the bars; anything else waits for more typing.
                if (s.toString().matches("[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) {
                    // Eight digits are read as alpha first, so "80FF0000" gives alpha 128, red
                    // 255, green 0, blue 0 (alpha 255 when the alpha bar is off).
                    int color = Color.parseColor("#" + s);
                    int[] typed = {mAlphaSliderEnabled ? Color.alpha(color) : 255,
                            Color.red(color), Color.green(color), Color.blue(color)};
                    for (int i = 0; i < 4; i++) {
                        // These changes reach onProgressChanged with fromUser false, so the
                        // preview updates but the half-typed text is left alone.
                        bars[i].setProgress(typed[i]);
                    }
                }
            }
        });
        // Cancel only closes the dialog; the colour reaches the listener only through OK.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callChangeListener(colorOf(bars)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Each bar runs from 0 to 255, one part of the colour; bars at 255, 255, 128, 0 give
     * 0xFFFF8000.
     */
    private static int colorOf(SeekBar[] bars) {
        return Color.argb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress(),
                bars[3].getProgress());
    }

    /**
     * 0xFFFF8000 becomes "FFFF8000" with alpha and "FF8000" without, since the mask drops the
     * alpha byte.
     */
    private String hexOf(int color) {
        return mAlphaSliderEnabled ? String.format("%08X", color)
                : String.format("%06X", color & 0xFFFFFF);
    }
}
