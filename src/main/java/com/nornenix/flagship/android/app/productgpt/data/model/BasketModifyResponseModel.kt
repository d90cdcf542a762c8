/*
 * Response to a basket change, holding an sflSwitch flag, notification details under either of two
 * fields, and messages.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class BasketModifyResponseModel(
    val sflSwitch: Boolean? = true,
    val basketNotificationDetails: BasketNotificationDetails? = null,
    val basketDetails: BasketNotificationDetails? = null,
    val messages: ArrayList<MessageModel?> = ArrayList()
) {
    /**
     * Prefers basketNotificationDetails and falls back to basketDetails, returning null only when
     * both are null.
     */
    fun getBasketNotification(): BasketNotificationDetails? {
        return basketNotificationDetails ?: basketDetails
    }
}
