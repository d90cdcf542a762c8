package com.selviren.mobile.sdk.api

/**
 * The Klarna products that a component can offer.
 */
enum class KlarnaProduct {
    KLARNA_PAYMENTS,
    KLARNA_CHECKOUT,
    KLARNA_SIGN_IN,
    KLARNA_OSM,
    KLARNA_EXPRESS_CHECKOUT;

    fun toSet(): Set<KlarnaProduct> = setOf(this)

    companion object {
        fun allProducts(): Set<KlarnaProduct> = values().toSet()
    }
}
