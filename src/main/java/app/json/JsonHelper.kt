package app.json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * JSON helpers of the login and favourites code: a response or cached text read into its model
 * class, and the one-entry header map that the favourites requests send.
 */
object JsonHelper {
    private val gson = Gson()

    /** Reads json into type; null or empty text, or text that does not parse, gives null. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }

    @JvmStatic
    fun singleEntryMap(key: String, value: String): Map<String, String> = mapOf(key to value)
}
