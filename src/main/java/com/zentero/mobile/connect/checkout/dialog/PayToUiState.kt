/*
 * An immutable snapshot of the PayTo form: whether processing is under way and which PayID type is
 * selected.
 */
package com.zentero.mobile.connect.checkout.dialog

import com.zentero.mobile.connect.checkout.meta.PayToPayIdType

data class PayToUiState(
    val isProcessing: Boolean = false,
    val payIdType: PayToPayIdType
) {
    override fun toString(): String =
        "PayToUiState(isProcessing=$isProcessing, payIdType=$payIdType)"
}
