/*
 * Hands out the one CardsCarouselView fixed at construction; invoke ignores the Context it is
 * given, so every call returns that same carousel instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView

internal class CardsCarouselProvider(
    private val carouselView: CardsCarouselView
) : (Context) -> CardsCarouselView {
    override fun invoke(context: Context): CardsCarouselView {
        return carouselView
    }
}
