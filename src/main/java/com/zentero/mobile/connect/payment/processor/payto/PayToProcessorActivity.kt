/*
 * Runs a PayTo payment status check on screen and hands the outcome back to the caller. onCreate
 * subscribes to the view model's UI state, registers a back handler, then starts polling. A
 * completed state finishes with RESULT_OK and the transaction. An error state finishes with
 * RESULT_CODE_ERROR. createIntent packs both results into extras.
 */
package com.zentero.mobile.connect.payment.processor.payto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.processor.BaseProcessorActivity
import com.zentero.mobile.connect.provider.Transaction

class PayToProcessorActivity : BaseProcessorActivity() {

    companion object {
        const val TRANSACTION_EXTRA_KEY =
            "com.zentero.mobile.connect.payment.processor.payto.transaction"
        const val ERROR_EXTRA_KEY =
            "com.zentero.mobile.connect.payment.processor.payto.error"
        const val RESULT_CODE_ERROR = 1004
    }

    /**
     * Created on first access in onCreate and tied to this activity through the provider and
     * factory.
     */
    val viewModel: PayToProcessorViewModel by lazy {
        ViewModelProvider(this, PayToProcessorViewModel.factory).get(PayToProcessorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeUiState()
        handleBackPressed()
        viewModel.pollStatus()
    }

    override fun createIntent(transaction: Transaction?, error: PaymentError?): Intent {
        return Intent().apply {
            putExtra(TRANSACTION_EXTRA_KEY, transaction)
            putExtra(ERROR_EXTRA_KEY, error)
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this, ::handleUiState)
    }

    private fun handleUiState(state: PayToProcessorViewModel.PayToUiState) {
        // Completion wins over an error; if complete but no transaction is held, the activity
        // stays open.
        if (state.onComplete) {
            viewModel.transaction?.let { transaction ->
                finishWithTransaction(Activity.RESULT_OK, transaction)
            }
        } else state.onError?.let { error ->
            finishWithResult(RESULT_CODE_ERROR, viewModel.transaction, error)
        }
    }

    internal fun handleBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back never just closes: it returns the error code, any current transaction and a
                // PayTo error saying the state is unknown.
                finishWithResult(RESULT_CODE_ERROR, viewModel.transaction, PaymentError.getPayToError(
                    "Transaction state is unknown, request payment status to get the actual state."))
            }
        })
    }
}
