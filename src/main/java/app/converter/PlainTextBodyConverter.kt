/*
 * Turns any value into a plain-text UTF-8 request body.
 */
package app.converter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter

object PlainTextBodyConverter : Converter<Any?, RequestBody> {
    @JvmField
    val MEDIA_TYPE: MediaType = "text/plain; charset=UTF-8".toMediaType()

    override fun convert(value: Any?): RequestBody {
        // A null value is sent as the text "null", because Kotlin's toString() on a null Any?
        // gives that string.
        return value.toString().toRequestBody(MEDIA_TYPE)
    }
}
