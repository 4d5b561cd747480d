package image;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An RGBA8888 image in a direct buffer, in the form GL texture uploads take. */
public class PixelImage {
    private final int width;
    private final int height;
    private final ByteBuffer pixels;

    public PixelImage(int width, int height) {
        this.width = width;
        this.height = height;
        // Four bytes a pixel: red, green, blue, alpha.
        pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGlInternalFormat() {
        return GLES20.GL_RGBA;
    }

    public int getGlFormat() {
        return GLES20.GL_RGBA;
    }

    public int getGlType() {
        return GLES20.GL_UNSIGNED_BYTE;
    }

    public ByteBuffer getPixels() {
        return pixels;
    }
}
