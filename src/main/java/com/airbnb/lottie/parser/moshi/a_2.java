package com.airbnb.lottie.parser.moshi;

/**
 * How each ASCII character is written inside a JSON string: e[c] is its escape, or null when the
 * character is written as it is. Control characters, the quote and the backslash are escaped.
 */
public final class a_2 {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i < 0x20; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private a_2() {
    }
}
