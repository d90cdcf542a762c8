package helpers

import android.content.Intent

/**
 * Small helpers under the name their callers import: an empty intent with given flags, and the
 * error of a cast that no element of a list can pass.
 */
object JsonHelper {

    /** An empty intent carrying only the given flags (as intents.JsonHelper.newIntent). */
    @JvmStatic
    fun newIntentWithFlags(flags: Int): Intent = intents.JsonHelper.newIntent(flags)

    /**
     * Takes the iterator's next element, which the caller's cast can't accept, and gives the
     * ClassCastException that the cast raises.
     */
    @JvmStatic
    fun nextElementError(iterator: Iterator<*>): Throwable {
        val element = iterator.next()
        return ClassCastException("Unexpected element " + element?.javaClass?.name)
    }
}
