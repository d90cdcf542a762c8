/*
 * Mutable holder for one message's text, type, code, title and placement.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

/**
 * Priority defaults to zero, while every other field defaults to null.
 */
@Keep
data class MessageModel(
    var messageText: String? = null,
    var messageType: String? = null,
    var messagePriority: Int? = 0,
    var messageCode: String? = null,
    var messageTitle: String? = null,
    var messagePlacement: String? = null
)
