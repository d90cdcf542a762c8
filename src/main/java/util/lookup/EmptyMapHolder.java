/*
 * Holds one shared raw HashMap, created with initial capacity zero and no entries.
 */
package util.lookup;

import java.util.HashMap;

public abstract class EmptyMapHolder {
    public static final HashMap emptyMap = new HashMap(0);
}
