package com.selviren.mobile.sdk.core.integration

import com.selviren.mobile.sdk.core.util.RandomUtil

/**
 * A class that contains identifiers related to an SDK component.
 *
 * @param sessionId the session id of the caller.
 * @param componentId the component id for this component specifically.
 * @see [IntegrationController]
 * @see [com.selviren.mobile.sdk.core.integration.Integration]
 */
internal class IntegrationIdentifiers(
    val sessionId: String?,
    val componentId: String?
) {
    companion object {
        /**
         * Uses one fresh UUID for both fields, so a new component starts with sessionId equal to
         * componentId.
         */
        fun create(): IntegrationIdentifiers {
            val uuid = RandomUtil.uuid().toString()
            return IntegrationIdentifiers(uuid, uuid)
        }
    }

    /**
     * Value equality on both ids, where two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegrationIdentifiers) return false

        if (sessionId != other.sessionId) return false
        if (componentId != other.componentId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, which keeps the hash consistent with equals when either id is
        // null.
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + (componentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IntegrationIdentifiers(sessionId=$sessionId, componentId=$componentId)"
    }
}
