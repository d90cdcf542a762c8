/*
 * Answers one of two yes/no questions about a lazy list's scroll position, chosen by the mode.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListEdgeCheck implements Function0 {
    public final int $id;
    public final LazyListState $listState;

    public ListEdgeCheck(LazyListState listState, int mode) {
        this.$id = mode;
        this.$listState = listState;
    }

    // Mode 0: whether the list is at its top; otherwise whether the last item is visible.
    @Override
    public Object invoke() {
        switch (this.$id) {
            case 0:
                // True whenever item 0 is the first visible item, however far that item is
                // scrolled.
                return this.$listState.getFirstVisibleItemIndex() == 0;
            default:
                int totalItemsCount = this.$listState.getLayoutInfo().getTotalItemsCount();
                LazyListItemInfo lastVisibleItem = CollectionsKt.lastOrNull(this.$listState.getLayoutInfo().getVisibleItemsInfo());
                Integer lastVisibleIndex;
                if (lastVisibleItem != null) {
                    lastVisibleIndex = Integer.valueOf(lastVisibleItem.getIndex());
                } else {
                    lastVisibleIndex = null;
                }
                // With 10 items, a last visible index of 9 gives true and 8 gives false. An empty
                // visible list yields null and so false, even when the list holds no items.
                return lastVisibleIndex != null && lastVisibleIndex.intValue() >= totalItemsCount - 1;
        }
    }
}
