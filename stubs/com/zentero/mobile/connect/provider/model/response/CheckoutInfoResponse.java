/*
 * Stand-in for the payment server client's checkout info answer (the SDK that no registry serves):
 * only the type of its stored card registrations is named by the app's code.
 */
package com.zentero.mobile.connect.provider.model.response;

public class CheckoutInfoResponse {

    public static class Config {

        /** One stored card registration of the shopper. */
        public static class Registration {
        }
    }
}
