/*
 * Supplies an OkHttpClientFactory, falling back to an OkHttpClientHolder configured from the
 * container's config holder when none was injected.
 */
package com.selviren.mobile.sdk.core.di

import nd.AuthorizationPluginImpl
import qf.OkHttpClientFactory
import qf.OkHttpClientHolder

/**
 * Returns the given OkHttpClientFactory instance, or creates a default one from the
 * dependency container's configuration.
 */
internal class ConfigProvider(
    private val instance: OkHttpClientFactory?,
    private val dependencyContainer: AuthorizationPluginImpl
) :
    () -> OkHttpClientFactory {

    override fun invoke(): OkHttpClientFactory {

        return instance ?: run {
            val configs = dependencyContainer.configHolder
            // This return exits invoke directly. The holder takes the client params and the user
            // agent from the client config, both read at call time rather than at construction.
            return OkHttpClientHolder(configs.clientParams, configs.clientConfig.userAgent)
        }
    }
}
