package com.zentero.mobile.connect.provider;

/**
 * Settings of the connection to the payment server.
 */
public final class Connect {

    private Connect() {
    }

    /** TEST sends payments to the test system, LIVE to the live one. */
    public enum ProviderMode {
        TEST,
        LIVE
    }
}
