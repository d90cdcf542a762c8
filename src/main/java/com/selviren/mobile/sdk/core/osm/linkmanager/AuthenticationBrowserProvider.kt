/*
 * Returns the cached AuthenticationBrowser if one was given, otherwise builds one from the
 * dependency provider. Nothing is stored, so each call with a null cache creates another instance.
 */
package com.selviren.mobile.sdk.core.osm.linkmanager

import dependencies.DependencyProvider

import kotlin.jvm.internal.Lambda

import authentication.AuthenticationBrowser

/**
 * Provides an instance of [AuthenticationBrowser].
 */
internal class AuthenticationBrowserProvider(
    @JvmField val cachedController: AuthenticationBrowser?,
    @JvmField val dependency: DependencyProvider
) : Lambda<AuthenticationBrowser>(0), Function0<AuthenticationBrowser> {

    override fun invoke(): AuthenticationBrowser {
        return cachedController ?: AuthenticationBrowser(dependency)
    }
}
