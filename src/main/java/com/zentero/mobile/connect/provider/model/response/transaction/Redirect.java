/*
 * A plain holder for the redirect part of a transaction response. It has no setters or constructor
 * arguments, so its fields are filled by reflection, as Gson does when it parses a response.
 */
package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Where the shopper goes to finish a payment, with the parameters to send along.
 */
public class Redirect {

    @Nullable
    private String url;
    @Nullable
    private String shortUrl;
    @Nullable
    private List<Parameter> parameters;

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getShortUrl() {
        return shortUrl;
    }

    /**
     * Null when the response sends no parameter list, so callers check it before iterating.
     */
    @Nullable
    public List<Parameter> getParameters() {
        return parameters;
    }

    public static class Parameter {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
