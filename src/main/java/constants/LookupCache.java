/*
 * Holds one shared static HashMap, created empty with initial capacity 0.
 */
package constants;

import java.util.HashMap;

public abstract class LookupCache {
    public static final HashMap lookupTable;

    static {
        lookupTable = new HashMap<>(0);
    }
}
