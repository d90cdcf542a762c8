package util

/** Checks on the optional maps that a response may carry. */
object MapUtils {

    /** True for a missing map and for one with no entries. */
    @JvmStatic
    fun isNullOrEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()
}
