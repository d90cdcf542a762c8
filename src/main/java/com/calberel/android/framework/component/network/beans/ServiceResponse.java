package com.calberel.android.framework.component.network.beans;

import cz.msebera.android.httpclient.Header;

/**
 * The result of a service call: the parsed objects (a List of the callback's response class), the
 * key that the result is cached under, and the HTTP status and headers of the reply.
 */
public class ServiceResponse<T> {
    private Object targetType;
    private String cacheKey;
    private int httpStatusCode;
    private Header[] headers;

    public Object getTargetType() {
        return this.targetType;
    }

    public void setTargetType(Object targetType) {
        this.targetType = targetType;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }
}
