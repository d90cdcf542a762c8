/*
 * Holds the state of a Braintree PayPal or Venmo checkout screen. On creation it reads the
 * Transaction from SavedStateHandle, keeps its params in the PayPal or Venmo field by runtime
 * type, and sets the brand flag from the brand string. The screen must then call initViewModel,
 * which fetches a client token on the IO dispatcher and publishes it through clientTokenLiveData.
 * Only after that do the checkout request builders return non-null, and getPaypalTransaction or
 * getVenmoTransaction put the nonce and device data into the params. Results go back into
 * SavedStateHandle under the same key and are reported through uiState.
 */
package com.zentero.mobile.connect.payment.processor.braintree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braintreepayments.api.paypal.PayPalCheckoutRequest
import com.braintreepayments.api.venmo.VenmoPendingRequest
import com.braintreepayments.api.venmo.VenmoRequest
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.payment.CheckoutInfo
import com.zentero.mobile.connect.payment.PaymentParams
import com.zentero.mobile.connect.payment.braintree.PaypalPayFastPaymentParams
import com.zentero.mobile.connect.payment.braintree.VenmoPayFastPaymentParams
import com.zentero.mobile.connect.provider.HttpUtils
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.utils.LibraryHelper
import com.zentero.mobile.connect.utils.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BraintreeProcessorViewModel @JvmOverloads constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), ITransactionListener {

    var venmoPendingRequest: VenmoPendingRequest.Started? = null

    /**
     * These three lateinit fields throw on read until set: paymentProvider and checkoutId only in
     * initViewModel, transaction only in restoreFromSavedState.
     */
    private lateinit var paymentProvider: OppPaymentProvider
    private lateinit var checkoutId: String
    private lateinit var transaction: Transaction
    /**
     * Stays null until fetchClientToken succeeds, so both checkout request getters return null
     * before then.
     */
    private var checkoutInfo: BraintreeCheckoutInfo? = null
    private var pendingRequestString: String? = null

    /**
     * Only the field matching the params' runtime type is ever assigned, and reading the other one
     * throws.
     */
    lateinit var paypalPayFastPaymentParams: PaypalPayFastPaymentParams
        private set

    lateinit var venmoPayFastPaymentParams: VenmoPayFastPaymentParams
        private set

    private val _clientTokenLiveData = MutableLiveData<String>()
    val clientTokenLiveData: LiveData<String>
        get() = _clientTokenLiveData

    /**
     * Starts as a non-null UiState so that the copy calls in onComplete and onError always have a
     * value to copy.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Defaults to true, so when no transaction was restored the view model behaves as a PayPal
     * flow.
     */
    private var paypalPayfast = true

    /**
     * restoreFromSavedState must run first because the initialized check and the brand lookup both
     * read transaction. For example, a brand of "VENMO_PAYFAST" sets the flag to false, and
     * getPaymentParams then returns the Venmo params.
     */
    init {
        restoreFromSavedState()
        if (!isTransactionInitialized()) {
            onError("Transaction data is not available.")
        } else {
            paypalPayfast =
                getTransaction().paymentParams.paymentBrand == "PAYPAL_PAYFAST"
        }
    }

    private fun fetchClientToken() {
        // The brand string sent with the request follows the flag, not the params type. Any
        // exception becomes a UI error instead of crashing the coroutine.
        viewModelScope.launch(ioDispatcher) {
            try {
                val mode = paymentProvider.providerMode
                checkoutInfo = HttpUtils.getPaypalPayFastClientToken(
                    mode,
                    checkoutId,
                    if (paypalPayfast) "PAYPAL_PAYFAST" else "VENMO_PAYFAST",
                )

                // postValue is used because this runs on the IO dispatcher. If checkoutInfo is
                // null, observers receive null.
                _clientTokenLiveData.postValue(checkoutInfo?.clientToken)
            } catch (ex: Exception) {
                Logger.error("Error fetching braintree configs $ex")
                onError("Failed to fetch braintree config.")
            }
        }
    }

    /**
     * Reads the PayPal params, so it is only valid in the PayPal flow.
     */
    private fun isAppSwitchEnabled(): Boolean {
        return paypalPayFastPaymentParams.config.enableAppSwitch
    }

    private fun restoreFromSavedState() {
        try {
            val savedState = savedStateHandle.get<Transaction>(
                BraintreeProcessorResultContract.TRANSACTION,
            )
            savedState?.let {
                transaction = it
                (transaction.paymentParams as? PaypalPayFastPaymentParams)?.let {
                    paypalPayFastPaymentParams = it
                } ?: (transaction.paymentParams as? VenmoPayFastPaymentParams)?.let {
                    venmoPayFastPaymentParams = it
                } ?: run {
                    onError("PaymentParams are not initialized correctly.")
                }
            } ?: {
                // the lambda is only created here, never invoked
                onError("Transaction is null.")
            }
        } catch (ex: Exception) {
            Logger.error("Error getting data from SavedStateHandle $ex")
            onError("Failed to retrieve data from SavedStateHandle.")
        }
    }

    /**
     * Chooses by the brand flag rather than by which params field restoreFromSavedState assigned.
     */
    fun getPaymentParams(): PaymentParams {
        return if (isPaypalPayfast()) {
            paypalPayFastPaymentParams
        } else {
            venmoPayFastPaymentParams
        }
    }

    fun getPaypalCheckoutRequest(): PayPalCheckoutRequest? {
        return checkoutInfo?.toPaypalCheckoutRequest(
            hasUserLocationConsent(),
            isAppSwitchEnabled(),
        )
    }

    fun getPaypalTransaction(nonce: String, deviceData: String): Transaction {
        // Writes into the stored params object, so later reads of paypalPayFastPaymentParams see
        // this nonce and device data.
        paypalPayFastPaymentParams.config.nonce = nonce
        paypalPayFastPaymentParams.config.deviceData = deviceData
        return Transaction(paypalPayFastPaymentParams)
    }

    /**
     * When nothing was stored, it schedules an error state and returns an empty string so that
     * callers still get a String.
     */
    fun getPendingRequestString(): String {
        return pendingRequestString ?: run {
            onError("Unexpected return error, pendingRequestString is null.")
            ""
        }
    }

    fun getTransaction(): Transaction {
        return transaction
    }

    fun getVenmoCheckoutRequest(): VenmoRequest? {
        return checkoutInfo?.toVenmoRequest(
            venmoPayFastPaymentParams.config.collectCustomerShippingAddress,
            venmoPayFastPaymentParams.config.collectCustomerShippingAddress,
        )
    }

    fun getVenmoTransaction(nonce: String, deviceData: String): Transaction {
        venmoPayFastPaymentParams.config.nonce = nonce
        venmoPayFastPaymentParams.config.deviceData = deviceData
        return Transaction(venmoPayFastPaymentParams)
    }

    /**
     * Always false in the Venmo flow.
     */
    fun hasUserLocationConsent(): Boolean {
        return if (isPaypalPayfast()) {
            paypalPayFastPaymentParams.config.hasUserLocationConsent
        } else {
            false
        }
    }

    /**
     * Must be called after init found a transaction, because getTransaction reads the lateinit
     * field.
     */
    fun initViewModel(
        paymentProvider: OppPaymentProvider,
    ) {
        this.paymentProvider = paymentProvider
        this.checkoutId = getTransaction().paymentParams.checkoutId

        fetchClientToken()
    }

    /**
     * Checks the LibraryHelper flag for the active brand only. If that flag is false, it sets the
     * matching error and returns false.
     */
    fun isPayfastAvailable(): Boolean {
        if (paypalPayfast) {
            if (!LibraryHelper.isPaypalPayfastAvailable) {
                onError("Paypal Payfast dependency is required to use Paypal Payfast.")
                return false
            }
        } else {
            if (!LibraryHelper.isVenmoPayfastAvailable) {
                onError("Venmo Payfast dependency is required to use Venmo Payfast.")
                return false
            }
        }

        return true
    }

    fun isPaypalPayfast(): Boolean {
        return paypalPayfast
    }

    fun isTransactionInitialized(): Boolean {
        return ::transaction.isInitialized
    }

    fun onComplete() {
        // Launching on Main lets any thread call this while the value setter still runs on the
        // main thread. Completion clears any earlier error.
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value?.copy(onComplete = true, onError = null)
        }
    }

    fun onError(error: String) {
        // Sets onComplete to false, so whichever of onComplete or onError runs last decides the
        // state.
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value?.copy(onComplete = false, onError = error)
        }
    }

    override fun paymentConfigRequestFailed(error: PaymentError) {
    }

    override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
    }

    fun setPendingRequestString(requestString: String) {
        this.pendingRequestString = requestString
    }

    override fun transactionCompleted(transaction: Transaction) {
        // Stores the result under the same key restoreFromSavedState reads, so a recreated view
        // model restores this transaction.
        savedStateHandle[BraintreeProcessorResultContract.TRANSACTION] = transaction
        onComplete()
    }

    override fun transactionFailed(transaction: Transaction, error: PaymentError) {
        savedStateHandle[BraintreeProcessorResultContract.TRANSACTION] = transaction
        onError(error.errorMessage)
    }

    /**
     * onError holds the message to show, and null means no error.
     */
    data class UiState(val onComplete: Boolean = false, val onError: String? = null)
}
