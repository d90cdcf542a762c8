package app.wrapper

/**
 * Holds the callback that a capture controller makes for itself when it is made.
 */
class PreferenceWrapper(@JvmField val preference: Any)
