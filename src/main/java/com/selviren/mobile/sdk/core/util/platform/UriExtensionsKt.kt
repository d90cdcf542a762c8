package com.selviren.mobile.sdk.core.util.platform

import android.net.Uri
import com.selviren.mobile.sdk.core.util.URLUtil

/**
 * Returns the value for the requested param key from opaque URI.
 * For opaque URIs the regular getQueryParameter(key) cannot be used, so the raw query is parsed instead.
 *
 * @param key The param key for which we want to return value.
 */
internal fun Uri.getQueryValue(key: String): String? {
    return if (isOpaque) {
        // using .query instead of .getQueryParameter and parsing it manually
        val rawQuery = query
        val queryParams = URLUtil.splitQuery(rawQuery)
        queryParams[key]?.firstOrNull()
    } else {
        // using normal getQueryParameter
        getQueryParameter(key)
    }
}
