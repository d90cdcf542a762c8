/*
 * Two function-type classes serve as ready-made callbacks. The first opens a tapped suggestion
 * product and then records select analytics. The second writes an int into a shared snapshot map
 * at its fixed key, so composables reading that map see the change.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import android.app.Activity
import com.nornenix.flagship.android.app.utils.ShopUtils

class GptSuggestionClickHandler(private val context: Context, private val position: Int) :
    (GptSuggestionProducts) -> Unit {
    override fun invoke(product: GptSuggestionProducts) {
        val sku = product.sku
        val url = product.actionUrl
        // The cast throws ClassCastException unless the handler was built with an Activity
        // context.
        ShopUtils.openProduct(context as Activity, sku, url)
        // Pending events are cleared before the two tracking calls, so anything queued earlier is
        // discarded first.
        AnalyticsTracker.pendingEvents.clear()
        AnalyticsTracker.trackProductSelect(
            context,
            product,
            position,
            false
        )
        AnalyticsTracker.trackEvent(context, "", "select_item", false)
    }
}

// Stores the received value in the map under a fixed index
class IndexedValueRecorder(
    private val values: SnapshotStateMap<Int, Int>,
    private val index: Int
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        values[index] = value
    }
}
