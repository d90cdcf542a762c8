/*
 * Acts as a Retrofit converter that writes a request value as JSON through the given TypeAdapter.
 * It builds the JSON in an in-memory buffer and wraps the bytes as a UTF-8 JSON request body.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestConverter(val gson: Gson, val adapter: TypeAdapter<Any>) :
    Converter<Any, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        val buffer = Buffer()
        val writer: Writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer. Without it, the body could be empty or
        // cut short.
        jsonWriter.close()
        return RequestBody.create(
            JSON_MEDIA_TYPE,
            buffer.readByteString(buffer.size)
        )
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF_8: Charset =
            Charset.forName("UTF-8")
    }
}
