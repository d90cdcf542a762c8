/*
 * Runs one ServiceRequest on the blocking client and hands back the body as text. executeRequest
 * is synchronized on the class, so calls run one at a time, and the static result fields that
 * responseHandler fills belong to the current call until the next one starts. Each call clears the
 * previous body and failure, sets the proxy and user agent, and sends by verb. It then rethrows
 * any captured failure before returning the body.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * Sends one blocking request and returns its body. Status and headers are left in the static
 * fields that responseHandler fills; a request that gets no response throws its failure.
 */
public abstract class SyncRequestExecutor extends HttpUtils
{
    public static final ContextAwareSyncClient syncClient = new ContextAwareSyncClient();
    public static final ResultCapturingHandler responseHandler = new ResultCapturingHandler();
    /**
     * executeRequest does not clear this; it changes only when a response arrives.
     */
    public static int statusCode;
    public static Header[] responseHeaders;
    public static String responseBody;
    public static Throwable failure;

    public static synchronized String executeRequest(Context context, ServiceRequest paramServiceRequest)
            throws NetworkException
    {
        // Body and failure are cleared first, so a result left by the previous call cannot be
        // returned or thrown again.
        responseBody = null;
        failure = null;
        // The proxy is applied only when a host is set and the port parsed above zero, and it
        // stays set on the shared client for later calls.
        if ((syncClient != null) && (!TextUtils.isEmpty(proxyHost)) && (proxyPort > 0))
            syncClient.setProxy(proxyHost, proxyPort);

        try
        {
            // The user agent is rebuilt from the context on every call.
            syncClient.setUserAgent(buildUserAgent(context));
	        HttpVerb verb =  paramServiceRequest.getVerb() ;
	        int verbValue =  verb.ordinal() ;

            // Cases are HttpVerb ordinals; the response is captured by responseHandler
            switch (verbValue)
            {
                // GET sends the request params with the URL and has no body.
                case 0:
                    syncClient.get(context, paramServiceRequest.getURL(), buildHeaders(paramServiceRequest),
	                        toRequestParams(paramServiceRequest.getParams()), responseHandler);
                    break;
                case 1:
                    syncClient.post(context, paramServiceRequest.getURL(), buildHeaders(paramServiceRequest),
	                        buildStringEntity(paramServiceRequest.getBody(), paramServiceRequest.isUtfEncodingRequired()),
	                        paramServiceRequest.getResponseType().value(), responseHandler);
                    break;
                case 2:
                    syncClient.put(context, paramServiceRequest.getURL(), buildHeaders(paramServiceRequest),
	                        buildStringEntity(paramServiceRequest.getBody(), paramServiceRequest.isUtfEncodingRequired()),
	                        paramServiceRequest.getResponseType().value(), responseHandler);
                    break;
                // DELETE sends only the URL and headers, with no body or params.
                case 3:
                    syncClient.delete(context, paramServiceRequest.getURL(), buildHeaders(paramServiceRequest),
                            responseHandler);
                    break;
                case 5:
                    syncClient.patch(context, paramServiceRequest.getURL(), buildHeaders(paramServiceRequest),
	                        buildStringEntity(paramServiceRequest.getBody(), paramServiceRequest.isUtfEncodingRequired()),
	                        paramServiceRequest.getResponseType().value(), responseHandler);

                    break;
                // Any other ordinal returns null without sending anything.
                default:
                    return null;
            }
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            // Only body encoding can fail in this block, and it is rethrown as a NetworkException.
            throw new NetworkException(localUnsupportedEncodingException);
        }
        // A connection or I/O error reached responseHandler instead of a response.
        if (failure != null)
            throw (NetworkException) new NetworkException().initCause(failure);
        // A null result here means the response carried no entity.
        return responseBody;
    }
}
