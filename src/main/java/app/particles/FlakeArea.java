package app.particles;

/** The size of the area the flakes fall in, set by whoever sizes that area. */
public final class FlakeArea {
    public static float width;
    public static float height;
}
