/*
 * Holds cookie-name prefixes that the interceptor leaves out of the Cookie header. Equality and
 * hash depend only on the names set, so filters with the same names match.
 */
package app.cookies

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils

class ExceptFilter(val names: Set<String>) : CheckoutUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExceptFilter) return false

        if (names != other.names) return false

        return true
    }

    override fun hashCode(): Int {
        return names.hashCode()
    }

    override fun toString(): String {
        return "Except(names=${names})"
    }
}
