/*
 * Finalization response that adds a redirect object, whose url Gson reads from the "redirect" and
 * "url" keys named by SerializedName. Neither class sets its field, so both stay null when the
 * keys are absent. Equality and hashing come from Response and ignore redirect.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a response of payment finalization.
 */
@Keep
public class FinalizationResponse extends Response {
    @SerializedName("redirect")
    private Redirect redirect;

    /**
     * Gets the redirect value.
     *
     * @return the redirect object.
     */
    public Redirect getRedirect() {
        return redirect;
    }

    /**
     * Redirect data of the finalization response.
     */
    @Keep
    public static class Redirect {
        @SerializedName("url")
        private String url;

        /**
         * Gets the url value.
         *
         * @return the url object.
         */
        public String getUrl() {
            return url;
        }
    }
}
