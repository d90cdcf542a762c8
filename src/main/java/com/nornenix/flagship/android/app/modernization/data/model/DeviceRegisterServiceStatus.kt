/*
 * Pairs an optional status code and message, both null by default.
 */
package com.nornenix.flagship.android.app.modernization.data.model

data class DeviceRegisterServiceStatus(
    val code: String? = null,
    val message: String? = null,
)
