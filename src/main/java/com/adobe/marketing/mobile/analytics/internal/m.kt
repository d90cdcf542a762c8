package com.adobe.marketing.mobile.analytics.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * The consent SDK's preference store of one user profile (by default "OTT_DEFAULT_USER"): [i] opens
 * the shared preferences "com.onetrust.otpublishers.headless.preference" + profile. Callers that
 * follow the active profile of a multi-profile setup choose that profile's store themselves.
 */
class m @JvmOverloads constructor(
    private val context: Context?,
    private val profile: String = "OTT_DEFAULT_USER"
) {

    fun i(): SharedPreferences =
        context!!.getSharedPreferences("com.onetrust.otpublishers.headless.preference$profile", Context.MODE_PRIVATE)
}
