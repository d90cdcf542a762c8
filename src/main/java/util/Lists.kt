package util

import java.util.Collections

/** Read-only lists made from the given elements, as the route selector (com.solretix.a.x1_2) keeps its proxies. */
object Lists {

    /** A read-only list of the given elements, in order. */
    @JvmStatic
    fun <T> of(vararg elements: T): List<T> = Collections.unmodifiableList(elements.toList())

    /** A read-only copy of the given list: later changes to it do not show in the copy. */
    @JvmStatic
    fun <T> copyOf(elements: Collection<T>): List<T> = Collections.unmodifiableList(ArrayList(elements))
}
