package json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns plain values into their org.json form: a map becomes a JSONObject (keys as strings), a
 * list, set or array a JSONArray, an enum its name, null JSONObject.NULL; numbers, booleans and
 * strings stay as they are, and any other value is written as its string.
 */
object JsonConverter {

    @JvmStatic
    fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is JSONObject, is JSONArray, is Number, is Boolean, is String -> value
        is Map<*, *> -> JSONObject().also { json ->
            for ((key, item) in value) {
                json.put(key.toString(), toJson(item))
            }
        }
        is Iterable<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
        is Array<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
        is Enum<*> -> value.name
        else -> value.toString()
    }
}
