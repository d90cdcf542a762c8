// Stand-in for the messaging SDK's layout text style (the SDK is served by no registry): a style
// named in a layout's JSON, such as "underline".
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonException;

import java.util.Locale;

public enum TextStyle {
    BOLD("bold"),
    ITALIC("italic"),
    UNDERLINE("underline");

    private final String value;

    TextStyle(String value) {
        this.value = value;
    }

    /** An unknown name throws JsonException. */
    public static TextStyle from(String value) throws JsonException {
        for (TextStyle style : values()) {
            if (style.value.equals(value == null ? null : value.toLowerCase(Locale.ROOT))) {
                return style;
            }
        }
        throw new JsonException("Unknown Text Style value: " + value);
    }
}
