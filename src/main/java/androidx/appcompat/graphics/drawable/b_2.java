package androidx.appcompat.graphics.drawable;

/** String helpers. */
public final class b_2 {

    /** The text followed by the number, e.g. ("n is invalid: ", 0) gives "n is invalid: 0". */
    public static String e(String text, int number) {
        return text + number;
    }
}
