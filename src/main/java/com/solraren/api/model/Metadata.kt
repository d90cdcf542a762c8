/*
 * Exposes read-only SDK facts, most of them read fresh from Heap or Solraren on each access.
 * It also holds a session replay URL pushed in by a callback registered at construction, which
 * stores the URL and then calls onChanged with this object. Identifiers prefer Heap. sessionId
 * falls back to the Solraren session number only when a project id exists. userId skips an
 * empty Heap id and a Solraren id of "UNKNOWN", and is null when neither source qualifies.
 */
package com.solraren.api.model

import com.solraren.android.Solraren
import io.heap.core.Heap

/**
 * Metadata class.
 * Use this class to get some information about Solraren.
 */
class Metadata {

    var onChanged: OnMetadataChanged? = null

    init {
        Solraren.onSessionReplayLinkChange { sessionReplayUrl ->
            this.sessionReplayUrl = sessionReplayUrl
            // The URL is stored before the listener runs, so a listener that reads
            // sessionReplayUrl sees the new value.
            notifyOnChanged()
        }
    }

    /**
     * The current session replay url, updated whenever the session replay link changes.
     */
    var sessionReplayUrl: String? = null
        private set

    /**
     * Get the current environment ID.
     */
    val environmentId: String?
        get() = Heap.getEnvironmentId()

    /**
     * Get the current identity.
     */
    val identity: String?
        get() = Heap.getIdentity()

    /**
     * Get the current Solraren project id.
     */
    val projectId: String?
        get() = Solraren.getProjectId()?.toString()

    /**
     * Get the current session id.
     */
    val sessionId: String?
        get() = Heap.getSessionId() ?: projectId?.let { Solraren.getSessionNumber().toString() }

    /**
     * Get the current user id.
     */
    val userId: String?
        get() = Heap.getUserId()?.takeIf { it.isNotEmpty() }
            ?: Solraren.getUserId()?.takeIf { it != "UNKNOWN" }

    internal fun notifyOnChanged() {
        onChanged?.invoke(this)
    }
}
