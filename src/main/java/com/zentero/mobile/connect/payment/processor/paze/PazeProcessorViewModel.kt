/*
 * Turns a Paze PayPipe redirect or a user cancellation into a GET request to the callback URL
 * stored in the saved Transaction, and then into a PayPipeResult on LiveData. Requests run on the
 * IO dispatcher, and every LiveData write runs on the main one. isProcessing is raised before each
 * request and lowered just before the result is posted, so observers see the spinner end together
 * with the result.
 */
package com.zentero.mobile.connect.payment.processor.paze

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.HttpUtils
import com.zentero.mobile.connect.provider.Transaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Both dispatchers are constructor parameters, and the factory always passes IO and Main.
 */
class PazeProcessorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    private val _payPipeResult = MutableLiveData<PayPipeResult>()
    val payPipeResult: LiveData<PayPipeResult> = _payPipeResult

    /**
     * This starts non-null, so the ?.copy calls in showProcessing and hideProcessing always yield
     * a state.
     */
    private val _uiState = MutableLiveData(PazeUiState())

    val uiState: LiveData<PazeUiState> = _uiState

    /**
     * A cancel error is posted at once, with no request, unless both a response fragment and a
     * callback URL are present. Otherwise the result, derived from status alone, is posted only
     * after the callback request ends, fails or times out.
     */
    fun handlePayPipeRedirect(uriString: String?) {
        val (status, response) = parsePayPipeRedirect(uriString)

        val transaction = transaction
        val paypipeCallbackUrl = transaction?.brandSpecificInfo?.get("paypipeCallbackUrl")
        if (response != null && paypipeCallbackUrl != null) {
            val fullUrl = buildPayPipeUrl(paypipeCallbackUrl, status = status, response = response)

            showProcessing()
            viewModelScope.launch(ioDispatcher) {
                try {
                    // Send request to the PayPipe callback URL; errors are ignored
                    withTimeoutOrNull(10000L) {
                        HttpUtils.sendGetRequest(fullUrl)
                    }
                } catch (e: Exception) {}

                // LiveData.value may only be set on the main thread, so the code switches back
                // before touching state.
                withContext(mainDispatcher) {
                    hideProcessing()
                    _payPipeResult.value = getResultFromRedirectStatus(status)
                }
            }
        } else {
            val error = PaymentError.getPazeCancelError("Invalid redirect response received.")
            _payPipeResult.value = PayPipeResult.Error(error = error)
        }
    }

    /**
     * For "...?status=success#response=abc" this gives ("success", "abc"), while a fragment not
     * starting with "response=", such as "x=1&response=abc", gives a null response.
     */
    fun parsePayPipeRedirect(uriString: String?): Pair<String?, String?> {
        if (uriString == null) return null to null

        val uri = Uri.parse(uriString)
        val status = uri.getQueryParameter("status")

        // response is in the fragment: #response=xxxx
        val fragment = uri.fragment
        val response = fragment?.takeIf { it.startsWith("response=") }
            ?.substringAfter("response=")

        return status to response
    }

    fun getResultFromRedirectStatus(status: String?): PayPipeResult {

        // Matching is case-insensitive: "SUCCESS" gives Success, "Failed" gives a failed error,
        // and null or anything else gives a cancel error.
        return when (status?.lowercase()) {
            "success" -> PayPipeResult.Success
            "failed" -> PayPipeResult.Error(
                PaymentError.getPazeFailedError("Paze payment failed. Status: $status")
            )
            else -> PayPipeResult.Error(
                PaymentError.getPazeCancelError("Paze payment cancelled. Status: $status")
            )
        }
    }

    /**
     * The leading "&" assumes payPipeUrl already has a query string; values are URL-encoded and
     * null becomes empty, so "cb?id=1" with "success" and "abc" gives
     * "cb?id=1&status=success&response=abc".
     */
    fun buildPayPipeUrl(payPipeUrl: String, status: String?, response: String?): String {
        return StringBuilder(payPipeUrl)
            .append("&status=").append(Uri.encode(status ?: ""))
            .append("&response=").append(Uri.encode(response ?: ""))
            .toString()
    }

    /**
     * This is read from saved state on each access and is null when nothing is stored under that
     * key.
     */
    val transaction: Transaction?
        get() = savedStateHandle.get<Transaction>("com.zentero.mobile.connect.payment.processor.paze.transaction")

    /**
     * Every path ends in a cancel error; when a callback URL exists, it is first sent status
     * "cancelled" with an empty response, with no timeout, and any Throwable is swallowed.
     */
    fun handleCancellation() {
        val transaction = transaction
        val paypipeCallbackUrl = transaction?.brandSpecificInfo?.get("paypipeCallbackUrl")
        if (paypipeCallbackUrl == null) {
            _payPipeResult.value = PayPipeResult.Error(
                PaymentError.getPazeCancelError("User cancelled the payment. Please get the payment status.")
            )
            return
        }
        val cancelRedirectUri = buildPayPipeUrl(
            payPipeUrl = paypipeCallbackUrl,
            status = "cancelled",
            response = ""
        )

        showProcessing()
        viewModelScope.launch(ioDispatcher) {
            try {
                HttpUtils.sendGetRequest(cancelRedirectUri)
            } catch (e: Throwable) {
                // Errors are ignored
            }

            withContext(mainDispatcher) {
                hideProcessing()
                _payPipeResult.value = PayPipeResult.Error(
                    error = PaymentError.getPazeCancelError("User cancelled the payment. Please get the payment status.")
                )
            }
        }
    }

    fun showProcessing() {
        _uiState.value = _uiState.value?.copy(isProcessing = true)
    }

    fun hideProcessing() {
        _uiState.value = _uiState.value?.copy(isProcessing = false)
    }

    companion object {
        /**
         * Each create builds a new view model with a SavedStateHandle taken from the extras; the
         * cast assumes modelClass is this class.
         */
        private val FACTORY = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                return PazeProcessorViewModel(
                    savedStateHandle = extras.createSavedStateHandle(),
                    ioDispatcher = Dispatchers.IO,
                    mainDispatcher = Dispatchers.Main
                ) as T
            }
        }

        val factory: ViewModelProvider.Factory
            get() = FACTORY
    }
}
