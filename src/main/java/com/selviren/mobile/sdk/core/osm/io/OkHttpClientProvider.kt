/*
 * Supplies the OkHttpClient for OSM I/O, taken from the dependency's client factory.
 */
package com.selviren.mobile.sdk.core.osm.io

import dependencies.DependencyProvider

import kotlin.jvm.internal.Lambda

import plugins.AuthorizationPluginImpl

import okhttp3.OkHttpClient

import network.OkHttpClientHolder

/**
 * Provides the OkHttpClient instance.
 */
internal class OkHttpClientProvider(@JvmField val dependency: DependencyProvider) :
    Lambda<OkHttpClient>(0), Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient {
        // Throws ClassCastException unless the dependency is an AuthorizationPluginImpl and the
        // factory value is an OkHttpClientHolder.
        return ((dependency as AuthorizationPluginImpl).okHttpClientFactory.value as OkHttpClientHolder).okHttpClient()
    }
}
