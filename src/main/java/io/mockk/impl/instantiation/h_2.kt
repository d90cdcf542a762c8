package io.mockk.impl.instantiation

import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * The proxy cache that InstantiatorHolder shares: one wrapper object per native object, so the
 * same native barcode, session or frame source always comes back as the same wrapper. A wrapper
 * is built by its factory the first time its native object is asked for ([I]), or registered by
 * the code that made it ([N]). The native objects are held weakly, per native class.
 */
class h_2(private val kind: Int) {

    private val proxies = HashMap<KClass<*>, WeakHashMap<Any, Any>>()

    @Synchronized
    fun I(type: KClass<*>, native: Any, factory: () -> Any): Any =
        proxies.getOrPut(type) { WeakHashMap() }.getOrPut(native, factory)

    @Synchronized
    fun N(type: KClass<*>, native: Any, proxy: Any) {
        proxies.getOrPut(type) { WeakHashMap() }[native] = proxy
    }
}
