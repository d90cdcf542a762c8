/*
 * Creates one instance when the class loads and exposes it through INSTANCE.
 */
package app.common;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
