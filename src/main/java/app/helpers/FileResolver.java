package app.helpers;

import java.io.File;

/**
 * An abstraction that resolves a file.
 */
public interface FileResolver {
    /**
     * Returns the resolved file; nothing here requires that it exists.
     */
    File resolve();
}
