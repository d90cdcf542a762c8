package binding

/**
 * An object that works on a delegate handed to it after it was made.
 */
interface DelegateTarget {
    fun setDelegate(delegate: Delegate)
}
