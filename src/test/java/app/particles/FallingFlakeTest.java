/*
 * Checks that a FallingFlake keeps its position when it sits exactly on the edge limits. Once it
 * passes the left, right or bottom limit, it respawns inside the area with fresh velocity, alpha
 * and scale. FlakeArea's width and height are static, so the test sets them before building the
 * flake.
 */
package app.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FallingFlakeTest {
    private static void assertIn(float low, float value, float high) {
        assertTrue(value + " out of range", low <= value && value <= high);
    }

    private static void assertSpawned(Flake flake) {
        assertIn(10, flake.velocity.x, 80);
        assertIn(5, flake.velocity.y, 20);
        assertIn(0.6f, flake.alpha, 1);
        // A spawned flake starts with its alpha already equal to its fade target.
        assertEquals(flake.fadeTarget, flake.alpha, 0);
        assertIn(0.4f, flake.scale, 2);
    }

    private static void recycleAt(Flake flake, float[] p) {
        flake.position.x = p[0];
        flake.position.y = p[1];
        flake.recycleIfOffscreen();
    }

    @Test
    public void respawnsInsideTheAreaOncePastAnEdge() {
        FlakeArea.width = 400;
        FlakeArea.height = 800;
        // A 16 x 16 flake leaves at x < -12, x > 412 or y > 808.
        FallingFlake flake = new FallingFlake(100, 100, 16, 16);
        assertSpawned(flake);
        // Points exactly on the limits leave the position unchanged.
        for (float[] p : new float[][] {{-12, 808}, {412, 0}}) {
            recycleAt(flake, p);
            assertEquals(p[0], flake.position.x, 0);
            assertEquals(p[1], flake.position.y, 0);
        }
        // Points one unit past each limit cause a respawn with y in the middle half of the height,
        // 200 to 600 of 800.
        for (float[] p : new float[][] {{-13, 100}, {413, 100}, {100, 809}}) {
            recycleAt(flake, p);
            assertIn(0, flake.position.x, 400);
            assertIn(200, flake.position.y, 600);
            assertSpawned(flake);
        }
    }
}
