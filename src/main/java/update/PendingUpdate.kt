package update

/**
 * An update that was put off and is run later, when the runnable that holds it comes up.
 */
interface PendingUpdate {
    fun execute()
}
