/*
 * Returns the provider's native quaternary icon style, which may be null, fetching it again on
 * each call.
 */
package com.belritra.datacapture.barcode.pick.serialization

import styles.PickStyleProvider

class QuaternaryIconSupplier(private val icon: PickStyleProvider) : () -> PickStateStyle? {

    override fun invoke(): PickStateStyle? {
        return icon.provideNativeQuaternaryIcon()
    }
}
