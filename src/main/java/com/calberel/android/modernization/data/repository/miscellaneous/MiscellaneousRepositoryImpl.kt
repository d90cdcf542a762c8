/*
 * Resolves a visitor id by handing a callback and the URL to t_2.a on the IO dispatcher, then
 * suspending until that callback resumes the coroutine. The callback URL-decodes the string it
 * receives and keeps the text between "MCMID=" and the next '|'. The coroutine resumes with that
 * text, with an empty string when nothing matches, or with the decoding exception.
 */
package com.calberel.android.modernization.data.repository.miscellaneous

import com.adobe.marketing.mobile.a_2
import com.adobe.marketing.mobile.t_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.delay.orEmpty
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MiscellaneousRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
) : MiscellaneousRepository {

    /**
     * Narrows the interface's String? to a non-null String.
     */
    override suspend fun getVisitorId(url: String): String = withContext(ioDispatcher) {
        suspendCancellableCoroutine { continuation ->
            t_2.a(
                a_2<String> {
                    var mcmID = it as String?
                    try {
                        mcmID = URLDecoder.decode(mcmID, "UTF-8")
                        // The visitor id is the first '|'-separated part after "MCMID=".
                        if (mcmID.contains("MCMID=")) {
                            val s1 =
                                mcmID.split("MCMID=".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            // Exactly two parts are needed, so a second "MCMID=" yields an empty
                            // result. Example: "a=1|MCMID=123|b=2" splits into ["a=1|",
                            // "123|b=2"], then into ["123", "b=2"], giving "123".
                            if (s1.size == 2) {
                                val s = s1[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (s.size > 0) {
                                    continuation.resume(s[0].orEmpty())
                                    return@a_2
                                }
                            }
                        }
                        // Reached when the marker is missing, repeated, or has nothing after it
                        // ("x|MCMID=" leaves one part once the trailing empty one is dropped).
                        continuation.resume("")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        // Only this exception is caught; getVisitorId rethrows it at its
                        // suspension point.
                        continuation.resumeWithException(e)
                    }
                },
                url
            )
        }
    }
}
