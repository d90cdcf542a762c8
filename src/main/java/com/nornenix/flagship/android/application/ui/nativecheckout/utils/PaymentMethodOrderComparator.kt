package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod

/**
 * Orders payment methods as the checkout config's availablePaymentMethodsOrder lists their names.
 * Names that the list does not hold go after the listed ones, in their previous order (the sort is
 * stable).
 *
 * @property order The payment method names in display order.
 * @property mode The kind of comparison; SelectPaymentActivity passes 0 (by configured order).
 */
class PaymentMethodOrderComparator(
    val order: List<String>,
    val mode: Int)
    : Comparator<AvailablePaymentMethod> {

    override fun compare(first: AvailablePaymentMethod, second: AvailablePaymentMethod): Int =
        position(first).compareTo(position(second))

    private fun position(method: AvailablePaymentMethod): Int {
        val index = order.indexOf(method.getName())
        return if (index < 0) Int.MAX_VALUE else index
    }
}
