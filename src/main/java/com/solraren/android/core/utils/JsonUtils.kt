package com.solraren.android.core.utils

import org.json.JSONObject

/**
 * An absent key, or a value that is no JSON object, yields null instead of throwing.
 */
fun JSONObject.getJSONObjectOrNull(key: String): JSONObject? = optJSONObject(key)

/**
 * Whether this value equals one of the given values.
 */
fun <T> T.oneOf(vararg values: T): Boolean = values.contains(this)
