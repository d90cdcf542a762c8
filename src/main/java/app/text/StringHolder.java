/*
 * Keeps one String, given at construction, in a final field.
 */
package app.text;

public final class StringHolder {
    public final String value;
    public StringHolder(String str) {
        this.value = str;
    }
}
