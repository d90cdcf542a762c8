/*
 * Describes one toast: its id, image URL, title, message and ToastType.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class ToastPayload(
    val id: Long,
    val imageUrl: String,
    val title: String,
    val message: String,
    val toastType: ToastType
)
