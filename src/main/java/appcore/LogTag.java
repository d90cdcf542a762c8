package appcore;

/**
 * The tag under which the reminder provider logs a failure to start Firebase.
 */
public final class LogTag {
    private LogTag() {
    }
}
