/*
 * Stand-in for the payment server client's checkout info parser (the SDK that no registry
 * serves): the one step that the app's code names, the test of a registrations list.
 */
package com.zentero.mobile.connect.provider.parser;

import com.zentero.mobile.connect.provider.model.response.CheckoutInfoResponse;

public final class CheckoutInfoResponseParser {

    private CheckoutInfoResponseParser() {
    }

    /** True when there are stored registrations to read. */
    public static boolean u(CheckoutInfoResponse.Config.Registration[] registrations) {
        return registrations != null && registrations.length > 0;
    }
}
