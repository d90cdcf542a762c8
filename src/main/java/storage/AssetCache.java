package storage;

import cache.CachedAsset;

/**
 * A cache of downloaded files, by cache name (a directory) and key (the file's URL).
 */
public interface AssetCache {
    /** Stores the entry under the key; false when it could not be written. */
    boolean set(String cacheName, String key, CachedAsset entry);
}
