/*
 * Builds the shareFile analytics payload from a file name, a parsed DataUri and the raw data URI
 * string, writing only the parts that are non-null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.DataUri
import kotlin.text.t_2

internal data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : AnalyticsPayload {

    override val eventType: String
        get() = "shareFile"

    override fun toMap(): LinkedHashMap<String, String?> {
        return linkedMapOf<String, String?>().apply {
            fileName?.let {
                this["fileName"] = it
            }

            // A parsed DataUri adds three keys: mimeType as-is, base64 as "true" or "false", and
            // content, which holds what t_2.B returns for 30 and the data, not the data itself.
            dataUri?.let {
                this["mimeType"] = it.mimeType
                this["base64"] = it.base64.toString()
                val redactedData = t_2.B(30, it.data)
                this["content"] = redactedData

            }

            dataUriRawValue?.let {
                // The raw string goes through the same t_2.B call with 30 before it is stored.
                this["dataUri"] = t_2.B(30, it)
            }
        }
    }

    companion object
}
