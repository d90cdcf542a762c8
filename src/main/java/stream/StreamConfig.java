package stream;

/**
 * Converts a stream's time or length value into the unit that its reader uses.
 */
public interface StreamConfig {
    long convert(long value);
}
