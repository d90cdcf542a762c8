/*
 * Returns the cached SandboxBrowser if one was given, otherwise builds a new one from the
 * dependency provider on every call, because the result is never stored.
 */
package com.selviren.mobile.sdk.core.osm.linkmanager

import sandbox.SandboxBrowser

import dependencies.DependencyProvider

import kotlin.jvm.internal.Lambda

/**
 * Provides an instance of [SandboxBrowser].
 */
internal class SandboxBrowserProvider(
    @JvmField val cachedController: SandboxBrowser?,
    @JvmField val dependency: DependencyProvider
) : Lambda<SandboxBrowser>(0), Function0<SandboxBrowser> {

    override fun invoke(): SandboxBrowser {
        return cachedController ?: SandboxBrowser(dependency)
    }
}
