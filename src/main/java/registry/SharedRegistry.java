/*
 * One static raw HashMap, created with initial capacity 0, shared process-wide.
 */
package registry;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final HashMap registry = new HashMap(0);
}
