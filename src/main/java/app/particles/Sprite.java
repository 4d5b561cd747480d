/*
 * Base sprite holding a position, size, velocity and a bounding rectangle built once at
 * construction.
 */
package app.particles;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Sprite {
    public final Vector2 position;
    public float width;
    public float height;
    public final Vector2 velocity;
    public final Rectangle bounds;

    public Sprite(float x, float y, float w, float h) {
        this.width = w;
        this.height = h;
        this.position = new Vector2(x, y);
        // The rectangle is centred on the given point, so x of 100 with w of 20 gives a left edge
        // of 90.
        this.bounds = new Rectangle(x - (w / 2f), y - (h / 2f), w, h);
        this.velocity = new Vector2();
    }
}
