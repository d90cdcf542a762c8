/*
 * Gson adapter that writes an OkHttp Cookie as a JSON object with name, value, cookieDomain and
 * cookiePath, and rebuilds a Cookie from such an object. On both sides the domain is read from
 * RemoteConfig, not from the Cookie or the JSON.
 */
package com.calberel.android.framework.modernization.data.api.cookie

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import config.RemoteConfig
import app.delay.orEmpty
import okhttp3.Cookie
import java.lang.reflect.Type

/**
 * Converts OkHttp Cookie to/from simple JSON using Gson.
 */
class CookieAdapter : JsonSerializer<Cookie>, JsonDeserializer<Cookie> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Cookie {
        val obj = json.asJsonObject
        // A missing name or value field becomes an empty string instead of failing.
        val name = obj["name"]?.asString.orEmpty()
        val value = obj["value"]?.asString.orEmpty()
        // The domain always comes from the configured base URL, not from the JSON.
        val domain = RemoteConfig.get("HomeRedesign", "BootsBaseUrl")
        // A missing or blank cookiePath is turned into an empty string.
        val path = obj["cookiePath"]?.asString?.takeIf { it.isNotBlank() } ?: ""

        return Cookie.Builder()
            .name(name)
            .value(value)
            .domain(domain.orEmpty())
            .path(path.orEmpty())
            .build()
    }

    override fun serialize(
        src: Cookie,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val element = JsonObject()
        element.addProperty("name", src.name)
        element.addProperty("value", src.value)
        val domain = RemoteConfig.get("HomeRedesign", "BootsBaseUrl")
        // This field is written, but deserialize never reads it back and takes the domain from
        // RemoteConfig again.
        element.addProperty("cookieDomain", domain)
        element.addProperty("cookiePath", src.path.orEmpty())
        return element
    }
}
