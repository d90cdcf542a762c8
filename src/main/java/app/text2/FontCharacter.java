package app.text2;

import java.util.ArrayList;

/**
 * Immutable data model that represents a single character (glyph).
 */
public final class FontCharacter {

    /**
     * The character represented.
     */
    public final char character;

    /**
     * The font family name.
     */
    public final String family;

    /**
     * The style of the font for this character.
     */
    public final String style;

    /**
     * The size of the glyph.
     */
    public final double glyphSize;

    /**
     * The shapes that compose this character.
     */
    public final ArrayList shapes;

    /**
     * Constructs a new {@code FontCharacter}.
     *
     * @param shapes    The shapes forming the character.
     * @param character The character.
     * @param glyph     The size of the glyph.
     * @param family    The font family name.
     * @param style     The font style.
     */
    public FontCharacter(
            final ArrayList shapes,
            final char character,
            final double glyph,
            final String family,
            final String style) {
        // The shapes list is stored by reference, so later changes the caller makes to it show
        // through this object.
        this.shapes = shapes;
        this.character = character;
        this.glyphSize = glyph;
        this.family = family;
        this.style = style;
    }

    /**
     * Computes a hash for given character attributes.
     *
     * @param character The character code.
     * @param style     The font style.
     * @param family    The font family name.
     * @return A hash value for the given character attributes.
     */
    public static int computeHash(final char character, final String style, final String family) {
        // Only character, style and family are hashed, so glyphSize and shapes never change the
        // result; family must be non-null.
        return androidx.compose.animation.c_2.e(31 * character, 31, style) + family.hashCode();
    }

    /**
     * Returns a hash code based on the character code, style, and family.
     *
     * @return Computed hash code.
     */
    @Override
    public final int hashCode() {
        // Delegates to computeHash, so a hash computed from the three attributes alone matches
        // this instance's hash.
        return computeHash(this.character, this.style, this.family);
    }
}
