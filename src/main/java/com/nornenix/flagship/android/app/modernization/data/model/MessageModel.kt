/*
 * Mutable holder for a message's text, type, code, title and placement; priority defaults to 0,
 * the rest to null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class MessageModel(

	var messageText: String? = null,

	var messageType: String? = null,

	var messagePriority: Int? = 0,

	var messageCode: String? = null,

	var messageTitle: String? = null,

	var messagePlacement: String? = null

)
