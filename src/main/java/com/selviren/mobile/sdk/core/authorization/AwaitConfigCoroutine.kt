/*
 * Suspends until the host's IdP config repository has a configuration, discarding the returned
 * value.
 */
package com.selviren.mobile.sdk.core.authorization

import authflow.AuthorizationHost

/**
 * Coroutine to await configuration for authorization.
 */
internal class AwaitConfigCoroutine(
    private val host: AuthorizationHost
) {

    suspend fun invoke() {
        host.idpConfigRepository.awaitConfig()
    }
}
