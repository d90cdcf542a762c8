/*
 * Runs one Paze payment step. On creation it opens the transaction's redirect URL through
 * Utils.showCustomTabs. It then waits either for a redirect with the app's scheme in onNewIntent,
 * which goes to handlePayPipeRedirect, or for a plain return or back press, which goes to
 * handleCancellation. The view model answers through payPipeResult, and the activity then finishes
 * with RESULT_OK or PAZE_RESULT_CODE_ERROR. Four flags, saved across recreation, make sure a
 * cancellation is raised at most once.
 */
package com.zentero.mobile.connect.payment.processor.paze

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zentero.mobile.connect.R
import com.zentero.mobile.connect.checkout.dialog.Utils
import com.zentero.mobile.connect.databinding.ActivityPazeProcessorBinding
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.processor.BaseProcessorActivity
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType

internal class PazeProcessorActivity : BaseProcessorActivity() {

    private var customTabsLaunched = false
    private var customTabsResultReceived = false
    private var customTabsHandled = false
    /**
     * True after the first resume following launch; that resume is the activity's own start, not a
     * return from the tab.
     */
    private var resumedAfterCustomTabs = false

    private lateinit var binding: ActivityPazeProcessorBinding
    private lateinit var viewModel: PazeProcessorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPazeProcessorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restoring the flags stops a recreated activity from reopening the tab or misreading its
        // next resume.
        savedInstanceState?.let {
            customTabsLaunched = it.getBoolean(KEY_CCT_LAUNCHED)
            customTabsResultReceived = it.getBoolean(KEY_CCT_RESULT_RECEIVED)
            customTabsHandled = it.getBoolean(KEY_CCT_HANDLED)
            resumedAfterCustomTabs = it.getBoolean(KEY_HAS_RESUMED_AFTER_CCT_LAUNCH)
        }

        bindViewModel()
        handleBackPressed()
        launchCustomTabs()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val scheme = getString(R.string.zentero_scheme)
        // Only redirects with the app's own scheme count. Setting the flag here blocks the
        // cancellation branch in onResume.
        if (scheme == intent.scheme) {
            customTabsResultReceived = true
            val redirectUrl = intent.data?.toString()
            viewModel.handlePayPipeRedirect(redirectUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Trace: onCreate launches the tab, and the first onResume only sets
        // resumedAfterCustomTabs. When the user later comes back without a redirect, the next
        // onResume meets every condition and cancels once.
        if (customTabsLaunched && !customTabsResultReceived && !customTabsHandled && resumedAfterCustomTabs) {
            customTabsHandled = true
            viewModel.handleCancellation()
        }

        // This must run after the check above. In the reverse order, the very first resume would
        // count as a return and cancel at once.
        if (customTabsLaunched && !resumedAfterCustomTabs) {
            resumedAfterCustomTabs = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CCT_LAUNCHED, customTabsLaunched)
        outState.putBoolean(KEY_CCT_RESULT_RECEIVED, customTabsResultReceived)
        outState.putBoolean(KEY_CCT_HANDLED, customTabsHandled)
        outState.putBoolean(KEY_HAS_RESUMED_AFTER_CCT_LAUNCH, resumedAfterCustomTabs)
    }

    /**
     * Puts the transaction and the error, either of which may be null, under the keys that the
     * result contract declares.
     */
    override fun createIntent(
        transaction: Transaction?,
        error: PaymentError?,
    ): Intent? {
        return Intent().apply {
            putExtra(PAZE_TRANSACTION_EXTRA_KEY, transaction)
            putExtra(PAZE_ERROR_EXTRA_KEY, error)
        }
    }

    internal fun onCompleteTransaction() {
        // If the view model holds no transaction, nothing is finished here.
        viewModel.transaction?.transactionType = TransactionType.SYNC
        viewModel.transaction?.let { transaction ->
            finishWithResult(RESULT_OK, transaction)
        }
    }

    internal fun onError(transaction: Transaction?, error: PaymentError) {
        if (transaction != null) {
            transaction.transactionType = TransactionType.SYNC
        }

        // Finishes with the error code even when transaction is null.
        finishWithResult(PAZE_RESULT_CODE_ERROR, transaction, error)
    }

    internal fun handleBackPressed() {
        // A back press does not finish the activity directly; it passes to the view model's
        // cancellation handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleCancellation()
            }
        })
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, PazeProcessorViewModel.factory).get(PazeProcessorViewModel::class.java)

        viewModel.uiState.observe(this) {
            binding.pazeLoadingOverlay.isVisible = it.isProcessing
        }

        viewModel.payPipeResult.observe(this) {
            // Marking the flow handled stops a later resume from also raising a cancellation.
            customTabsHandled = true
            when (it) {
                is PayPipeResult.Success -> {
                    onCompleteTransaction()
                }

                is PayPipeResult.Error -> {
                    onError(viewModel.transaction, it.error)
                }
            }
        }
    }

    private fun launchCustomTabs() {
        if (!customTabsLaunched) {
            // With no redirect URL the flag stays false, so onResume never cancels.
            viewModel.transaction?.redirectUrl?.let {
                customTabsLaunched = true
                Utils.showCustomTabs(this, it)
            }
        }
    }

    // used only for testing
    @VisibleForTesting
    internal val testBinding: ActivityPazeProcessorBinding
        get() = binding

    companion object {

        const val PAZE_TRANSACTION_EXTRA_KEY = "com.zentero.mobile.connect.payment.processor.paze.transaction"
        const val PAZE_ERROR_EXTRA_KEY = "com.zentero.mobile.connect.payment.processor.paze.error"
        /**
         * Result code for failures, kept apart from RESULT_OK.
         */
        const val PAZE_RESULT_CODE_ERROR = 1004

        private const val KEY_CCT_LAUNCHED = "key_cct_launched"
        private const val KEY_CCT_RESULT_RECEIVED = "key_cct_result_received"
        private const val KEY_CCT_HANDLED = "key_cct_handled"
        private const val KEY_HAS_RESUMED_AFTER_CCT_LAUNCH = "key_has_resumed_after_cct_launch"
    }
}
