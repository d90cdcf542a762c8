/*
 * Shared static map from string keys to integers, created empty.
 */
package binding;

import java.util.HashMap;

public abstract class BindingCache {
    public static final HashMap<String, Integer> cache;
    
    static {
        cache = new HashMap<String, Integer>(0);
    }
}
