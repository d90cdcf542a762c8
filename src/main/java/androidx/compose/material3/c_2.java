package androidx.compose.material3;

import java.util.List;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;

/**
 * The app's shared string, list and property helpers, as their callers use them.
 */
public final class c_2 {

    private c_2() {
    }

    /** Appends a, b, c and d to the builder. */
    public static void B(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /** Appends a, b and c to the builder. */
    public static void C(StringBuilder builder, Object a, Object b, Object c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /** The element {@code fromEnd} places from the end (1 is the last). */
    public static Object f(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }

    /** The string less {@code start} leading and {@code end} trailing characters. */
    public static String i(int end, int start, String s) {
        return s.substring(start, s.length() - end);
    }

    /** The builder, then the colour as six upper-case hex digits (0x1A73E8 gives 1A73E8). */
    public static String j(int color, StringBuilder builder) {
        builder.append(String.format("%06X", color));
        return builder.toString();
    }

    /** a + b. */
    public static String m(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** first + a + middle + b + last. */
    public static String n(String first, String middle, String last, Object a, Object b) {
        return first + a + middle + b + last;
    }

    /** The builder, then a and the number. */
    public static String q(StringBuilder builder, Object a, int number) {
        builder.append(a);
        builder.append(number);
        return builder.toString();
    }

    /** A new builder that starts with s. */
    public static StringBuilder t(String s) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        return builder;
    }

    /** The mutable property of the class with the given name and getter signature. */
    public static KMutableProperty1 y(Class<?> owner, String name, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
