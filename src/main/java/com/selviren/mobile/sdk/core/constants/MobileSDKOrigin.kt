/*
 * Ties each SDK origin environment to a fixed GUID string, read through the guid property.
 */
package com.selviren.mobile.sdk.core.constants

internal enum class MobileSDKOrigin(val guid: String) {
    PLAYGROUND("8760FCAF-2EDC-455A-BFA9-D05182C555E7"),
    STAGING("F7A5ACCC-583A-4C07-A098-84EBBC9D49B4"),
    PRODUCTION("60B9F1B7-F1C7-45E5-8303-743154DC00A7");

    internal companion object
}
