/*
 * Waits half a second, then reports one impression for each offer in the batch. Each report
 * carries the title, the offer's uppercased label and a one-based position.
 */
package com.calberel.android.application.offers.composeui

import android.content.Context
import com.calberel.android.application.offers.utils.ErrorFormatter
import com.calberel.android.application.offers.utils.OfferAnalytics
import model.OfferItem
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Logs offer-view analytics for all visible items after a short delay.
 */
suspend fun logVisibleBatch(
    visibleBatch: List<Pair<Int, OfferItem>>,
    context: Context,
    title: String
) {
    delay(500L)
    // Positions are reported as index + 1, so the pair at index 0 is logged as position 1.
    for ((index, item) in visibleBatch) {
        OfferAnalytics.getInstance()
        OfferAnalytics.trackOfferImpression(
            context,
            item,
            title.toString(),
            ErrorFormatter.getOfferLabel(item).uppercase(Locale.ROOT),
            index + 1
        )
    }
}
