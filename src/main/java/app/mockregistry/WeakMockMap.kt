/*
 * Implements the same mock map interface as the synchronized version but delegates every call to
 * MockK's JvmMockKWeakMap, so code holding a MutableMockMap can switch between the two storage
 * strategies without change.
 */
package app.mockregistry

import io.mockk.proxy.jvm.dispatcher.JvmMockKWeakMap
import mocking.MockHandler

internal class WeakMockMap : MutableMockMap {
    /**
     * Private, unlike the internal map of SynchronizedMockMap, so all access goes through these
     * overrides and no caller can lock on it directly.
     */
    private val weakMap: JvmMockKWeakMap<Any, MockHandler> = JvmMockKWeakMap()

    override val entries: MutableSet<MutableMap.MutableEntry<Any, MockHandler>>
        get() = weakMap.entries

    override val keys: MutableSet<Any>
        get() = weakMap.keys

    override val size: Int
        get() = weakMap.size

    override val values: MutableCollection<MockHandler>
        get() = weakMap.values

    override fun clear() {
        weakMap.clear()
    }

    override fun containsKey(key: Any): Boolean {
        return weakMap.containsKey(key)
    }

    override fun containsValue(value: MockHandler): Boolean {
        return weakMap.containsValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: Any): MockHandler? {
        return weakMap[key]
    }

    override fun isEmpty(): Boolean = weakMap.isEmpty()

    override fun put(key: Any, value: MockHandler): MockHandler? = weakMap.put(key, value)

    override fun putAll(from: Map<out Any, MockHandler>) {
        weakMap.putAll(from)
    }

    override fun remove(key: Any): MockHandler? {
        return weakMap.remove(key)
    }
}
