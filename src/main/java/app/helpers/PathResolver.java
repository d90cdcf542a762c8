package app.helpers;

/**
 * An abstraction that resolves a file path.
 */
public interface PathResolver {
    /**
     * Resolves a file system path.
     *
     * @return The file system path.
     */
    String resolve();
}
