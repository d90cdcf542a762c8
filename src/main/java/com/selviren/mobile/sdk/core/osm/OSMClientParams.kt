/*
 * Holds mutable client configuration where locale and theme must be supplied and every other field
 * defaults to null.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

internal data class OSMClientParams(
    var clientId: String? = null,
    var placementKey: String? = null,
    var locale: String,
    var purchaseAmount: Long? = null,
    var environment: KlarnaEnvironment? = null,
    var region: KlarnaRegion? = null,
    var theme: KlarnaTheme
)
