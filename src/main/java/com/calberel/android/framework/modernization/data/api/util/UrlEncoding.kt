package com.calberel.android.framework.modernization.data.api.util

import java.net.URLEncoder

/**
 * The text as it goes into a form-encoded body or a query string (UTF-8, spaces as "+").
 */
fun String.urlEncodeData(): String = URLEncoder.encode(this, "UTF-8")
