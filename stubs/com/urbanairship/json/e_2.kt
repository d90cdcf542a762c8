/*
 * Stand-in for the JSON predicate of the Airship messaging SDK, which no registry serves: it holds
 * the predicate's JSON as the payload gave it and hands it back.
 */
package com.urbanairship.json

class e_2(private val json: JsonValue) {

    fun toJsonValue(): JsonValue = json

    companion object {
        /** Reads a predicate from its JSON, which must be an object. */
        @JvmStatic
        @Throws(JsonException::class)
        fun c(json: JsonValue): e_2 {
            json.requireMap()
            return e_2(json)
        }
    }
}
