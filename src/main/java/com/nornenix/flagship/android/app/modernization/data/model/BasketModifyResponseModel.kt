/*
 * Holds the result of a basket change, with two optional details fields, a flag defaulting to
 * true, and a message list that cannot be null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class BasketModifyResponseModel(
    val sflSwitch: Boolean? = true,
    val basketNotificationDetails: BasketNotificationDetails? = null,
    val basketDetails: BasketNotificationDetails? = null,
    val messages: ArrayList<MessageModel> = arrayListOf()
) {

    // Falls back to basketDetails when no notification details were sent
    fun getBasketNotification(): BasketNotificationDetails? {
        // When both fields are set, basketNotificationDetails wins; when both are null, the result
        // is null.
        return basketNotificationDetails ?: basketDetails
    }
}
