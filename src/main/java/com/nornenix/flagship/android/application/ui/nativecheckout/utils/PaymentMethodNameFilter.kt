package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod

/**
 * Function over a list of payment method names.
 *
 * With [mode] 0 it tells whether the name of the given [AvailablePaymentMethod] is in [list];
 * with any other mode it adds the given name to [list].
 *
 * @property list The payment method names.
 * @property mode Selects which of the two operations is performed.
 */
class PaymentMethodNameFilter(
    val list: ArrayList<String>,
    val mode: Int)
    : Function1<Any?, Any?> {


    private fun addName(str: String): Unit {
        list.add(str)
    }

    /**
     * Names are compared by exact, case-sensitive string equality.
     */
    private fun invoke(availablePaymentMethods: AvailablePaymentMethod): Boolean {
        return  list.contains(availablePaymentMethods.getName())
    }

    /**
     * Mode 0 returns a Boolean and any other mode returns Unit; the item must be an
     * AvailablePaymentMethod or a String to match, or the cast throws.
     */
    override fun invoke(item: Any?): Any? =
        when (mode) {
            // The cast selects the private overload, so this is not a recursive call.
            0 -> this.invoke((item as AvailablePaymentMethod))
            else -> this.addName((item as String))
        }
}
