/*
 * Holds a purchase line item and converts it into the Braintree SDK's PayPal or Venmo line item
 * for use inside this package. Both converters turn the free-text kind into the SDK's debit or
 * credit value in the same way. Each then builds the SDK object from the required fields and
 * copies optional fields only when they are non-null. Quantity is handled differently: PayPal gets
 * the string as is, while Venmo needs an integer. A null or unknown kind stops either conversion
 * with a PaymentException.
 */
package com.zentero.mobile.connect.payment.processor.braintree

import com.braintreepayments.api.paypal.PayPalLineItem
import com.braintreepayments.api.paypal.PayPalLineItemKind
import com.braintreepayments.api.venmo.VenmoLineItem
import com.braintreepayments.api.venmo.VenmoLineItemKind
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException
import java.util.Locale

/**
 * Represents products or services that are being purchased.
 */
data class LineItem(

    /**
     * Indicates whether the line item amounts are a credit or debit from the total transaction
     * amount.
     */
    val kind: String?,

    /**
     * Name of the line item.
     */
    val name: String,

    /**
     * Indicates how many of this product are being purchased.
     */
    val quantity: String,

    /**
     * Per-unit cost of this product.
     */
    val unitAmount: String,

    /**
     * A stock-keeping unit code for this product.
     */
    val productCode: String?,

    /**
     * A description for this line item.
     */
    val description: String?,

    /**
     * Indicates the unit tax amount for a single quantity of the line item.
     */
    val unitTaxAmount: String?,

    /**
     *  url of this line item.
     */
    val url: String?

) {

    /** @suppress */
    internal fun toPaypalLineItem(): PayPalLineItem {
        // Matching ignores case, so "Debit" and "CREDIT" both match. Locale.ROOT makes the
        // lowercasing give the same result whatever the device language. A null kind falls to the
        // else branch and throws, as does any other text.
        val itemKind = when (kind?.toLowerCase(Locale.ROOT)) {
            "debit" -> PayPalLineItemKind.DEBIT
            "credit" -> PayPalLineItemKind.CREDIT
            else -> throw PaymentException(
                PaymentError.getBraintreeError("Invalid line item kind: $kind")
            )
        }
        val paypalLineItem = PayPalLineItem(itemKind, name, quantity, unitAmount)
        // Null optional fields are skipped, so the SDK object keeps its own default for them
        // instead of being set to null.
        unitTaxAmount?.also { paypalLineItem.unitTaxAmount = it }
        description?.also { paypalLineItem.description = it }
        productCode?.also { paypalLineItem.productCode = it }
        url?.also { paypalLineItem.url = it }

        return paypalLineItem
    }

    /** @suppress */
    internal fun toVenmoLineItem(): VenmoLineItem {
        // A quantity that is not a whole number, such as "2.5" or "", becomes 0 rather than
        // failing, while "3" becomes 3.
        val qty: Int = quantity.toIntOrNull() ?: 0
        val itemKind = when (kind?.toLowerCase(Locale.ROOT)) {
            "debit" -> VenmoLineItemKind.DEBIT
            "credit" -> VenmoLineItemKind.CREDIT
            else -> throw PaymentException(
                PaymentError.getBraintreeError("Invalid line item kind: $kind")
            )
        }

        val venmoLineItem = VenmoLineItem(itemKind, name, qty, unitAmount)
        description?.also { venmoLineItem.description = it }
        productCode?.also { venmoLineItem.productCode = it }
        url?.also { venmoLineItem.url = it }

        return venmoLineItem
    }
}
