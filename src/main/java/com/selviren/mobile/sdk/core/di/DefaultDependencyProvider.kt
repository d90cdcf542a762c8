/*
 * Supplies a ForegroundTester, using the injected one when present and otherwise a
 * DefaultForegroundTester.
 */
package com.selviren.mobile.sdk.core.di

import nd.AuthorizationPluginImpl
import xc.DefaultForegroundTester
import xc.ForegroundTester

/**
 * Returns the given ForegroundTester instance, or creates a default one.
 */
internal class DefaultDependencyProvider(
    private val instance: ForegroundTester?,
    private val dependencyContainer: AuthorizationPluginImpl
) : () -> ForegroundTester {
    override fun invoke(): ForegroundTester {
        // Without an injected instance, each invocation returns a new DefaultForegroundTester
        // rather than a cached one.
        return instance ?: DefaultForegroundTester()
    }
}
