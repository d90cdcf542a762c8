// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves: one
// HTTP request of the SDK's API, its method, URL and encoded body.
package com.gigya.android.sdk.api;

public class GigyaApiHttpRequest {
    public final String method;
    public final String url;
    public final String body;

    public GigyaApiHttpRequest(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }
}
