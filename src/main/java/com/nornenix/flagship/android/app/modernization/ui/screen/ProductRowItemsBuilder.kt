/*
 * Content lambda for a lazy list. It emits one MatchingProductItem per entry of the success
 * state's matching products. Each row gets its index and its product's MutableState, plus the same
 * view models, column count, context and product state map. An empty list emits no rows.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.ProductModel
import kotlin.Unit

class ProductRowItemsBuilder(
    private val searchState: SuccessState,
    private val sharedViewModel: ProductActionViewModel,
    private val columnCount: Int,
    private val viewModel: ShopSearchViewModel,
    private val context: Context,
    private val productStates: SnapshotStateMap<*, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items: List<MutableState<ProductModel>> = searchState.matchingProductsList.items
        scope.itemsIndexed(items) { index, item ->
            MatchingProductItem(index, item, sharedViewModel, columnCount, viewModel, context, productStates)
        }
    }
}
