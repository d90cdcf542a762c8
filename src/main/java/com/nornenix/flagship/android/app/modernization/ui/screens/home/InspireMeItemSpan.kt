/*
 * Adapts a per-model span function into the index-based span callback a lazy grid takes, resolving
 * each index against the captured items list before delegating.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

internal class InspireMeItemSpan(
    private val span: Function2<LazyGridItemSpanScope, HomeInspireMeDataModel, GridItemSpan>,
    private val items: List<HomeInspireMeDataModel>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The grid span scope is passed on unchanged, so the wrapped function can read the line
        // sizes it offers.
        return span.invoke(scope, items.get(index))
    }
}
