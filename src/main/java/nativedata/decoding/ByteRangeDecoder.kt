/*
 * Decodes a byte array whose ranges each use their own charset into one string. Each range is
 * decoded in list order into one shared char buffer, and any bad range, unknown charset or decode
 * error makes the whole result null.
 */
package nativedata.decoding

import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.util.ArrayList

class ByteRangeDecoder : NativeDataDecoding() {

    override fun decode(rawData: ByteArray, dataEncoding: ArrayList<EncodingRange>): String? {
        // Non-empty data with no ranges throws IllegalArgumentException. Empty data with no ranges
        // returns an empty string.
        require(rawData.isEmpty() || dataEncoding.isNotEmpty())

        // Room for up to four chars per raw byte, shared by all ranges.
        val charBuffer = CharBuffer.allocate(rawData.size * 4)

        dataEncoding.forEach { encodingRange ->
            try {
                // endIndex is exclusive, so start 2 and end 5 wrap 3 bytes. Out-of-bounds indices
                // throw and are caught as null.
                val rawRangeByteBuffer = ByteBuffer.wrap(
                        rawData, encodingRange.startIndex, encodingRange.endIndex - encodingRange.startIndex
                )

                val charset = Charset.forName(encodingRange.ianaName)
                val charsetDecoder = charset.newDecoder()

                // Malformed or unmappable bytes discard what earlier ranges decoded, instead of
                // returning partial text.
                if (charsetDecoder.decode(rawRangeByteBuffer, charBuffer, true).isError) return null
            } catch (e: Exception) {
                return null
            }
        }

        // Only chars up to position were written, so the rest of the buffer is left out.
        return String(charBuffer.array(), 0, charBuffer.position())
    }

}
