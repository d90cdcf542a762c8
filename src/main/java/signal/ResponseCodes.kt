package signal

import java.net.HttpURLConnection

/**
 * How the hit processors treat an HTTP status: a success removes the hit from its queue, a
 * recoverable failure (a timeout or a server that is briefly unavailable) keeps it for a retry,
 * and any other status drops it.
 */
object ResponseCodes {

    /** The 2xx statuses. */
    @JvmField
    val successCodes: Set<Int> = (200..299).toSet()

    /** Statuses worth retrying later. */
    @JvmField
    val recoverableCodes: Set<Int> = setOf(
        HttpURLConnection.HTTP_CLIENT_TIMEOUT,
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT
    )
}
