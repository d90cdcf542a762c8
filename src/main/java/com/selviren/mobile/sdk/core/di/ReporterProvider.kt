/*
 * Supplies a Launcher on demand, preferring an injected one and otherwise building a
 * BrowserLauncher over the container.
 */
package com.selviren.mobile.sdk.core.di

import df.BrowserLauncher
import df.Launcher
import nd.AuthorizationPluginImpl

/**
 * Returns the given Launcher instance, or creates a default one with the dependency container.
 */
internal class ReporterProvider(
    private val instance: Launcher?,
    private val dependencyContainer: AuthorizationPluginImpl
) :
    () -> Launcher {
    override fun invoke(): Launcher {

        // Nothing is cached, so every call without an instance builds a new BrowserLauncher.
        return instance ?: BrowserLauncher(dependencyContainer)
    }
}
