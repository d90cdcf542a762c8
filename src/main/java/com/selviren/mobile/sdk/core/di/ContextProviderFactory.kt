/*
 * Supplies a ContextProvider, returning the injected one if given and otherwise a
 * DefaultContextProvider assembled from a ContextSource and a ContextSettings.
 */
package com.selviren.mobile.sdk.core.di

import jf.ContextProvider
import jf.DefaultContextProvider
import kf.ContextSource
import lf.ContextSettings
import nd.AuthorizationPluginImpl

class ContextProviderFactory(
    private val instance: ContextProvider?,
    private val dependencyContainer: AuthorizationPluginImpl
) : () -> ContextProvider {
    override fun invoke(): ContextProvider {
        // Both parts receive the container's errorHandler, and all three objects are rebuilt on
        // each call when no instance exists.
        return instance ?: DefaultContextProvider(
            ContextSource(dependencyContainer.errorHandler),
            ContextSettings(dependencyContainer.errorHandler)
        )
    }
}
