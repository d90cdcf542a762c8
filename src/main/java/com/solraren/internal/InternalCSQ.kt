/*
 * Installs a caller-supplied HTTP handler for two network paths. The public handler is adapted
 * once to the legacy core interface and registered with InternalSolraren, and the same
 * adapter is then passed to b for the upload side.
 */
package com.solraren.internal

import com.solraren.android.InternalSolraren
import io.heap.solraren.csbridge.network.b

object InternalCSQ {
    fun setHttpRequestHandler(httpRequestHandler: HttpRequestHandler) {
        val legacyHttpRequestHandler = httpRequestHandler.toLegacy()

        InternalSolraren.setHttpRequestHandler(legacyHttpRequestHandler)
        // Also hand the handler to the tracker's uploader unless the flag is already set
        val trackerHttpRequestHandler = b(legacyHttpRequestHandler)
        // The assignment to io.heap.core.upload.util.b.a happens only while qw.b.a.get() is false.
        // A failure here goes to qw.b.b, whereas a failure in the earlier InternalSolraren
        // call propagates to the caller.
        try {
            if (!qw.b.a.get()) {
                io.heap.core.upload.util.b.a = trackerHttpRequestHandler
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            qw.b.b(e)
        }
    }

    // Adapts the public handler to the legacy core handler interface.
    internal fun HttpRequestHandler.toLegacy() = object : com.solraren.android.core.features.http.HttpRequestHandler {
        // this@toLegacy names the wrapped public handler; unqualified, handleGet and handlePost
        // would call these overrides again.
        override fun handleGet(
            options: com.solraren.android.core.features.http.RequestOptions
        ): com.solraren.android.core.features.http.HttpResponse =
            this@toLegacy.handleGet(RequestOptions.fromLegacy(options)).toLegacy()

        override fun handlePost(
            options: com.solraren.android.core.features.http.RequestOptions,
            data: ByteArray
        ): com.solraren.android.core.features.http.HttpResponse =
            this@toLegacy.handlePost(RequestOptions.fromLegacy(options), data).toLegacy()
    }
}
