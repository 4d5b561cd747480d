// Stand-in for the batch of a 2D sprite renderer: draws textures into an android.graphics.Canvas,
// each multiplied by the current tint colour.
package render;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class Canvas2 {
    private final Canvas canvas;
    private final Paint paint = new Paint();

    public Canvas2(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Sets the tint the next draws are multiplied by; channels from 0 to 1. */
    public void setColor(float r, float g, float b, float a) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(r, g, b, a);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Draws the texture's bitmap into the rectangle at (x, y) of size w x h, tinted. */
    public void draw(Texture texture, float x, float y, float w, float h) {
        canvas.drawBitmap(texture.bitmap, null, new RectF(x, y, x + w, y + h), paint);
    }
}
