/*
 * A CustomerRepository subtype whose three constructors each drop their arguments and call the
 * no-argument super constructor.
 */
package app.events

import app.transactions.CustomerRepository
import com.onetrust.otpublishers.headless.Internal.Helper.a_2

class ThrowableEvent : CustomerRepository {
    constructor(throwable: Throwable, threadState: a_2) : super()

    constructor(exceptionDescription: String) : super()

    constructor() : super()
}
