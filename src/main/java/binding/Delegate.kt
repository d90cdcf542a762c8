package binding

/**
 * What a [DelegateTarget] is handed to work on.
 */
interface Delegate
