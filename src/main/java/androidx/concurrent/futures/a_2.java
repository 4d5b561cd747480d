package androidx.concurrent.futures;

public final class a_2 {
    /** a * b * c + d. */
    public static float d(float a, float b, float c, float d) {
        return a * b * c + d;
    }
}
