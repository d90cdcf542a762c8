/*
 * Immutable holder for a single int; equality stays identity-based.
 */
package app.values2;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }
}
