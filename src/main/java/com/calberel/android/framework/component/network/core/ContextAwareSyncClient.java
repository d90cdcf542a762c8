/*
 * The blocking counterpart of ContextAwareAsyncClient: each request sent through it uses the
 * HttpContext returned by HttpCookieHelper instead of the one passed in, and the call returns only
 * after the response handler has run.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public final class ContextAwareSyncClient extends SyncHttpClient
{
  /**
   * All arguments except the context pass unchanged to SyncHttpClient, which runs the request on
   * the calling thread.
   */
  public final RequestHandle sendRequest(DefaultHttpClient paramDefaultHttpClient, HttpContext paramHttpContext, HttpUriRequest paramHttpUriRequest, String paramString, ResponseHandlerInterface paramResponseHandlerInterface, Context paramContext)
  {
    paramHttpUriRequest.getURI();
    // The passed context is replaced by the shared cookie-aware context
    return super.sendRequest(paramDefaultHttpClient, HttpCookieHelper.getHttpContext(), paramHttpUriRequest, paramString, paramResponseHandlerInterface, paramContext);
  }
}
