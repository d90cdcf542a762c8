package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

class InspireMeItemContent(
    private val items: List<Any?>,
    private val maxHeight: MutableIntState,
    private val context: Context,
    private val itemClickListener: (HomeInspireMeDataModel) -> Unit
) {
    /**
     * The grid form: a tap runs InspireMeLinkAction for the tapped item with the home view model.
     */
    internal constructor(
        items: List<HomeInspireMeDataModel>,
        maxHeightState: MutableIntState,
        sharedViewModel: HomeViewModel,
        context: Context
    ) : this(items, maxHeightState, context, { item ->
        InspireMeLinkAction(sharedViewModel, context, item).invoke()
    })

    /**
     * scope is not used here.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every entry in items must be a HomeInspireMeDataModel, or this cast throws. All items
        // share one maxHeight state.
        val carouselImage =
            items[index] as HomeInspireMeDataModel
        InspireMeLazyRowItem(
            inspireMEModels = carouselImage,
            maxHeightState = maxHeight,
            context = context,
            itemClickListener = itemClickListener
        )
    }

    /**
     * One card of the Inspire Me grid. scope is not used here.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index] as HomeInspireMeDataModel
        // Rebuilt only when the item changes, so the card keeps one click action across
        // recompositions.
        val onLinkAction = remember(item) { { itemClickListener(item) } }
        CategoryCard(item, maxHeight, onLinkAction)
    }
}
