// Stand-in for the feedback SDK's HTTP listener (com.lorrovia.sdk.ubform, not served by any registry
// under this name): told the response of a request that the app's Volley queue ran, or its error.
package com.lorrovia.sdk.ubform.utils.ext;

public interface d_2 {
    /** The request's response (an app.net.ApiResponse). */
    void onResponse(Object response);

    /** The request failed: no answer, or a client or server error status. */
    void onError(Exception error);
}
