/*
 * Runs a PayPal or Venmo checkout through the Braintree SDK inside an activity and hands the
 * outcome back to the caller as a Transaction or PaymentError in the result intent. On create it
 * builds a payment provider and starts the view model, which supplies a client token. When the
 * token arrives, routeToProvider picks PayPal or Venmo from the view model's flag, builds the
 * client and launcher, creates an auth request and launches the flow, keeping the pending request
 * in the view model. The return arrives through onNewIntent or onResume and is handed to the
 * launcher. It is then tokenized into a nonce, combined with collected device data and turned into
 * a transaction, while any failure on the way ends the activity through showError.
 */
package com.zentero.mobile.connect.payment.processor.braintree

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.braintreepayments.api.venmo.VenmoClient
import com.braintreepayments.api.venmo.VenmoLauncher
import com.braintreepayments.api.venmo.VenmoPaymentAuthRequest
import com.braintreepayments.api.venmo.VenmoPaymentAuthResult
import com.braintreepayments.api.venmo.VenmoPendingRequest
import com.braintreepayments.api.venmo.VenmoResult
import com.zentero.mobile.connect.checkout.dialog.CheckoutHelper
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.processor.BaseProcessorActivity
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.utils.Logger

/**
 * The internal activity to process PayFastPayment transactions.
 */
internal class BraintreeProcessorActivity : BaseProcessorActivity() {

    private lateinit var payPalClient: PayPalClient
    private lateinit var venmoClient: VenmoClient
    /**
     * Launchers are lateinit and assigned only in startPayPal or startVenmo, so every reader
     * checks isInitialized first; reading one before a flow starts would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var payPalLauncher: PayPalLauncher
    private lateinit var venmoLauncher: VenmoLauncher
    /**
     * Set when a return arrives through onNewIntent, so that the onResume following it does not
     * handle the same return a second time from the activity's intent.
     */
    private var newIntentReceived = false
    /**
     * True while a launched PayPal flow awaits its return. Reading the view model's pending request
     * string instead would report an error when none is stored yet.
     */
    private var payPalLaunched = false
    private val logTag = "PAYFAST"
    /**
     * Scoped to this activity by ViewModelProvider, so the pending request, checkout requests and
     * transaction it holds outlive configuration changes of the activity.
     */
    val viewModel: BraintreeProcessorViewModel by lazy {
        ViewModelProvider(this)[BraintreeProcessorViewModel::class.java]
    }

