/*
 * Pairs a nullable count string with a list of customer offers, which is empty by default.
 */
package com.calberel.android.modernization.data.model

data class OfferModel (
    val cnt: String? = null,
    val lst: List<CustomerOffer> = ArrayList()
)
