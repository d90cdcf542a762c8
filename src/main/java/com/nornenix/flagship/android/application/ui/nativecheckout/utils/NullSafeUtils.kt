/*
 * Null-tolerant helpers that turn missing numbers, strings and collections into zero, empty or
 * false, plus an address formatter.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import android.text.TextUtils
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address

object NullSafeUtils {

    @JvmStatic
    fun intOrZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun doubleOrZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun isNotEmptyCollection(list: Collection<*>?): Boolean = (list?.size ?: 0) > 0

    @JvmStatic
    fun orEmpty(str: String?): String = str ?: ""

    @JvmStatic
    fun hasText(str: String?): Boolean = !TextUtils.isEmpty(str)

    /**
     * Skips null or empty parts, so an address with only street "Main Rd" and postcode "X1" gives
     * "Main Rd, X1"; with all parts empty it returns "".
     */
    @JvmStatic
    fun Address.joinAddress(): String {
        return listOf(this.building, this.street, this.town, this.county, this.postcode)
            .filter { hasText(it) }.joinToString(", ")
    }
}
