/*
 * Plain data holder for one cookie; expiry defaults to null when it is absent.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.annotation.Keep

/**
 * Keeps the class and its field names intact under code shrinking.
 */
@Keep
data class SerializableCookie(
    val name: String,
    val value: String,
    val cookieDomain: String,
    val cookiePath: String,
    val isSecure: Boolean,
    val expiry: Long? = null
)
