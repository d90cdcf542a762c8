/*
 * Calls the provider's provideNativeSecondaryIcon on each invoke, so a null result passes straight
 * through.
 */
package com.belritra.datacapture.barcode.pick.serialization

import styles.PickStyleProvider

class SecondaryIconSupplier(private val icon: PickStyleProvider) : () -> PickStateStyle? {

    override fun invoke(): PickStateStyle? {
        return icon.provideNativeSecondaryIcon()
    }
}
