// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. A service answer as the SDK hands it to the app. Called members only.
package com.gigya.android.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

public class GigyaApiResponse {
    private final String json;

    public GigyaApiResponse(String json) {
        this.json = json;
    }

    /** The answer's JSON body. */
    public String asJson() {
        return json;
    }

    public int getStatusCode() {
        return field().optInt("statusCode", 200);
    }

    /** The server time that the answer carries. */
    public String getTime() {
        return field().optString("time", null);
    }

    private JSONObject field() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
