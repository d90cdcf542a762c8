package json;

/**
 * Writes a string to the given output with the characters that JSON text can't hold escaped.
 */
public interface StringEscaper {
    void escape(Appendable out, String text);
}
