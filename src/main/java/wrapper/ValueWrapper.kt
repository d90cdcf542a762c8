package wrapper

/** A cache entry's expiry as read from its metadata: the date, or null when the entry never expires. */
class ValueWrapper(@JvmField val value: Any?)
