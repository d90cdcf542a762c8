/*
 * Binds one tracked barcode to a brush resolver, so an indicator status maps to the brush for that
 * barcode.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import app.style.Brush
import tracking.TrackedBarcode

internal class StatusMapper(
    private val resolver: BrushResolver,
    private val constant: TrackedBarcode
) : (IndicatorStatus) -> Brush {
    override fun invoke(statusParam: IndicatorStatus): Brush {
        // The stored barcode is passed first and the status second.
        return resolver.invoke(constant, statusParam)
    }
}
