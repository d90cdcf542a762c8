/*
 * Points the shared result contract at PayToProcessorActivity and its extra keys, so parsing reads
 * the same keys the activity writes.
 */
package com.zentero.mobile.connect.payment.processor.payto

import com.zentero.mobile.connect.payment.processor.BaseProcessorActivityResultContract

class PayToProcessorResultContract : BaseProcessorActivityResultContract() {
    override val activityClass: Class<*>
        get() = PayToProcessorActivity::class.java

    override val transactionExtraKey: String
        get() = PayToProcessorActivity.TRANSACTION_EXTRA_KEY

    override val paymentErrorExtraKey: String
        get() = PayToProcessorActivity.ERROR_EXTRA_KEY
}
