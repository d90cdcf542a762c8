/*
 * Waits 500 ms, then records one analytics impression per visible top-picks offer under the
 * top-picks section key, with the 0-based batch index shifted to a 1-based position.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import com.calberel.android.application.offers.modernization.domain.model.OfferSectionType
import com.calberel.android.application.offers.utils.OfferAnalytics
import offermodel.OfferItem
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun trackTopPicksBatch(
    visibleBatch: List<Pair<Int, OfferItem>>,
    context: Context
) {
    // Wait 500 ms before tracking the batch
    delay(500)

    visibleBatch.forEach { (pos, item) ->
        OfferAnalytics.Analytics.getInstance()

        val sectionKey = OfferSectionType.TOP_PICKS.key
        // The category is always the fixed SHOP value rather than one taken from the item.
        val category = "SHOP".uppercase(Locale.ROOT)
        // An item at index 0 is reported as position 1.
        val position = pos + 1

        OfferAnalytics.trackOfferImpression(context, item, sectionKey, category, position)
    }
}
