/*
 * Supplies a SessionRepository, defaulting to a DefaultSessionRepository that is handed the whole
 * dependency container.
 */
package com.selviren.mobile.sdk.core.di

import nd.AuthorizationPluginImpl
import sf.DefaultSessionRepository
import sf.SessionRepository

/**
 * Returns the given SessionRepository instance, or creates a default one with the dependency container.
 */
internal class SessionProvider(
    private val instance: SessionRepository?,
    private val dependencyContainer: AuthorizationPluginImpl
) :
    () -> SessionRepository {
    /**
     * Without an injected instance, every call builds a new repository.
     */
    override fun invoke() = instance ?: DefaultSessionRepository(dependencyContainer)
}
