package y6

/**
 * A posted registration: when its runnable comes up, it hands a callback for itself to [d], the
 * registry that it was made for.
 */
class g_2(@JvmField val d: Any?)
