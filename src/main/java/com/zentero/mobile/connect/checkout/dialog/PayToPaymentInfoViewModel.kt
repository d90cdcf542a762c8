/*
 * Keeps the PayTo form's state, the selected PayID type and a processing flag, as LiveData, and
 * turns the form inputs for that type into PayToPaymentParams. setPayIdType, showProcessing and
 * hideProcessing each replace the state with a copy, so observers of uiState see every change.
 * validate and collectPaymentInfo both read the current type, falling back to MOBILE when the
 * state is null, and ignore the inputs of other types.
 */
package com.zentero.mobile.connect.checkout.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentero.mobile.connect.checkout.meta.PayToPayIdType
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.payment.PaymentParams
import com.zentero.mobile.connect.payment.payto.PayToPaymentParams

class PayToPaymentInfoViewModel : ViewModel() {

    /**
     * Starts non-null as MOBILE and not processing; the setters copy the current value, so a null
     * state would stay null.
     */
    private val mutableUiState = MutableLiveData<PayToUiState?>(
        PayToUiState(isProcessing = false, payIdType = PayToPayIdType.MOBILE)
    )
    val uiState: LiveData<PayToUiState?> = mutableUiState

    /**
     * Collected user input is propagated to [PayToPaymentParams]
     */
    @Throws(PaymentException::class)
    fun collectPaymentInfo(
        checkoutId: String,
        phone: String?,
        email: String?,
        account: String?,
        bsb: String?
    ): PaymentParams? =
        when (mutableUiState.value?.payIdType ?: PayToPayIdType.MOBILE) {
            // A missing required input gives null: with MOBILE and a null phone the result is null
            // even if an email is given.
            PayToPayIdType.MOBILE -> phone?.let { PayToPaymentParams(checkoutId, phone, null, null, null) }
            PayToPayIdType.EMAIL -> email?.let { PayToPaymentParams(checkoutId, null, null, null, email) }
            // Both account and bsb must be non-null; if either is null the result is null.
            PayToPayIdType.ACCOUNT_NUMBER -> account?.let {
                bsb?.let { PayToPaymentParams(checkoutId, null, account, bsb, null) }
            }
        }

    /**
     * Checks only the inputs that belong to the selected PayID type
     */
    fun validate(phoneValid: Boolean, emailValid: Boolean, accountValid: Boolean, bsbValid: Boolean) =
        when (mutableUiState.value?.payIdType ?: PayToPayIdType.MOBILE) {
            PayToPayIdType.MOBILE -> phoneValid
            PayToPayIdType.EMAIL -> emailValid
            // Both fields must be valid here, so a valid account with an invalid BSB fails.
            PayToPayIdType.ACCOUNT_NUMBER -> accountValid && bsbValid
        }

    fun setPayIdType(type: String) {
        // An unknown display name throws PaymentException before the state changes. Setting value
        // directly must happen on the main thread.
        mutableUiState.value = mutableUiState.value?.copy(payIdType = PayToPayIdType.getValueFromDisplayName(type))
    }

    fun showProcessing() {
        mutableUiState.value = mutableUiState.value?.copy(isProcessing = true)
    }

    fun hideProcessing() {
        mutableUiState.value = mutableUiState.value?.copy(isProcessing = false)
    }
}
