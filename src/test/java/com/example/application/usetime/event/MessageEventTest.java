/*
 * Checks that MessageEvent collects animation values as PropertyValuesHolders in call order, with
 * scale adding both scaleX and scaleY. An event built from text rejects every animation call, and
 * build, with a ClassCastException.
 */
package com.example.application.usetime.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.animation.PropertyValuesHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageEventTest {
    @Test
    public void buildsHoldersInOrderAndRejectsTextEvents() {
        MessageEvent event = new MessageEvent();
        event.translationY(1);
        event.scale(2);
        event.translationX(3);
        assertArrayEquals(new String[] {"translationY", "scaleX", "scaleY", "translationX"},
                Arrays.stream(event.build()).map(PropertyValuesHolder::getPropertyName).toArray());
        MessageEvent text = new MessageEvent("text");
        // Each call runs on its own, so every one of them must throw independently.
        for (ThrowingRunnable call : new ThrowingRunnable[] {
                () -> text.translationX(1), () -> text.translationY(1), () -> text.scale(1), text::build}) {
            assertThrows(ClassCastException.class, call);
        }
    }
}
