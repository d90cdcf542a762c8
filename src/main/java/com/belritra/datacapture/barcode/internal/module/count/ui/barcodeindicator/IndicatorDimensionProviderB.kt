/*
 * A no-argument action built from a content source, config params, a Float and an Int; invoke
 * reads the shared default indicator size and uses none of its own fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.ConfigParams
import indicator.IndicatorMetrics
import indicator.LoadHtmlContentUpdater

internal class IndicatorDimensionProviderB(
    private val source: LoadHtmlContentUpdater,
    private val config: ConfigParams,
    private val combineTransform: Float,
    private val collectWhile: Int
) : () -> Unit {
    override fun invoke() {
        IndicatorMetrics.defaultSize.value.toFloat()
        // Never completes normally.
        throw NullPointerException()
    }
}
