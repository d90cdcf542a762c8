/*
 * Builds identification payment parameters for a single brand, which is fixed when the model is
 * constructed, using a document type that the UI picks by its display name. setDocType must
 * succeed before collectPaymentInfo is called, or collection throws. The brand string decides
 * which params subclass is created. The companion factory lets a ViewModelProvider build the model
 * with that brand name.
 */
package com.zentero.mobile.connect.checkout.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zentero.mobile.connect.checkout.meta.IdentificationDocType
import com.zentero.mobile.connect.payment.dlocal.IdentificationPaymentParams
import com.zentero.mobile.connect.payment.dlocal.OxxoVaPaymentParams
import com.zentero.mobile.connect.payment.dlocal.PixVaPaymentParams

class IdentificationPaymentInfoViewModel(private val brandName: String) : ViewModel() {

    /**
     * Stays null until setDocType succeeds, and collectPaymentInfo requires it to be set.
     */
    private var docType: IdentificationDocType? = null

    /**
     * Collected user input is propagated to [IdentificationPaymentParams]
     */
    fun collectPaymentInfo(
        checkoutId: String,
        docId: String? = null
    ): IdentificationPaymentParams {
        // The mutable property is copied into a local so the non-null value can be used below.
        val docType = docType
            ?: throw IllegalArgumentException("docType must be set before collecting payment info")

        // Brands match exactly, so "PIX_VA" gives PixVaPaymentParams and any other string,
        // including a lower-case one, throws.
        return when (brandName) {
            "PIX_VA" ->
                PixVaPaymentParams(checkoutId, docType, docId)

            "OXXO_VA" ->
                OxxoVaPaymentParams(checkoutId, docType, docId)

            else ->
                throw IllegalArgumentException("Unsupported brand: $brandName")
        }
    }

    fun setDocType(type: String) {
        // An unknown display name makes the lookup throw PaymentException before the assignment,
        // so the previous docType stays.
        docType = IdentificationDocType.getValueFromDisplayName(type)
    }

    companion object {
        fun provideFactory(brandName: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This accepts requests for this class or any of its supertypes; any other
                    // class throws.
                    if (modelClass.isAssignableFrom(IdentificationPaymentInfoViewModel::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        return IdentificationPaymentInfoViewModel(brandName) as T
                    }
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
    }
}
