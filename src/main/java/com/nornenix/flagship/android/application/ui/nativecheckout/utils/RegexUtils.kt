package com.nornenix.flagship.android.application.ui.nativecheckout.utils

object RegexUtils {

    /**
     * Utility function to match a string against the provided regex pattern.
     */
    @JvmStatic
    fun matchesRegex(value: String?, regex: String): Boolean {
        // The whole string must match, not just a part of it; null gives false.
        return value?.matches(regex.toRegex()) ?: false
    }

}
