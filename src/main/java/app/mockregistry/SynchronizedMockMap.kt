/*
 * Implements the mock map by forwarding every call to one synchronized LinkedHashMap, so each
 * single call runs under that map's lock and iteration follows insertion order. Keys are held by
 * ordinary references.
 */
package app.mockregistry

import java.util.Collections
import java.util.LinkedHashMap
import mocking.MockHandler

internal class SynchronizedMockMap : MutableMockMap {
    /**
     * The entries, keys and values views are live views of this map and are not locked across an
     * iteration, so callers that iterate must synchronize on map themselves, which its internal
     * visibility allows.
     */
    internal val map: MutableMap<Any, MockHandler> = Collections.synchronizedMap(LinkedHashMap())

    override val entries: MutableSet<MutableMap.MutableEntry<Any, MockHandler>>
        get() = map.entries

    override val keys: MutableSet<Any>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<MockHandler>
        get() = map.values

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: Any): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: MockHandler): Boolean {
        return map.containsValue(value)
    }

    override operator fun get(key: Any): MockHandler? {
        return map[key]
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun put(key: Any, value: MockHandler): MockHandler? = map.put(key, value)

    override fun putAll(from: Map<out Any, MockHandler>) {
        map.putAll(from)
    }

    override fun remove(key: Any): MockHandler? {
        return map.remove(key)
    }
}
