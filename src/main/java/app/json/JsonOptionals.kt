/*
 * These extensions turn a missing key into null instead of the JSONException the typed getters
 * throw. When the key exists, the matching getter runs unchanged and keeps its own conversion and
 * errors.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getBooleanOrNull(key: String): Boolean? =
    if (has(key)) getBoolean(key) else null

fun JSONObject.getDoubleOrNull(key: String): Double? =
    if (has(key)) getDouble(key) else null

fun JSONObject.getIntOrNull(key: String): Int? =
    if (has(key)) getInt(key) else null

fun JSONObject.getJsonArrayOrNull(key: String): JSONArray? =
    if (has(key)) getJSONArray(key) else null

fun JSONObject.getLongOrNull(key: String): Long? =
    if (has(key)) getLong(key) else null

fun JSONObject.getStringOrNull(key: String): String? =
    if (has(key)) getString(key) else null
