package u8

import android.util.SparseBooleanArray

/**
 * A snapshot of the flags that a ConfigurableHandler (kind 9) collected: which indexes are set.
 */
class EventTime(@JvmField val flags: SparseBooleanArray)
