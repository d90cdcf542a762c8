package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

class InspireMeItemContent(
    private val items: List<Any?>,
    private val maxHeight: MutableIntState,
    private val context: Context,
    private val itemClickListener: (HomeInspireMeDataModel) -> Unit
) {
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
        inspireMeLazyRowItem(
            item = carouselImage,
            maxHeight = maxHeight,
            context = context,
            itemClickListener = itemClickListener
        )
    }
}
