package geometry;

/** A rectangle by its corner (x, y) and size. */
public class Rect2 {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
