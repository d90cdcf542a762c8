/*
 * Holds a merchant-supplied shipping address and converts it into the Braintree SDK's
 * PostalAddress. toPostalAddress starts from an empty address and copies each non-null field onto
 * it, so absent values keep the SDK's defaults.
 */
package com.zentero.mobile.connect.payment.processor.braintree

import com.braintreepayments.api.core.PostalAddress

/**
 * An object containing the shipping address
 */
data class ShippingAddressOverride(

    /**
     * The street number and name of the shipping address
     */
    val line1: String?,

    /**
     * The extended address line, for example unit or apartment number, of the address
     */
    val line2: String?,

    /**
     * The city of the address
     */
    val city: String?,

    /**
     * The phone number associated with the address.
     */
    val phone: String?,

    /**
     * The postal code of the address
     */
    val postalCode: String?,

    /**
     * The ISO 3166-1 alpha-2 country code
     */
    val countryCode: String?,

    /**
     * The state or province of the address
     */
    val state: String?,

    var phoneCountryCode: String?,

    var shippingEmail: String?,

    /**
     * The display string for the recipient name associated with the address
     */
    val recipientName: String?
) {

    /** @suppress */
    internal fun toPostalAddress(): PostalAddress {
        val postalAddress = PostalAddress()
        // The names differ from the SDK's: line1 maps to streetAddress, line2 to extendedAddress,
        // city to locality and state to region. countryCode goes to countryCodeAlpha2, so it is
        // expected to be a two-letter code.
        line1?.also { postalAddress.streetAddress = it }
        line2?.also { postalAddress.extendedAddress = it }
        city?.also { postalAddress.locality = it }
        state?.also { postalAddress.region = it }
        postalCode?.also { postalAddress.postalCode = it }
        countryCode?.also { postalAddress.countryCodeAlpha2 = it }
        phone?.also { postalAddress.phoneNumber = it }
        recipientName?.also { postalAddress.recipientName = it }
        // Each call returns a new PostalAddress, so changing the returned object does not change
        // this one.
        return postalAddress
    }
}
