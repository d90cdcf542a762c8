package settings;

/**
 * App-wide settings held for the running process. mode is read by the encryption receiver when a
 * broadcast starts the database encryption.
 */
public final class AppSettings {
    public static int mode;

    private AppSettings() {
    }
}
