/*
 * Calls the provider's provideNativePrimaryIcon on each invoke and returns the style as is,
 * possibly null.
 */
package com.belritra.datacapture.barcode.pick.serialization

import styles.PickStyleProvider

class PrimaryIconSupplier(private val icon: PickStyleProvider) : () -> PickStateStyle? {

    override fun invoke(): PickStateStyle? {
        return icon.provideNativePrimaryIcon()
    }
}
