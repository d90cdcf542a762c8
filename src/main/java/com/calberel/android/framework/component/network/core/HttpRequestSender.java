/*
 * Holds one shared asynchronous client, sends POST requests through it, and offers helpers that
 * read or empty that client's cookie store. postRequest sends one of two things. It sends a string
 * body with headers built from the request. When the request carries file upload data, it sends a
 * multipart form built from the request's params plus the file stream instead. Responses go to the
 * CachingResponseHandler the caller supplies.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.calberel.android.framework.component.network.beans.FileUploadData;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.UnsupportedEncodingException;

public abstract class HttpRequestSender extends HttpUtils
{
    public static final ContextAwareAsyncClient client = new ContextAwareAsyncClient();

    public static void clearCookies()
    {
        // Only a DefaultHttpClient exposes a cookie store here; with any other client both helpers
        // do nothing, and the getter returns null.
        HttpClient localHttpClient = client.getHttpClient();
        if (localHttpClient instanceof DefaultHttpClient)
            ((DefaultHttpClient)localHttpClient).getCookieStore().clear();
    }

    public static CookieStore getClientCookieStore()
    {
        HttpClient httpClient = client.getHttpClient();
        if (httpClient instanceof DefaultHttpClient)
            return ((DefaultHttpClient)httpClient).getCookieStore();
	    return null;
    }

    public static void postRequest(Context paramContext, ServiceRequest paramServiceRequest, CachingResponseHandler cachingResponseHandler)
            throws UnsupportedEncodingException
    {
        FileUploadData localFileUploadData = paramServiceRequest.getFileUploadData();
        ContextAwareAsyncClient localContextAwareAsyncClient = client;
        // Without upload data, the body is posted as a StringEntity with custom and basic-auth
        // headers, and its content type is the request's response type value.
        if (localFileUploadData == null) {
	        localContextAwareAsyncClient.post(paramContext,
	                paramServiceRequest.getURL(),
			        buildHeaders(paramServiceRequest),
			        buildStringEntity(paramServiceRequest.getBody(),
					        paramServiceRequest.isUtfEncodingRequired()),
			        paramServiceRequest.getResponseType().value(),
			        cachingResponseHandler);
        } else {
            // The upload path sends no custom or auth headers; the file is added under its key
            // after the plain params, as one more form part.
            RequestParams localRequestParams = HttpUtils.toRequestParams(paramServiceRequest.getParams());
            localRequestParams.put(localFileUploadData.getKey(), localFileUploadData.getInputStream(), localFileUploadData.getFileName());
            localContextAwareAsyncClient.post(paramContext, paramServiceRequest.getURL(), localRequestParams, cachingResponseHandler);
        }
    }
}
