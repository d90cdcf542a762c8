package com.selviren.mobile.sdk.api.button

/**
 * The text of a Klarna button: the logo alone, the product's own words, "Checkout" or "Pay now".
 */
enum class KlarnaButtonLabel {
    KLARNA,
    KLARNA_PRODUCT,
    KLARNA_CHECKOUT,
    KLARNA_PAYNOW
}
