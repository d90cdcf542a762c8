/*
 * HTTP methods a ServiceRequest can name; its hashCode uses the constant's name.
 */
package com.calberel.android.framework.component.network.beans;

public enum HttpVerb
{
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH;

    private HttpVerb() {
    }
}
