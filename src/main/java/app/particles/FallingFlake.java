/*
 * Respawns a flake at a random spot in the middle half of the screen's height, with fresh random
 * speed, opacity and size, and marks it active again.
 */
package app.particles;

import java.util.Random;

final class FallingFlake extends Flake {
    @Override
    protected final void respawn() {
        Random random = new Random();
        // Uniform x from 0 to FlakeArea.width.
        position.x = random.nextFloat() * FlakeArea.width;
        float fraction = random.nextFloat();
        float quarterHeight = FlakeArea.height / 4.0f;
        // The y range runs from one quarter to three quarters of FlakeArea.height; with a height
        // of 800 that gives 200 to 600.
        position.y = quarterHeight * 2.0f * fraction + quarterHeight;
        anchor.x = position.x;
        anchor.y = position.y;
        // Horizontal speed falls in 10 to 80 and vertical speed in 5 to 20, so every flake moves
        // right and toward larger y.
        float speedX = random.nextFloat() * 70.0f + 10.0f;
        float speedY = random.nextFloat() * 15.0f + 5.0f;
        velocity.x = speedX;
        velocity.y = speedY;
        initialVelocity.x = velocity.x;
        initialVelocity.y = velocity.y;
        velocity2.x = 0.0f;
        velocity2.y = 0.0f;
        sway = random.nextFloat() * 0.6f + 0.4f;
        // Opacity falls in 0.6 to 1.0 and scale in 0.4 to 2.0.
        float fade = random.nextFloat() * 0.4f + 0.6f;
        float flakeScale = random.nextFloat() * 1.6f + 0.4f;
        sway = 0.0f;
        drift = 0.0f;
        // Setting fadeTarget and alpha to the same value means the flake starts already at its
        // target opacity.
        fadeTarget = fade;
        alpha = fade;
        spin = 0.0f;
        scale = flakeScale;
        active = true;
    }

    FallingFlake(float x, float y, float w, float h) {
        super(x, y, w, h);
    }
}
