/*
 * Checks that TintedSprite.draw sets the batch colour from its tint, draws at its bounds and then
 * restores white. A dynamic proxy records each Batch call to make this visible.
 */
package app.particles;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TintedSpriteTest {
    @Test
    public void drawsTintedAtPositionWithBoundsSizeThenResetsToWhite() {
        List<String> calls = new ArrayList<>();
        // The proxy logs each method name with its arguments and returns null. Only void Batch
        // methods can be called through it, because a null return for a primitive type would
        // throw.
        Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        TintedSprite sprite = new TintedSprite(4, 6, 8, 10);
        // The tint has alpha 0x40, red 255, green 128 and blue 0, so green reaches setColor as
        // 128/255.
        sprite.setTint(0x40FF8000);
        sprite.draw(batch, null);
        // The colour's alpha is ignored; the draw uses the bounds' size.
        assertEquals(Arrays.asList("setColor[1.0, " + 128 / 255f + ", 0.0, 1.0]", "draw[null, 4.0, 6.0, 8.0, 10.0]",
                "setColor[1.0, 1.0, 1.0, 1.0]"), calls);
    }
}
