/*
 * Supplies the base processor result contract with the activity to launch for Braintree payments
 * and the extra keys that carry its transaction and error. TRANSACTION stays internal because the
 * view model also uses it as its saved-state key.
 */
package com.zentero.mobile.connect.payment.processor.braintree

import com.zentero.mobile.connect.payment.processor.BaseProcessorActivityResultContract

public class BraintreeProcessorResultContract : BaseProcessorActivityResultContract() {

    override fun getActivityClass(): Class<*> {
        return BraintreeProcessorActivity::class.java
    }

    override fun getTransactionExtraKey(): String {
        return TRANSACTION
    }

    override fun getPaymentErrorExtraKey(): String {
        return ERROR
    }

    internal companion object {
        const val TRANSACTION = "com.zentero.mobile.connect.payment.processor.payfast.transaction"
        private const val ERROR = "com.zentero.mobile.connect.payment.processor.payfast.error"
    }
}
