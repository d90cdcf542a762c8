/*
 * Wraps an HTTPS connection that is created lazily on first access and offers three steps:
 * connecting, reading response header fields, and getting the request body stream. Each step casts
 * the lazy value to HttpsURLConnection and rethrows IO failures as its own exception type, so
 * callers can tell which step failed.
 */
package app.network2

import app.basket3.FormInfo
import com.belritra.datacapture.core.internal.module.https.belritra.B
import com.belritra.datacapture.core.internal.module.https.belritra.h_2
import com.belritra.datacapture.core.internal.module.https.belritra.n
import com.belritra.datacapture.core.internal.module.https.belritra.q_2
import com.belritra.datacapture.core.internal.module.https.belritra.r_2
import java.io.IOException
import java.io.OutputStream
import java.net.UnknownServiceException
import javax.net.ssl.HttpsURLConnection

internal class HttpConnection(val connectionFactory: FormInfo) {

    val connection = lazy(h_2(this))

    fun connect2() {
        try {
            (connection.value as HttpsURLConnection).connect()
        } catch (e: IOException) {
            // The wrapper exception keeps the original IOException as its argument.
            throw n(e)
        }
    }

    val headers: Map<String, List<String>>
        get() = try {
            (connection.value as HttpsURLConnection).headerFields
        } catch (e: IOException) {
            throw r_2(e)
        }

    // Null when the connection isn't set up for output
    val outputStream: OutputStream?
        get() = try {
            // doOutput is checked first, so no stream is requested from a connection that was not
            // set up for sending a body.
            if ((connection.value as HttpsURLConnection).doOutput) {
                (connection.value as HttpsURLConnection).outputStream
            } else null
        } catch (e: UnknownServiceException) {
            // UnknownServiceException extends IOException, so it must be caught before the broader
            // IOException handler or this branch would never run.
            throw B(e)
        } catch (e: IOException) {
            throw q_2(e)
        }
}
