package app.adobe;

/**
 * Gives the current time in milliseconds, from the clock that the implementer reads.
 */
public interface Logs {
    long getTime();
}
