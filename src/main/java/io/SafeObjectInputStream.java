/*
 * An ObjectInputStream subclass whose constructor calls the protected no-argument superclass
 * constructor.
 */
package io;

import java.io.IOException;
import java.io.ObjectInputStream;

public final class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream() throws IOException {
        super();
    }
}
