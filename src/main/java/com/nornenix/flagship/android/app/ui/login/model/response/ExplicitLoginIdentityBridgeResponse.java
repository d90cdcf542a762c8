/*
 * Gson fills sessionInfo from the JSON key of that name, and cookieName and cookieValue from the
 * nested object. There are no setters, so the values come only from parsing.
 */
package com.nornenix.flagship.android.app.ui.login.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The explicit identity bridge's answer: the session cookie that the web pages are given.
 */
public class ExplicitLoginIdentityBridgeResponse implements Serializable {

    @SerializedName("sessionInfo")
    private SessionInfo sessionInfo;

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /**
     * If the JSON has no sessionInfo object, getSessionInfo returns null, so check it before
     * reading the cookie.
     */
    public static class SessionInfo implements Serializable {

        @SerializedName("cookieName")
        private String cookieName;

        @SerializedName("cookieValue")
        private String cookieValue;

        public String getCookieName() {
            return cookieName;
        }

        public String getCookieValue() {
            return cookieValue;
        }
    }
}
