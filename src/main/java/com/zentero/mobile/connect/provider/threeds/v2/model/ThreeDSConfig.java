package com.zentero.mobile.connect.provider.threeds.v2.model;

import androidx.annotation.Nullable;

/**
 * The app's 3-D Secure 2 settings: its signature and whether the requestor app URL is sent, so
 * that the shopper returns to the app from an out-of-band challenge.
 */
public class ThreeDSConfig {

    @Nullable
    private final String appSignature;
    private final boolean threeDSRequestorAppUrlUsed;

    private ThreeDSConfig(Builder builder) {
        appSignature = builder.appSignature;
        threeDSRequestorAppUrlUsed = builder.threeDSRequestorAppUrlUsed;
    }

    public static class Builder {

        private String appSignature;
        private boolean threeDSRequestorAppUrlUsed;

        public Builder setAppSignature(@Nullable String appSignature) {
            this.appSignature = appSignature;
            return this;
        }

        public Builder setThreeDSRequestorAppUrlUsed(boolean used) {
            this.threeDSRequestorAppUrlUsed = used;
            return this;
        }

        public ThreeDSConfig build() {
            return new ThreeDSConfig(this);
        }
    }
}
