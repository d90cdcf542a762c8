package app.events

import app.transactions.CustomerRepository
import com.belritra.datacapture.core.logger.a_2

/**
 * Holds no state; dispatch synchronizes on the instance, so concurrent callers run one at a time.
 */
class EventBus2() {

    companion object {
        /** Lazily created through the logger module's initializer. */
        @JvmField
        val logger: Lazy<*> = lazy(a_2.a)
    }

    /** Accepts an event and ignores it. */
    @Synchronized
    fun dispatch(event: CustomerRepository) {
    }
}
