/*
 * Plain data holder for a shipping option's label, selected flag and type.
 */
package com.zentero.mobile.connect.payment.processor.braintree

data class ShippingOptions(
    val label: String?,
    val selected: Boolean?,
    val type: String?
)
