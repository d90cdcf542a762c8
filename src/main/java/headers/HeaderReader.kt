package headers

import app.adobe.HttpResponse2
import app.shared.util.AppUtils
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The cache metadata of a downloaded response, as the configuration download keeps it:
 * Last-Modified as epoch milliseconds in text ("0" when missing or unparseable) and the ETag ("" when
 * missing).
 */
object HeaderReader {
    @JvmStatic
    fun extractHeaders(response: HttpResponse2): HashMap<String, String> {
        val connection = response.connection
        val date = AppUtils.parseRfc2822(connection.getHeaderField("Last-Modified"), TimeZone.getTimeZone("GMT"), Locale.US)
        val metadata = HashMap<String, String>()
        metadata["Last-Modified"] = (date ?: Date(0L)).time.toString()
        metadata["ETag"] = connection.getHeaderField("ETag") ?: ""
        return metadata
    }
}
