/*
 * Renders one spotlight carousel entry by casting the list element to an OfferItem, wrapping its
 * card in a full-width box tagged with the offer id for tests, and passing a remembered activate
 * callback alongside the unchanged product-click callback.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.nornenix.flagship.android.application.ui.nativebasket.components.ContextIndexCallback
import com.calberel.android.application.offers.modernization.presentation.component.componentsUiPromoCardWithActionsRow
import offermodel.OfferItem

/**
 * Item content for itemsIndexed that renders a single spotlight offer card.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.SpotlightItemContent(
    items: List<Any?>,
    index: Int,
    context: Context,
    onActivateClicked: (OfferItem) -> Unit,
    onProductItemClicked: (OfferItem) -> Unit
) {
    // Throws if the element is not an OfferItem or the index is out of range.
    val offer = items[index] as OfferItem
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("spotlight_carousel_item_${offer.offerId}")
    ) {
        // Keying remember on context, index and callback builds a new wrapper only when one of
        // them changes, so recompositions reuse the same instance.
        val onActivate = remember(context, index, onActivateClicked) {
            ContextIndexCallback(context, index, onActivateClicked, 1)
        } as (OfferItem) -> Unit
        componentsUiPromoCardWithActionsRow(offer, onActivate, onProductItemClicked)
    }
}
