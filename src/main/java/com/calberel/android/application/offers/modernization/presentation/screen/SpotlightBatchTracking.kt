/*
 * Waits 500 ms, then records one analytics impression per visible spotlight offer, giving the
 * spotlight section key, the offer's upper-cased category and a 1-based position; if the calling
 * coroutine is cancelled during the wait, no impression is recorded.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import com.calberel.android.application.offers.modernization.domain.model.OfferSectionType
import com.calberel.android.application.offers.utils.ErrorFormatter
import com.calberel.android.application.offers.utils.OfferAnalytics
import offermodel.OfferItem
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun trackSpotlightBatch(
    visibleBatch: List<Pair<Int, OfferItem>>,
    context: Context
) {
    // Wait 500 ms before tracking the batch
    delay(500)
    
    // Track each item in the batch with its 1-based position
    visibleBatch.forEach { (pos, item) ->
        OfferAnalytics.Analytics.getInstance()
        
        val sectionKey = OfferSectionType.SPOTLIGHT.key
        // Locale.ROOT keeps the upper-cased category the same whatever the device language is.
        val category = ErrorFormatter.getCategoryName(item).uppercase(Locale.ROOT)
        val position = pos + 1
        
        OfferAnalytics.trackOfferImpression(context, item, sectionKey, category, position)
    }
}
