// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves: the
// task that sends one API request and is told its outcome. No Gigya server can be reached, so a
// request sent through b gets no response (null).
package com.gigya.android.sdk.network.adapter;

import com.gigya.android.sdk.api.GigyaApiHttpRequest;

public abstract class OkHttpAsyncTask<Params, Result> {

    /** Told the outcome of the request: the response, or null when there is none. */
    public abstract void onPostExecute(Result result);

    /** Sends the request for the task; with no server to reach, the task is told there is no response. */
    public static void b(GigyaApiHttpRequest request, OkHttpAsyncTask<?, ?> task) {
        if (task != null) {
            task.onPostExecute(null);
        }
    }
}
