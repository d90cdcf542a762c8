package app.settings;

/**
 * A utility class holding application-wide shared state flags.
 * <p>
 * This class does not provide any default initialization for the {@code enabled}
 * flag, meaning its value defaults to {@code null} until explicitly set elsewhere
 * in the application.
 */
public abstract class SharedFlags {

    /**
     * Shared flag; can be {@code true}, {@code false}, or remain {@code null}
     * if not initialized.
     */
    public static Boolean enabled;
}
