/*
 * A no-argument action built from a content source, config params, two Int values and a Float;
 * invoke reads the shared default indicator size and uses none of its own fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.ConfigParams
import indicator.IndicatorMetrics
import indicator.LoadHtmlContentUpdater

internal class IndicatorDimensionProviderA(
    private val source: LoadHtmlContentUpdater,
    private val config: ConfigParams,
    private val combineTransform: Int,
    private val collectWhile: Float,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        IndicatorMetrics.defaultSize.value.toFloat()
        // Never completes normally.
        throw NullPointerException()
    }
}
