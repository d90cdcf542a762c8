package com.lorvofen.analytics

import android.util.Log

/**
 * The analytics SDK's logger, handed to its cache and storage parts: their failures go to the
 * Android log under the SDK's tag.
 */
class e_2(private val tag: String = "Analytics") {

    fun error(message: String) {
        Log.e(tag, message)
    }
}
