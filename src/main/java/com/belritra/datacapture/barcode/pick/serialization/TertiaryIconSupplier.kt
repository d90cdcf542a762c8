package com.belritra.datacapture.barcode.pick.serialization

import styles.PickStyleProvider

class TertiaryIconSupplier(private val icon: PickStyleProvider) : () -> PickStateStyle? {

    override fun invoke(): PickStateStyle? {
        // The provider is consulted on every invocation, and the result may be null.
        return icon.provideNativeTertiaryIcon()
    }
}
