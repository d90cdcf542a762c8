/*
 * Renders one carousel slot as an OfferCard. The item at the index is cast to OfferItem, its offer
 * label is uppercased, and two click callbacks are passed along. The activate action is rebuilt
 * only when one of its five remembered inputs changes, and the product-click wrapper only when its
 * handler changes. So a recomposition with the same inputs reuses the same callback objects.
 */
package com.calberel.android.application.offers.composeui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.urbanairship.android.layout.environment.m0_2
import com.calberel.android.application.offers.utils.ErrorFormatter
import model.OfferItem
import java.util.Locale

/**
 * Item content for the NonSpot carousel. The activate callback is remembered
 * against the context, item, title, index and click handler.
 */
class NonSpotCarouselItemContent(
    private val items: List<Any>,
    private val cardHeight: MutableState<Int>,
    private val context: Context,
    private val title: String,
    private val onActivateClick: (OfferItem) -> Unit,
    private val onProductItemClicked: (OfferItem) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the element at this index is not an OfferItem.
        val item = items[index] as OfferItem
        // Locale.ROOT keeps the uppercased label the same whatever the device locale.
        OfferCard(
            cardHeight,
            item,
            ErrorFormatter.getOfferLabel(item).uppercase(Locale.ROOT),
            remember(context, item, title, index, onActivateClick) {
                ActivateOfferClickAction(context, item, title, index, onActivateClick)
            },
            remember(onProductItemClicked) {
                // Keyed only on the handler, so a new item at this slot reuses the same wrapper.
                m0_2(onProductItemClicked, 3)
            }
        )
    }
}
