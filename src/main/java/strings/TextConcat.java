package strings;

/**
 * Builds error messages and resource names part by part.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /** A builder holding a, b, c, d and e in that order, for the caller to add more to. */
    public static StringBuilder join(Object a, Object b, Object c, Object d, Object e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** a followed by b, as one string. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
