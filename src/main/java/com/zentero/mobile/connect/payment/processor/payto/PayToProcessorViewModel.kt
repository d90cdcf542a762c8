/*
 * Polls a status endpoint for the PayTo transaction held in saved state and publishes the result
 * as LiveData. pollStatus builds the URL, registers a process lifecycle observer that flips the
 * shared isPolling flag, and loops in viewModelScope. Requests run on ioDispatcher, and results
 * reach uiState on the main thread through onComplete or onError.
 */
package com.zentero.mobile.connect.payment.processor.payto

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.HttpUtils
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.utils.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayToProcessorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    companion object {
        /**
         * Builds the view model with a SavedStateHandle created from the CreationExtras, which is
         * where the transaction property reads from.
         */
        private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return PayToProcessorViewModel(
                    savedStateHandle = extras.createSavedStateHandle(),
                    ioDispatcher = Dispatchers.IO,
                ) as T
            }
        }

        val factory: ViewModelProvider.Factory get() = FACTORY
    }

    /**
     * Set by pollStatus and by the lifecycle observer, and read by the polling loop on each pass;
     * false makes the loop wait without sending requests.
     */
    private var isPolling = false
    private val pollIntervalMillis = 5000L

    /**
     * At most one outcome is set at a time, because onComplete clears the error and onError clears
     * the completion flag.
     */
    data class PayToUiState(
        val onComplete: Boolean = false,
        val onError: PaymentError? = null,
    )

    /**
     * Starts non-null, so the copy calls in onComplete and onError always produce a new state.
     */
    private val mutableUiState = MutableLiveData(PayToUiState())
    val uiState: LiveData<PayToUiState> = mutableUiState

    /**
     * Null when nothing was stored under this key; pollStatus then reports an error instead of
     * polling.
     */
    val transaction: Transaction? get() = savedStateHandle["com.zentero.mobile.connect.payment.processor.payto.transaction"]

    /**
     * Appends txId and validUntil query parameters from brandSpecificInfo, so a base of "base?a=1"
     * with txnId T and validUntil V gives "base?a=1&txId=T&validUntil=V".
     */
    private fun buildStatusUrl(transaction: Transaction): String {
        return transaction.brandSpecificInfo["payToStatusUrl"] as String? +
                "&txId=${transaction.brandSpecificInfo["txnId"] as String?}&validUntil=${transaction.brandSpecificInfo["validUntil"] as String?}"
    }

    private lateinit var lifecycleObserver: DefaultLifecycleObserver

    private fun observeAppLifecycle() {
        // onStart resumes polling and onStop pauses it, so requests are only sent while the app is
        // in the foreground.
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isPolling = true
            }

            override fun onStop(owner: LifecycleOwner) {
                isPolling = false
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun onComplete() {
        // LiveData.value must be set on the main thread, which is why the polling loop switches to
        // Dispatchers.Main before calling this.
        mutableUiState.value = mutableUiState.value?.copy(onComplete = true, onError = null)
    }

    fun onError(error: PaymentError) {
        mutableUiState.value = mutableUiState.value?.copy(onComplete = false, onError = error)
    }

    // Polls the PayTo status endpoint while the app is in the foreground until a final status arrives.
    fun pollStatus() {
        isPolling = true
        val transaction = transaction
        if (transaction != null) {
            val statusUrl = buildStatusUrl(transaction)
            observeAppLifecycle()
            viewModelScope.launch {
                try {
                    while (true) {
                        if (isPolling) {
                            var status = try {
                                withContext(ioDispatcher) {
                                    HttpUtils.sendPayToStatusRequest(statusUrl)
                                }
                            } catch (e: Exception) {
                                Logger.error(
                                    "PayTo Polling",
                                    "Error sending request:$e"
                                )
                                // A failed request becomes its exception text, which is not
                                // "pending" or "success", so it ends polling through the error
                                // branch.
                                e.toString()
                            }
                            // Matching is case-insensitive, so "PENDING" waits another 5000 ms and
                            // "Success" completes.
                            when (status.lowercase()) {
                                "pending" -> {
                                    delay(pollIntervalMillis)
                                }

                                "success" -> {
                                    withContext(Dispatchers.Main) {
                                        isPolling = false
                                        onComplete()
                                    }
                                    break
                                }

                                else -> {
                                    withContext(Dispatchers.Main) {
                                        onError(
                                            PaymentError.getPayToError("Status: $status, request payment status to get the actual state.")
                                        )
                                    }
                                    break
                                }
                            }
                        } else {
                            // While paused, the loop still wakes every 5000 ms to check the flag
                            // again.
                            delay(pollIntervalMillis)
                        }
                    }
                } finally {
                    // Runs on break and on cancellation of viewModelScope, so the observer never
                    // outlives the loop.
                    withContext(NonCancellable + Dispatchers.Main) {
                        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
                    }
                }
            }
        } else {
            onError(PaymentError.getPayToError("Transaction is null."))
        }
    }
}
