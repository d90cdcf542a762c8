package androidx.compose.animation;

import java.util.Arrays;

/**
 * The app's shared hash and string helpers, as their callers use them.
 */
public final class c_2 {

    private c_2() {
    }

    /** One step of a hash: (hash + s.hashCode()) * multiplier. */
    public static int e(int hash, int multiplier, String s) {
        return (s.hashCode() + hash) * multiplier;
    }

    /** first + a + second + b. */
    public static String p(int a, int b, String first, String second) {
        return first + a + second + b;
    }

    /** a + b + c. */
    public static String t(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The builder, then a and b. */
    public static String v(StringBuilder builder, Object a, Object b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** The format filled with the first {@code count} arguments. */
    public static String x(Object[] args, int count, String format, String what) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
