/*
 * After a half-second pause, turns the product views that have built up in a shared buffer into
 * one Firebase view_item_list event for the MyCard page. The caller keeps adding to the buffer and
 * may cancel this coroutine during the pause. Only a run that outlasts the delay empties the
 * buffer and reports it.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.modernization.utils.AddOnAnalyticsTracker
import com.nornenix.flagship.android.app.modernization.utils.ProductTrackingHelper
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.delay

/**
 * Waits 500ms, then drains the buffered items and fires a batched view_item_list event.
 */
suspend fun trackPendingItems(
    pendingBuffer: MutableList<Pair<Int, ProductModel>>,
    context: Context
) {
    delay(500L)
    if (pendingBuffer.isNotEmpty()) {
        // Copying before clearing means items added after this point wait for the next batch.
        val currentItems = pendingBuffer.toList()
        pendingBuffer.clear()

        val analyticsData = EventDataLayer().apply {
            setEvent("view_item_list")
            setPageId("app_MyCard_new")
            addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        }

        // The shared list is replaced, not appended to, so it holds only this batch.
        AddOnAnalyticsTracker.trackedItems.clear()
        // Positions are 1-based, so buffer index 0 is reported as position 1.
        currentItems.forEach { (index, item) ->
            AddOnAnalyticsTracker.trackedItems.add(
                ProductTrackingHelper.createTrackingItem(
                    item,
                    index + 1
                )
            )
        }

        val params = ProductTrackingHelper.buildParams(context)
        AddOnAnalyticsTracker.sendEvent(
            context,
            analyticsData,
            params,
            *AddOnAnalyticsTracker.defaultTrackingOptions()
        )
    }
}
