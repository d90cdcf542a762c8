package common.text.builder.util;

/**
 * Starts a StringBuilder with the given text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
