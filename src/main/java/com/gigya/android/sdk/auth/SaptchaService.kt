/*
 * Decodes a JWT's payload, the second dot-separated segment, from URL-safe Base64 and parses it as
 * a JSON object.
 */
package com.gigya.android.sdk.auth

import android.util.Base64
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * decodes the jwt
 * */
fun String.jwtDecode(): JSONObject {
    val parts = this.split(".")
    val decoded = Base64.decode(parts[1].toByteArray(StandardCharsets.UTF_8), Base64.URL_SAFE)
    val json = String(decoded, StandardCharsets.UTF_8)
    return JSONObject(json)
}
