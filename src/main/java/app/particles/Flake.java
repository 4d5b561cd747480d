/*
 * Holds the motion, fade, scale and wobble state of one snow flake on top of Sprite's position and
 * velocity. The constructor sets defaults and then randomizes the flake's first spawn.
 * recycleIfOffscreen calls the subclass's respawn once the flake has drifted past the side margins
 * or below the bottom edge.
 */
package app.particles;

import java.util.Random;

import com.badlogic.gdx.math.Vector2;

public class Flake extends Sprite {
    float  alpha;
    final Vector2 anchor;
    Vector2 velocity2;
    float scale;
    float sway;
    double elapsed;

    float sizeFactor;
    final Vector2 origin;
    float gravity;
    float drag;
    Vector2 acceleration;
    float wobbleRange;
    float turbulence;
    boolean active;
    float startScale;
    float endScale;
    float startAlpha;
    float drift;
    final Vector2 initialVelocity;
    float fadeTarget;
    float spin;
    final Vector2 center;

    // Implemented by subclasses.
    protected void respawn() {
        // A subclass that does not override this throws NullPointerException here.
        throw null;
    }

    public Flake(float x, float y, float w, float h) {
        super(x, y, w, h);
        gravity = 2.0f;
        drag = 0.92f;
        velocity2 = new Vector2();
        origin = new Vector2(x, y);
        anchor = new Vector2(x, y);
        acceleration = new Vector2();
        wobbleRange = 10.0f;
        turbulence = 0.1f;
        active = false;
        startScale = 1.0f;
        endScale = 1.0f;
        startAlpha = 1.0f;
        sway = 1.0f;
        drift = 1.0f;
        initialVelocity = new Vector2(0.0f, 0.0f);
        fadeTarget = 1.0f;
        alpha = 0.0f;
        scale = 0.0f;
        spin = 0.0f;
        sizeFactor = 1.0f;
        center = new Vector2(w / 2f, h / 2f);
        // Initial spawn state; every flake is created as a FallingFlake.
        FallingFlake flake = (FallingFlake) this;
        Random random = new Random();
        // The anchor is set from the position Sprite built from x and y, so it equals the spawn
        // point.
        flake.anchor.set(flake.position);
        float speedX = random.nextFloat() * 70.0f + 10.0f;
        float speedY = random.nextFloat() * 15.0f + 5.0f;
        flake.velocity.x = speedX;
        flake.velocity.y = speedY;
        flake.initialVelocity.x = flake.velocity.x;
        flake.initialVelocity.y = flake.velocity.y;
        // nextInt(6) yields 0 to 5, so wobbleRange is a whole number from 6 to 11.
        flake.wobbleRange = random.nextInt(6) + 6.0f;
        flake.sway = random.nextFloat() * 0.6f + 0.4f;
        float fade = random.nextFloat() * 0.4f + 0.6f;
        float flakeScale = random.nextFloat() * 1.6f + 0.4f;
        flake.sway = 0.0f;
        flake.drift = 0.0f;
        flake.fadeTarget = fade;
        flake.alpha = fade;
        flake.spin = 0.0f;
        flake.scale = flakeScale;
        flake.active = true;
    }

    /**
     * Only the sides and the bottom are checked, which fits velocity.y being set positive at every
     * spawn; a flake above the top is never recycled here.
     */
    protected final void recycleIfOffscreen() {
        // The side margin is 1.5 times half the sprite width, scaled by sizeFactor; with w of 20
        // and sizeFactor of 1, a flake respawns once x is below -15 or above FlakeArea.width + 15.
        if (position.x < (-center.x) * sizeFactor * 1.5f || position.x > center.x * sizeFactor * 1.5f + FlakeArea.width) {
            respawn();
        }
        // The bottom margin is half the sprite height times sizeFactor; if both checks match,
        // respawn runs twice in one call.
        if (position.y > (center.y * sizeFactor) + FlakeArea.height) {
            respawn();
        }
    }
}
