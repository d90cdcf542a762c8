package styles

import com.belritra.datacapture.barcode.pick.serialization.PickStateStyle

/**
 * Gives the pick view's four icon slots, each null when the style leaves it unset.
 */
interface PickStyleProvider {
    fun provideNativePrimaryIcon(): PickStateStyle?

    fun provideNativeSecondaryIcon(): PickStateStyle?

    fun provideNativeTertiaryIcon(): PickStateStyle?

    fun provideNativeQuaternaryIcon(): PickStateStyle?
}
