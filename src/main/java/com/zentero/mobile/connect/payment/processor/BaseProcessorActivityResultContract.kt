package com.zentero.mobile.connect.payment.processor

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.zentero.mobile.connect.checkout.dialog.TransactionResult
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.Transaction

/**
 * Starts a processor screen with the transaction under the processor's transaction key, where its
 * view model reads it, and reads back what the screen returned. A result without a transaction
 * gives null.
 */
abstract class BaseProcessorActivityResultContract : ActivityResultContract<Transaction, TransactionResult?>() {

    abstract val activityClass: Class<*>
    abstract val transactionExtraKey: String
    abstract val paymentErrorExtraKey: String

    override fun createIntent(context: Context, input: Transaction): Intent =
        Intent(context, activityClass).putExtra(transactionExtraKey, input)

    override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult? {
        if (intent == null) return null
        val transaction = IntentCompat.getParcelableExtra(intent, transactionExtraKey, Transaction::class.java)
            ?: return null
        val error = IntentCompat.getParcelableExtra(intent, paymentErrorExtraKey, PaymentError::class.java)
        return TransactionResult(transaction, error)
    }
}
