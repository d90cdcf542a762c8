package androidx.core.graphics;

import android.util.Log;
import java.util.HashSet;
import java.util.Map;

/**
 * The app's shared string-building helpers: each joins its arguments in the order its callers
 * write them.
 */
public final class a_2 {

    private a_2() {
    }

    /** a + b + c + d. */
    public static String D(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /** The builder, the class's simple name, then the suffix. */
    public static String g(Class<?> type, StringBuilder builder, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /** The message, then the value it reports. */
    public static String h(Object value, String message) {
        return message + value;
    }

    /** a + b + c + d. */
    public static String k(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /** a + b + c + d + e. */
    public static String n(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** The builder, then a, b, c and d. */
    public static String o(Object a, Object b, Object c, Object d, StringBuilder builder) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /** The builder, then a and b. */
    public static String q(StringBuilder builder, Object a, Object b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** The builder, then a, b and c. */
    public static String r(StringBuilder builder, Object a, Object b, Object c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /** Puts the last column into the map and returns the (empty) foreign key set of the given size. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashSet s(Map columns, String name, Object column, int size) {
        columns.put(name, column);
        return new HashSet(size);
    }

    /** Logs prefix + message at debug level under the tag. */
    public static void y(String prefix, String message, String tag) {
        Log.d(tag, prefix + message);
    }
}
