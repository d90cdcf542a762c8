/*
 * Sends one debounced analytics event for add-on products. The caller shares a buffer; this waits,
 * copies and empties it, and fills the tracker's shared item list with positions before handing
 * off the event. Cancelling the job during the delay skips the send and leaves the buffer as it
 * was for the next run.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

import android.content.Context
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.modernization.utils.AddOnAnalyticsTracker
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then sends the buffered add-on products as a single
 * `view_item_list` event and empties the buffer.
 */
internal class AddOnItemsTrackingCoroutine(
    private val pendingBuffer: MutableList<ProductModel>,
    private val context: Context
) {
    suspend fun run() {
        delay(500L)
        if (pendingBuffer.isNotEmpty()) {
            // The copy is taken before clearing, so these items survive the clear that readies the
            // buffer for the next batch.
            val itemsToTrack = pendingBuffer.toList()
            pendingBuffer.clear()
            val eventDataLayer = EventDataLayer().apply {
                event = "view_item_list"
                pageId = "recs:add_on_items"
                addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
            }
            AddOnAnalyticsTracker.analyticsItems.clear()
            // Positions are 1-based: the first buffered product is reported at position 1.
            itemsToTrack.forEachIndexed { index, product ->
                AddOnAnalyticsTracker.analyticsItems.add(AddOnAnalyticsTracker.toAnalyticsItem(product, index + 1))
            }
            val policyName =
                AddOnAnalyticsTracker.getPolicyName(context)
            AddOnAnalyticsTracker.trackEvent(
                context,
                eventDataLayer,
                policyName,
                *AddOnAnalyticsTracker.extraParameters()
            )
        }
    }
}
