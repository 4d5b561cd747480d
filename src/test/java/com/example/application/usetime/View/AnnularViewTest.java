/*
 * Renders AnnularView into a 700 x 700 bitmap with native graphics. It checks the slice colours
 * sampled on the ring and the sequence of strings drawn: labels, the folded Other entry, the total
 * and the fixed captions. Each draw installs packages p0, p1, and so on with the given labels,
 * feeds their times in milliseconds to setData, and records every drawText call through an
 * anonymous Canvas subclass.
 */
package com.example.application.usetime.View;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnularViewTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ArrayList<String> texts = new ArrayList<>();
    /**
     * Native graphics mode lets getPixel read what the view actually painted into this bitmap.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
    private final AnnularView view = new AnnularView(app, null);

    /** Draws the chart of these minutes used by packages p0, p1, ... with these labels. */
    private void draw(long[] minutes, String... labels) {
        // The view and bitmap are reused across draws, so clearing texts keeps only the current
        // draw's strings.
        texts.clear();
        ArrayList<Long> times = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < minutes.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "p" + i;
            // Installing the package fills in applicationInfo, whose label is then set so the
            // drawn names come from these labels.
            shadowOf(app.getPackageManager()).installPackage(info);
            info.applicationInfo.nonLocalizedLabel = labels[i];
            // Converts minutes to milliseconds.
            times.add(minutes[i] * 60000);
            names.add(info.packageName);
        }
        view.setData(times, names, false);
        view.showTopTen();
        int spec = MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
    }

    /** The colour on the ring of slices, 200 px from the centre at this angle. */
    private int ring(double degrees) {
        double a = Math.toRadians(degrees);
        // The centre is at 350, 350 and y grows downward, so 90 degrees is straight down and -90
        // is the top.
        return bitmap.getPixel(350 + (int) (200 * Math.cos(a)), 350 + (int) (200 * Math.sin(a)));
    }

    @Test
    public void drawsSlicesFoldsTheRestAndTotal() {
        // 50, 20, 5, 2 and 1 minutes of 78: 231, 92, 23, 9 and 5 degrees from -90.
        draw(new long[] {50, 20, 5, 2, 1}, "A", "B", "C", "D", "E");
        // A spans -90 to 141, B 141 to 233, and C 233 to 256. D and E fold into Other from 256 to
        // 270, which holds 263.
        assertEquals(Color.parseColor("#5885C1"), ring(25));
        assertEquals(Color.parseColor("#B14643"), ring(187));
        assertEquals(Color.parseColor("#ECB831"), ring(245));
        assertEquals(Color.parseColor("#319A6E"), ring(263));
        // The 78-minute total is written as 1 hour 18 mins.
        assertEquals(Arrays.asList("A", "B", "C", "Other", "1 hour 18 mins", "used today",
                "Details"), texts);
    }

    @Test
    public void noFoldLongLabelAndSixtyMinutes() {
        // 240 and 120 degrees: both shown, the second one reaching the top.
        draw(new long[] {40, 20}, "Calculator Pro", "Mail");
        // The second slice spans 150 to 270, so 265 lies just before the top. The long first label
        // is cut to ten characters plus "...", and 60 minutes stays in minutes with a trailing
        // space.
        assertEquals(Color.parseColor("#B14643"), ring(265));
        assertEquals(Arrays.asList("Calculator...", "Mail", "60 mins ", "used today", "Details"),
                texts);
    }

    @Test
    public void refreshReplacesTheData() {
        draw(new long[] {40, 20}, "A", "B");
        // Three slices of 120 degrees and 30 minutes, none of the first 60 kept.
        draw(new long[] {10, 10, 10}, "A", "B", "C");
        // The slices now run -90 to 30, 30 to 150 and 150 to 270. So 90 degrees falls in the
        // second slice and 210 in the third, with the same colour order as the first test.
        assertEquals(Color.parseColor("#B14643"), ring(90));
        assertEquals(Color.parseColor("#ECB831"), ring(210));
        assertEquals(Arrays.asList("A", "B", "C", "30 mins ", "used today", "Details"), texts);
    }
}
