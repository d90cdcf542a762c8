/*
 * Provides a reusable function object that strips leading and trailing whitespace from strings.
 */
package com.selviren.mobile.sdk.core.authorization

internal object WhitespaceTrimmer : (String) -> CharSequence {
    override fun invoke(it: String) = it.trim()
}