    /**
     * Both extras are written even when null; for example, an error before any transaction exists
     * yields a null transaction extra plus the error.
     */
    override fun createIntent(transaction: Transaction?, error: PaymentError?): Intent {
        return Intent().apply {
            putExtra(TRANSACTION_EXTRA_KEY, transaction)
            putExtra(ERROR_EXTRA_KEY, error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When neither flag holds, nothing is started and the activity stays open without a
        // result.
        if (viewModel.isPayfastAvailable || viewModel.isTransactionInitialized) {
            try {
                val paymentProvider = OppPaymentProvider(this, viewModel.paymentParams.providerMode)
                // Observers are attached before initViewModel so the token it produces drives
                // startPayPal or startVenmo.
                observeViewModel()
                viewModel.initViewModel(paymentProvider)
            } catch (ex: Exception) {
                // Any exception from provider creation or initialization ends the activity with an
                // error result, using a generic message when the exception carries none.
                showError(ex.message ?: "An unexpected error occurred.")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Marked before routing so the onResume that follows skips its own return handling.
        newIntentReceived = true
        routeToProvider(
            onPaypal = { handlePayPalReturn(intent) },
            onVenmo = { handleVenmoReturn(intent) }
        )
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, before any flow has been launched; isLauncherActive
        // and hasPendingRequest keep that pass from being treated as a return.
        if (!newIntentReceived && isLauncherActive() && hasPendingRequest()) {
            routeToProvider(
                onPaypal = { handlePayPalReturn(intent) },
                onVenmo = { handleVenmoReturn(intent) }
            )
        }
    }

    /**
     * The choice is binary: whenever isPaypalPayfast is false, the Venmo branch runs.
     */
    private fun routeToProvider(onPaypal: () -> Unit, onVenmo: () -> Unit) {
        if (viewModel.isPaypalPayfast) {
            onPaypal()
        } else {
            onVenmo()
        }
    }

    private fun finishWithTransaction() {
        // Returns the view model's own transaction, not one built from a nonce.
        finish(Activity.RESULT_OK, viewModel.transaction)
    }

    private fun isLauncherActive(): Boolean {
        return ::payPalLauncher.isInitialized || ::venmoLauncher.isInitialized
    }

    private fun hasPendingRequest(): Boolean {
        return if (viewModel.isPaypalPayfast) {
            payPalLaunched
        } else {
            viewModel.venmoPendingRequest != null
        }
    }

    private fun observeViewModel() {
        // A null token is ignored; each non-null token starts a flow, replacing any existing
        // client and launcher.
        viewModel.clientTokenLiveData.observe(this) { token ->
            token?.let {
                routeToProvider(
                    onPaypal = { startPayPal(it) },
                    onVenmo = { startVenmo(it) }
                )
            }
        }

        // onComplete wins over onError when both are set.
        viewModel.uiState.observe(this) { state ->
            if (state.onComplete) {
                finishWithTransaction()
            } else {
                state.onError?.let { error -> showError(error) }
            }
        }
    }

    private fun showError(error: String) {
        // The transaction is attached only if the view model has initialized one; the message is
        // wrapped as a Braintree PaymentError under RESULT_CODE_ERROR.
        finish(
            RESULT_CODE_ERROR,
            if (viewModel.isTransactionInitialized) viewModel.transaction else null,
            PaymentError.getBraintreeError(error)
        )

    }

    internal fun startPayPal(clientToken: String) {
        // The launcher is created before the client and auth request so a later return can find it
        // initialized.
        payPalLauncher = PayPalLauncher()
        payPalClient = PayPalClient(
            this,
            clientToken,
            appLinkReturnUri = Uri.parse(viewModel.paypalPayfastPaymentParams.config.appLinkReturnUrl),
            appLinkCustomScheme = CheckoutHelper.getPaypalPayfastShopperResultUrl(),
        )
        createPayPalAuthRequest()
    }

    internal fun startVenmo(clientToken: String) {
        venmoLauncher = VenmoLauncher()
        venmoClient = VenmoClient(
            this,
            clientToken,
            appLinkReturnUri = Uri.parse(viewModel.venmoPayFastPaymentParams.config.appLinkReturnUrl),
            appLinkCustomScheme = CheckoutHelper.getPaypalPayfastShopperResultUrl(),
        )
        createVenmoAuthRequest()
    }

    /**
     * If the view model has no checkout request, nothing is launched and the activity waits.
     */
    private fun createPayPalAuthRequest() {
        viewModel.paypalCheckoutRequest?.let { payPalRequest ->
            payPalClient.createPaymentAuthRequest(
                context = this,
                paypalCheckoutRequest = payPalRequest,
                callback = { onPayPalAuthRequest(it) }
            )
        }
    }

    private fun onPayPalAuthRequest(paymentAuthRequest: PayPalPaymentAuthRequest) {
        when (paymentAuthRequest) {
            is PayPalPaymentAuthRequest.ReadyToLaunch -> {
                when (val pendingRequest = payPalLauncher.launch(this, paymentAuthRequest)) {
                    is PayPalPendingRequest.Started -> {
                        // Only the serialized string is kept; handlePayPalReturn rebuilds a
                        // Started request from it when the app is reopened.
                        viewModel.pendingRequestString = pendingRequest.pendingRequestString
                        payPalLaunched = true
                    }

                    is PayPalPendingRequest.Failure -> {
                        showError("Failed to start PayPal flow: ${pendingRequest.error.message}")
                    }

                }
            }

            is PayPalPaymentAuthRequest.Failure -> {
                showError("Failed to create PayPal checkout: ${paymentAuthRequest.error.message}")
            }
        }
    }

    private fun handleVenmoReturn(intent: Intent) {
        if (!::venmoLauncher.isInitialized) {
            showError("Unexpected return error, venmoLauncher is null.")
            return
        }

        // A return with no stored Venmo request is ignored; clearing it afterwards prevents the
        // same return from being processed twice.
        viewModel.venmoPendingRequest?.let { pendingRequest ->
            when (val paymentAuthResult = venmoLauncher.handleReturnToApp(pendingRequest, intent)) {
                is VenmoPaymentAuthResult.Success -> tokenizeVenmo(paymentAuthResult)
                else -> showError("Failed to complete Venmo flow, user may have canceled the flow or an error occurred.")
            }
            viewModel.venmoPendingRequest = null
        }

    }

    private fun handlePayPalReturn(intent: Intent) {
        if (!::payPalLauncher.isInitialized) {
            showError("Unexpected return error, payPalLauncher is null.")
            return
        }

        // The pending request is rebuilt from the saved string, so it must still hold the value
        // stored at launch.
        when (val paymentAuthResult = payPalLauncher.handleReturnToApp(
            PayPalPendingRequest.Started(viewModel.pendingRequestString),
            intent
        )) {
            is PayPalPaymentAuthResult.NoResult -> {
                showError("No result from PayPal flow, user may have canceled the flow.")
            }

            is PayPalPaymentAuthResult.Success -> {
                Logger.info(logTag, "handleReturnToApp: Success")
                tokenizePayPal(paymentAuthResult)
                // Clearing the stored string and the intent's data stops a later resume from
                // handing the same return link to the launcher again.
                viewModel.pendingRequestString = ""
                payPalLaunched = false
                intent.data = null
            }

            is PayPalPaymentAuthResult.Failure -> {
                showError("Failed to complete PayPal flow: ${paymentAuthResult.error.message}")
            }

            else -> {
            }
        }
    }

    private fun tokenizePayPal(paymentAuthResult: PayPalPaymentAuthResult.Success) {
        // Tokenization is asynchronous; the result comes back through onPayPalResult.
        payPalClient.tokenize(
            paymentAuthResult,
            callback = { onPayPalResult(it) }
        )
    }

    private fun onPayPalResult(result: PayPalResult) {
        when (result) {
            is PayPalResult.Success -> {
                Logger.info("completePayPalFlow: nonce received")
                // The nonce string is the only part of the PayPal result carried forward.
                val payPalResult = result.nonce.string
                collectDeviceData2(payPalResult)
            }

            is PayPalResult.Failure -> {
                showError("Failed to tokenize ${result.error.message}")
            }

            is PayPalResult.Cancel -> {
                showError("User canceled PayPal flow.")
                Logger.info("completePayPalFlow: User canceled PayPal flow")
            }
        }
    }

    private fun collectDeviceData2(nonce: String) {
        // Shared by PayPal and Venmo: the collector is built from the current client token value,
        // falling back to an empty string when the LiveData holds none.
        val dataCollector = DataCollector(this, viewModel.clientTokenLiveData.value ?: "")
        dataCollector.collectDeviceData(
            this,
            DataCollectorRequest(hasUserLocationConsent = viewModel.hasUserLocationConsent())
        ) {
            onDeviceDataCollected(nonce, it)
        }
    }

    private fun onDeviceDataCollected(
        nonce: String,
        dataCollectorResult: DataCollectorResult
    ) {
        @SuppressLint("RestrictedApi")
        when (dataCollectorResult) {
            is DataCollectorResult.Success -> {
                // The transaction is built by the view model for the selected provider from the
                // nonce and device data and returned directly with RESULT_OK.
                routeToProvider(
                    onPaypal = {
                        val transaction = viewModel.getPaypalTransaction(nonce, dataCollectorResult.deviceData)
                        finish(Activity.RESULT_OK, transaction)
                    },
                    onVenmo = {
                        val transaction = viewModel.getVenmoTransaction(nonce, dataCollectorResult.deviceData)
                        finish(Activity.RESULT_OK, transaction)
                    }
                )
                Logger.info("collectDeviceData: Device data collection successful")
            }

            is DataCollectorResult.Failure -> {
                Logger.info("collectDeviceData: Device data collection failed - ${dataCollectorResult.error.message}")
                // Without device data no transaction is built; the error ends the activity.
                showError("Failed to collect device data: ${dataCollectorResult.error.message}")
            }
        }
    }

    /**
     * Mirrors onPayPalAuthRequest, but the whole Venmo pending request object is stored rather
     * than a string.
     */
    private fun onVenmoAuthRequest(paymentAuthRequest: VenmoPaymentAuthRequest) {
        when (paymentAuthRequest) {
            is VenmoPaymentAuthRequest.Failure -> {
                showError("Failed to start PayPal flow: ${paymentAuthRequest.error.message}")
            }

            is VenmoPaymentAuthRequest.ReadyToLaunch -> {
                when (val pendingRequest = venmoLauncher.launch(this, paymentAuthRequest)) {
                    is VenmoPendingRequest.Started -> {
                        // handleVenmoReturn reads this stored object when the app is reopened and
                        // clears it afterwards.
                        viewModel.venmoPendingRequest = pendingRequest
                    }

                    is VenmoPendingRequest.Failure -> {
                        showError("Failed to start PayPal flow: ${pendingRequest.error.message}")
                    }

                }
            }
        }
    }

    private fun tokenizeVenmo(paymentAuthResult: VenmoPaymentAuthResult.Success) {
        // Tokenization result arrives asynchronously in onVenmoResult.
        venmoClient.tokenize(
            paymentAuthResult,
            callback = { onVenmoResult(it) }
        )
    }

    private fun onVenmoResult(result: VenmoResult) {
        when (result) {
            is VenmoResult.Success -> {
                // The Venmo nonce follows the same device-data path as PayPal.
                val nonce = result.nonce.string
                collectDeviceData2(nonce)
            }

            is VenmoResult.Failure -> {
                showError("Failed to tokenize ${result.error.message}")
            }

            is VenmoResult.Cancel -> {
                showError("User canceled Venmo flow.")
            }
        }
    }

    private fun createVenmoAuthRequest() {
        // With no Venmo checkout request in the view model, nothing is launched.
        viewModel.venmoCheckoutRequest?.let { venmoRequest ->
            venmoClient.createPaymentAuthRequest(
                context = this,
                venmoCheckoutRequest = venmoRequest,
                callback = { onVenmoAuthRequest(it) }
            )
        }
    }

    companion object {
        /**
         * Keys read by createIntent; RESULT_CODE_ERROR is the result code every showError call
         * finishes with.
         */
        const val TRANSACTION_EXTRA_KEY = "com.zentero.mobile.connect.payment.processor.payfast.transaction"
        const val ERROR_EXTRA_KEY = "com.zentero.mobile.connect.payment.processor.payfast.error"
        const val RESULT_CODE_ERROR = 1006
    }

}
