package app.text2;

import androidx.collection.LruCache;

public final class TypefaceCache {

    /**
     * The cache, holding up to 20 entries.
     */
    public final LruCache cache;

    /**
     * The shared instance of the cache.
     */
    public static final TypefaceCache INSTANCE = new TypefaceCache();

    public TypefaceCache() {
        // LruCache evicts the least recently used entry once more than 20 are held.
        this.cache = new LruCache<>(20);
    }
}
