/*
 * Holds the 3-D Secure 2 part of a transaction response, read through getters with no logic. It
 * has no setters, so its fields are filled by reflection, as Gson does when it parses a response.
 */
package com.zentero.mobile.connect.provider.model.response.transaction;

import androidx.annotation.Nullable;

/**
 * The 3-D Secure 2 part of a transaction response.
 */
public class ThreeDS {

    private String protocolVersion;
    private String msdkFlow;
    private String brand;
    private String callbackUrl;
    @Nullable
    private Config config;

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getMsdkFlow() {
        return msdkFlow;
    }

    public String getBrand() {
        return brand;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Null when the response sends no directory server settings, so callers check it before
     * reading certificates.
     */
    @Nullable
    public Config getConfig() {
        return config;
    }

    /** The directory server's reference and its certificates, Base64-encoded. */
    public static class Config {

        private String dsRefId;
        /**
         * Both certificate fields may be null; non-null values are Base64 text that
         * StringUtils.convertFromBase64 can turn back into UTF-8.
         */
        @Nullable
        private String dsCert;
        @Nullable
        private String dsRootCa;

        public String getDsRefId() {
            return dsRefId;
        }

        @Nullable
        public String getDsCert() {
            return dsCert;
        }

        @Nullable
        public String getDsRootCa() {
            return dsRootCa;
        }
    }
}
