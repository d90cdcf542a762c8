/*
 * Exposes a single, eagerly created shared instance of a class that has no state of its own.
 */
package app.http2;

public final class Holder {
    public static final Holder instance = new Holder();
}
