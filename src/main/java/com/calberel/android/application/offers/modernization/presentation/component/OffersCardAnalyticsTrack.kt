/*
 * Reports offers in a lazy list the first time more than half the viewport's height is covered by
 * each one. A remembered set of list indices survives recompositions, and the effect restarts
 * whenever the list state or the offers list changes. Each layout snapshot is scanned, and indices
 * that pass the check are recorded and sent together to onItemsVisible.
 */
package com.calberel.android.application.offers.modernization.presentation.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlin.math.max
import kotlin.math.min
import offermodel.OfferItem

@Composable
fun TrackVisibleOffers(
    listState: LazyListState,
    offers: List<OfferItem>,
    isPaged: Boolean,
    onItemsVisible: (List<Pair<Int, OfferItem>>) -> Unit
) {

    // Created without keys, so it outlives restarts of the effect: an index reported once is not
    // reported again, even after offers is replaced.
    val trackedIndices = remember { mutableSetOf<Int>() }

    LaunchedEffect(listState, offers) {

        // Reused across snapshots; it is cleared per pass, and toList below hands the callback its
        // own copy.
        val newlyVisible = ArrayList<Pair<Int, OfferItem>>()

        snapshotFlow { listState.layoutInfo }
            .collect { layoutInfo ->

                val visibleItems = layoutInfo.visibleItemsInfo
                if (visibleItems.isEmpty()) return@collect

                newlyVisible.clear()

                val viewportHeight =
                    layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

                for (item in visibleItems) {

                    val index = item.index
                    // Layout entries beyond the offers list, such as extra rows, are skipped.
                    if (offers.isEmpty() || index >= offers.size) continue

                    val offer = offers[index]

                    if (!trackedIndices.contains(index)) {

                        // With viewport 0..1000, an item at offset 800 with size 400 gives
                        // min(1000, 1200) - max(0, 800) = 200, which is below 500, so it is not
                        // tracked yet.
                        val visibleHeight =
                            min(
                                layoutInfo.viewportEndOffset,
                                (item.offset + item.size)
                            ) - max(
                                layoutInfo.viewportStartOffset,
                                item.offset
                            )

                        if (visibleHeight > viewportHeight * 0.5) {
                            trackedIndices.add(index)
                            newlyVisible.add(index to offer)
                        }
                    }
                }

                if (newlyVisible.isNotEmpty()) {
                    onItemsVisible(newlyVisible.toList())
                }

            }
    }
}
