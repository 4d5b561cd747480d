package app.particles;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import render.Canvas2;
import render.Texture;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TintedSpriteTest {
    @Test
    public void drawsTintedAtPositionWithBoundsSizeThenResetsToWhite() {
        Bitmap white = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        Texture texture = new Texture(white);
        Bitmap out = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Canvas2 canvas = new Canvas2(new Canvas(out));
        TintedSprite sprite = new TintedSprite(4, 6, 8, 10);
        sprite.setTint(0x40FF8000);
        sprite.draw(canvas, texture);
        // Opaque orange over x 4 to 11, y 6 to 15; the colour's alpha is ignored.
        for (int[] p : new int[][] {{4, 6}, {11, 15}}) {
            int pixel = out.getPixel(p[0], p[1]);
            assertEquals(0xFFFF0000, pixel & 0xFFFF00FF);
            assertEquals(128, Color.green(pixel), 1);
        }
        for (int[] p : new int[][] {{3, 5}, {12, 16}}) {
            assertEquals(0, out.getPixel(p[0], p[1]));
        }
        canvas.draw(texture, 0, 0, 2, 2);
        assertEquals(Color.WHITE, out.getPixel(0, 0));
    }
}
