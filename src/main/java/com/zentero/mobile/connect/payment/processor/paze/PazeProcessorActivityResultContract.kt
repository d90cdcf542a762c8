/*
 * Points the shared processor result contract at PazeProcessorActivity and at the extra keys its
 * createIntent writes the transaction and error under.
 */
package com.zentero.mobile.connect.payment.processor.paze

import com.zentero.mobile.connect.payment.processor.BaseProcessorActivityResultContract

internal class PazeProcessorActivityResultContract : BaseProcessorActivityResultContract() {
    override val activityClass: Class<*> = PazeProcessorActivity::class.java
    override val transactionExtraKey = PazeProcessorActivity.PAZE_TRANSACTION_EXTRA_KEY
    override val paymentErrorExtraKey = PazeProcessorActivity.PAZE_ERROR_EXTRA_KEY
}
