package app.callback3

import com.google.gson.JsonObject

/**
 * Told the outcome of the customer details request that ResponseCallback (type 2) answers: the
 * details on success, or c when the request failed (already reported as a customer API error).
 */
interface CustomerInfoCallback {
    fun onSuccess(customerInfo: JsonObject)

    fun c()
}
