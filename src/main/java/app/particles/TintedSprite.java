/*
 * A sprite drawn with a per-sprite RGBA tint through a libGDX Batch. The colour comes from an
 * Android packed colour int.
 */
package app.particles;

import android.graphics.Color;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public final class TintedSprite extends Sprite {
    private float alpha;
    private float blue;
    private float green;
    private float red;
    Vector2 pivot;
    float scale = 1.0f;
    final Vector2 origin;
    final Vector2 size;

    public TintedSprite(float x, float y, float w, float h) {
        super(x, y, w, h);
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.alpha = 1.0f;
        this.size = new Vector2(w, h);
        this.origin = new Vector2(x, y);
    }

    public final void draw(Batch batch, Texture texture) {
        batch.setColor(red, green, blue, alpha);
        // The texture is drawn at position with the bounds size fixed in the constructor, so
        // changing width or height afterwards does not change the drawn size.
        batch.draw(texture, position.x, position.y, bounds.width, bounds.height);
        // Reset to opaque white so later draws on this batch are not tinted.
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Only the RGB channels change and alpha is left as it was; each 0 to 255 channel maps to 0 to
     * 1, so 0xFF8000 gives red 1.0, green about 0.502, blue 0.
     */
    public final void setTint(int color) {
        red = Color.red(color) / 255.0f;
        green = Color.green(color) / 255.0f;
        blue = Color.blue(color) / 255.0f;
    }
}
