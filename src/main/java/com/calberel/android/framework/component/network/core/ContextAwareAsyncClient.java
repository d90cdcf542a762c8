/*
 * An asynchronous client that sends each request with the HttpContext returned by HttpCookieHelper
 * in place of the one the caller gave, so cookies kept in that context carry across requests.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public final class ContextAwareAsyncClient extends AsyncHttpClient {
	/**
	 * All the other arguments go unchanged to the library's sendRequest, which starts the request
	 * and returns its handle.
	 */
	public final RequestHandle sendRequest(DefaultHttpClient paramDefaultHttpClient, HttpContext paramHttpContext,
			HttpUriRequest httpUriRequest, String paramString, ResponseHandlerInterface paramResponseHandler,
			Context paramContext) {
		httpUriRequest.getURI();
		// The passed context is replaced by the shared cookie-aware context
		return super.sendRequest(paramDefaultHttpClient, HttpCookieHelper.getHttpContext(), httpUriRequest,
				paramString, paramResponseHandler, paramContext);
	}
}
