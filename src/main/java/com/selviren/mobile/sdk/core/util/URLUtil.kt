package com.selviren.mobile.sdk.core.util

import java.net.URLDecoder

internal object URLUtil {

    /**
     * Splits a raw query such as "a=1&b=2&a=3" into its decoded values by key, in order:
     * {a=[1, 3], b=[2]}. A key without "=" gets an empty value; a null query gives an empty map.
     */
    fun splitQuery(query: String?): Map<String, List<String>> {
        val result = LinkedHashMap<String, MutableList<String>>()
        if (query.isNullOrEmpty()) return result
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val index = pair.indexOf('=')
            val key = URLDecoder.decode(if (index < 0) pair else pair.substring(0, index), "UTF-8")
            val value = if (index < 0) "" else URLDecoder.decode(pair.substring(index + 1), "UTF-8")
            result.getOrPut(key) { ArrayList() }.add(value)
        }
        return result
    }
}
