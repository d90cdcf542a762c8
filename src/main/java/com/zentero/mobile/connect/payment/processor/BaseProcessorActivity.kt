package com.zentero.mobile.connect.payment.processor

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.Transaction

/**
 * A screen that completes one step of a payment outside the app's own flow (a browser, a wallet,
 * status polling) and returns the transaction, or the error, to the screen that started it.
 */
abstract class BaseProcessorActivity : AppCompatActivity() {

    /** Puts the transaction and the error under this processor's extra keys. */
    abstract fun createIntent(transaction: Transaction?, error: PaymentError?): Intent?

    fun finishWithResult(resultCode: Int, transaction: Transaction?, error: PaymentError? = null) {
        setResult(resultCode, createIntent(transaction, error))
        finish()
    }

    fun finishWithTransaction(resultCode: Int, transaction: Transaction) {
        finishWithResult(resultCode, transaction, null)
    }
}
