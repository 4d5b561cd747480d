package app.particles;

import android.graphics.Color;

import geometry.Vec2;
import render.Canvas2;
import render.Texture;

public final class TintedSprite extends Sprite {
    private float alpha;
    private float blue;
    private float green;
    private float red;
    Vec2 pivot;
    float scale = 1.0f;
    final Vec2 origin;
    final Vec2 size;

    public TintedSprite(float x, float y, float w, float h) {
        super(x, y, w, h);
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.alpha = 1.0f;
        this.size = new Vec2(w, h);
        this.origin = new Vec2(x, y);
    }

    public final void draw(Canvas2 canvas, Texture texture) {
        canvas.setColor(red, green, blue, alpha);
        // Drawn at position with the bounds' size, not the size field.
        canvas.draw(texture, position.x, position.y, bounds.width, bounds.height);
        // Reset to opaque white so later draws on this canvas are not tinted.
        canvas.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Only the RGB channels are read; the colour's alpha is ignored and alpha keeps its value.
     * 0xFF8000 gives red 1.0, green about 0.5, blue 0.
     */
    public final void setTint(int color) {
        red = Color.red(color) / 255.0f;
        green = Color.green(color) / 255.0f;
        blue = Color.blue(color) / 255.0f;
    }
}
