// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. An error as the SDK reports it to the app. Called members only.
package com.gigya.android.sdk.network;

import org.json.JSONException;
import org.json.JSONObject;

public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = toData(errorCode, localizedMessage);
    }

    private static String toData(int errorCode, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("errorCode", errorCode);
            json.put("statusCode", errorCode / 1000);
            json.put("errorMessage", message);
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The HTTP status that the error code starts with, e.g. 400 for 400006. */
    public int getStatusCode() {
        return errorCode / 1000;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /** The error as the JSON body that the service answered with. */
    public String getData() {
        return data;
    }
}
