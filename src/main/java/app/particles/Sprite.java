package app.particles;

import geometry.Rect2;
import geometry.Vec2;

public class Sprite {
    public final Vec2 position;
    public float width;
    public float height;
    public final Vec2 velocity;
    public final Rect2 bounds;

    public Sprite(float x, float y, float w, float h) {
        this.width = w;
        this.height = h;
        this.position = new Vec2(x, y);
        // Bounds are centred on (x, y): x = 10, w = 4 puts the left edge at 8.
        this.bounds = new Rect2(x - (w / 2f), y - (h / 2f), w, h);
        this.velocity = new Vec2();
        new Vec2();
    }
}
