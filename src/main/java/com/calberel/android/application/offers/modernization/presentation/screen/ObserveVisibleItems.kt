/*
 * Watches which rows of an offers list are on screen as the user scrolls. observeVisibleItems
 * wraps the list state in a snapshot flow built by VisibleItemsFlow. It hands each emission to
 * ScrollVisibilityCollector, together with the section, view model and page name. The snapshot
 * flow never completes by itself, so the call suspends until its coroutine is cancelled.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel
import offermodel.OfferSection

/**
 * Reading layoutInfo inside a snapshot block makes that block re-run whenever the visible items
 * change.
 */
fun LazyListState.visibleItems(): List<LazyListItemInfo> =
    layoutInfo.visibleItemsInfo

suspend fun observeVisibleItems(
    listState: LazyListState,
    viewModel: OfferViewModel,
    sectionTitle: String,
    section: OfferSection,
    context: Context,
    pagename: String
) {
    snapshotFlow(VisibleItemsFlow(listState, 2))
        .collect(
            ScrollVisibilityCollector(
                listState = listState,
                viewModel = viewModel,
                sectionTitle = sectionTitle,
                offers = section,
                context = context,
                pagename = pagename
            )
        )
}
