/*
 * Outcome that PazeProcessorActivity receives from payPipeResult: success, or a failure carrying a
 * PaymentError.
 */
package com.zentero.mobile.connect.payment.processor.paze

import com.zentero.mobile.connect.exception.PaymentError

sealed class PayPipeResult {

    object Success : PayPipeResult()

    data class Error(val error: PaymentError) : PayPipeResult()
}
