package com.selviren.mobile.sdk.api

/**
 * The market region of the merchant; value is its name in the SDK configuration.
 */
enum class KlarnaRegion(val value: String) {
    EU("eu"),
    NA("na"),
    OC("oc")
}
