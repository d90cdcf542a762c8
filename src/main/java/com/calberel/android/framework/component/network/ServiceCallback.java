/*
 * Callback contract for a request; NetworkManager2 calls onResponse directly and also passes the
 * callback to CachingResponseHandler as its listener.
 */
package com.calberel.android.framework.component.network;

import com.calberel.android.framework.component.network.beans.ServiceResponse;

public interface ServiceCallback {
    Class getResponseClass();

    void onError2(String string, Throwable throwable);

    void onFinish();

    void onResponse(ServiceResponse serviceResponse);

    void onStart();

    void onSuccess(String string);
}
