/*
 * A LinkedHashMap that drops its eldest entry whenever a put takes its size past val$capacity.
 */
package com.calberel.gallery;

import java.util.LinkedHashMap;
import java.util.Map;

class LruCache$1 extends LinkedHashMap<Object, Object> {
    LruCache2 outer;
    final int val$capacity;

    public LruCache$1(LruCache2 outer, int i, float f, boolean z, int i2) {
        // When z is true, entries are kept in access order, so a get moves an entry away from
        // eviction.
        super(i, f, z);
        this.val$capacity = i2;
    }

    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry<Object, Object> entry) {
        return size() > this.val$capacity;
    }
}
