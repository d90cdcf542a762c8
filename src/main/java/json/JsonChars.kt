package json

/**
 * The characters and words that a JSON reader takes for structure rather than text, so a value
 * holding them has to be written quoted.
 */
object JsonChars {

    /** Opens or closes an object or array, separates values, or starts a quoted string. */
    @JvmStatic
    fun isSpecialStart(c: Char): Boolean =
        c == '{' || c == '[' || c == '}' || c == ']' || c == ',' || c == ':' || c == '"' || c == '\''

    /** A control character, a quote or a backslash, none of which can stand bare in a value. */
    @JvmStatic
    fun isSpecialChar(c: Char): Boolean = c < ' ' || c == '"' || c == '\\'

    /** A literal that would read back as null, a boolean or not-a-number. */
    @JvmStatic
    fun isReservedWord(s: String): Boolean = s == "null" || s == "true" || s == "false" || s == "NaN"
}
