package com.urbanairship.automation.engine;

import android.content.Context;

import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.core.CachingResponseHandler;
import com.calberel.android.framework.component.network.core.HttpRequestSender;
import com.calberel.android.framework.component.network.core.HttpUtils;
import com.calberel.android.framework.component.network.core.HttpVerbDispatchMap;
import com.calberel.android.framework.component.network.core.SyncRequestExecutor;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sends one service request when called. Kind 1 sends it and waits: the reply is parsed into the
 * class given as target and returned. Kind 2 sends it in the background with the handler given as
 * target, which hands the reply to the request's callback; the call itself returns null.
 */
public final class h_2 implements Callable<List> {
    private final Context context;
    private final ServiceRequest request;
    private final Object target;
    private final int kind;

    public h_2(Context context, ServiceRequest request, Object target, int kind) {
        this.context = context;
        this.request = request;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public List call() throws Exception {
        if (kind == 1) {
            String body = SyncRequestExecutor.executeRequest(context, request);
            return HttpUtils.parseResponse(ContentType.JSON, body, (Class) target);
        }
        CachingResponseHandler handler = (CachingResponseHandler) target;
        // The verb picks the client call; HEAD and any verb the map does not know send nothing.
        switch (HttpVerbDispatchMap.SWITCH_MAP[request.getVerb().ordinal()]) {
            case 2:
                HttpRequestSender.client.get(context, request.getURL(), HttpUtils.buildHeaders(request),
                        HttpUtils.toRequestParams(request.getParams()), handler);
                break;
            case 3:
                HttpRequestSender.client.put(context, request.getURL(), HttpUtils.buildHeaders(request),
                        HttpUtils.buildStringEntity(request.getBody(), request.isUtfEncodingRequired()),
                        request.getResponseType().value(), handler);
                break;
            case 4:
                HttpRequestSender.postRequest(context, request, handler);
                break;
            case 5:
                HttpRequestSender.client.delete(context, request.getURL(), HttpUtils.buildHeaders(request), handler);
                break;
            case 6:
                HttpRequestSender.client.patch(context, request.getURL(), HttpUtils.buildHeaders(request),
                        HttpUtils.buildStringEntity(request.getBody(), request.isUtfEncodingRequired()),
                        request.getResponseType().value(), handler);
                break;
            default:
                break;
        }
        return null;
    }
}
