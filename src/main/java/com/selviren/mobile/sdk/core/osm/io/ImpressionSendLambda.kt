/*
 * Sends one OSM impression as a suspend lambda run in a CoroutineScope. create keeps the scope,
 * and invokeSuspend sends a GET to endpoint through the owner's OkHttpClient. Any non-success
 * response or thrown error becomes a message that is reported through ErrorReporter with that
 * scope, so failures never escape the lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.selviren.mobile.sdk.core.osm.io

import http.HttpRequestBuilder

import android.support.v4.media.f

import logging.ErrorReporter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

internal class ImpressionSendLambda(
    @JvmField val endpoint: String?,
    @JvmField val owner: OSMConfigManager,
    continuation: Continuation<in ImpressionSendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ImpressionSendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val impressionSendLambda = ImpressionSendLambda(endpoint, owner, completion as Continuation<in ImpressionSendLambda>)
        // The scope is kept so that invokeSuspend can hand it to ErrorReporter.
        impressionSendLambda.scope = value
        return impressionSendLambda as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val coroutineScope = this.scope as CoroutineScope
        val url = endpoint
        // Only a failed impression yields Unit; otherwise the result is null.
        var unit: Unit? = null
        // A null endpoint skips the request and returns null without reporting anything.
        if (url != null) {
            val message: String? = try {
                val builder = HttpRequestBuilder(5)
                builder.method("GET", null)
                builder.url(url)
                val request = builder.build()
                // execute runs the call synchronously, so the coroutine's thread is held until the
                // response arrives.
                val response = owner.okHttpClient.newCall(request).execute()
                // isSuccessful is false outside 200..299, so a 404 produces a message ending in
                // "Response Code: 404".
                response.use {
                    if (!response.isSuccessful) {
                        "Failed to send impression to OSM endpoint: " + url + ". Response Code: " + response.code
                    } else {
                        null
                    }
                }
            } catch (th: Throwable) {
                f.x("Failed to send impression to OSM endpoint: ", url, ". Error: ").append(th.message).toString()
            }
            if (message != null) {
                ErrorReporter.reportError(coroutineScope, message)
                unit = Unit
            }
        }
        return unit
    }
}
