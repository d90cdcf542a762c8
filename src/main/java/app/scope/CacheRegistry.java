package app.scope;

import java.util.HashMap;

/**
 * Holds a shared registry map.
 */
public abstract class CacheRegistry {

    /**
     * The registry map, initially empty.
     */
    public static final HashMap REGISTRY = new HashMap<>(0);
}
