package app.text2;

/**
 * Immutable model holding two string values; the middle constructor argument is not kept.
 */
public final class TextToken {

    /**
     * The category or grouping the token belongs to.
     */
    public final String category;

    /**
     * The value to assign for this text.
     */
    public final String value;

    /**
     * Constructs a new {@code TextToken}.
     *
     * @param category The category or grouping the token belongs to.
     * @param desc     Not stored.
     * @param value    The value to assign for this text.
     */
    public TextToken(final String category, final String desc, final String value) {
        // The desc argument is dropped, so two tokens that differ only in desc hold the same data.
        this.category = category;
        this.value = value;
    }
}
