// Stand-in for the texture of a 2D sprite renderer: holds the image as an android.graphics.Bitmap.
package render;

import android.graphics.Bitmap;

public class Texture {
    final Bitmap bitmap;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
