/*
 * Adds error analysis to an OkHttp client by passing every intercepted call straight to one
 * ErrorAnalysisInterceptor owned by this instance.
 */
package com.solraren.api.contract

import com.solraren.android.error.analysis.network.ErrorAnalysisInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that provides Error Analysis capabilities on OkHttp3 client.
 * Install this interceptor on your OkHttp3 client.
 */
class CsqOkHttpInterceptor : Interceptor {
    private val delegate = ErrorAnalysisInterceptor()

    override fun intercept(chain: Interceptor.Chain): Response {
        return delegate.intercept(chain)
    }
}
