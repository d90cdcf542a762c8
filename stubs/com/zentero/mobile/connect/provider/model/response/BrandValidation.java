/*
 * Stand-in for the payment server client's brand validation answer (the SDK that no registry
 * serves): the app's code only tests an entry for null.
 */
package com.zentero.mobile.connect.provider.model.response;

public class BrandValidation {
}
