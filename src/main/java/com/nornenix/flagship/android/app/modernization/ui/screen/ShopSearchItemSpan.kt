/*
 * Adapts a span lambda over (index, item) to a (scope, index) function.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ShopSearchItemSpan<T>(
    private val span: LazyGridItemSpanScope.(Int, T) -> GridItemSpan,
    private val items: List<T>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The grid's scope becomes the lambda's receiver, so span can read maxLineSpan from it.
     */
    override fun invoke(p1: LazyGridItemSpanScope, index: Int): GridItemSpan =
        p1.span(index, items[index])
}
