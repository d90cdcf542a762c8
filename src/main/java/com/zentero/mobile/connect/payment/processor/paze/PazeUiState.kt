/*
 * Screen state; isProcessing stays true while a PayPipe callback request runs.
 */
package com.zentero.mobile.connect.payment.processor.paze

data class PazeUiState(
    val isProcessing: Boolean = false
)
