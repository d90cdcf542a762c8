package androidx.room.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.components.model.NavigateToOffersAction
import com.nornenix.flagship.android.app.modernization.ui.components.model.NavigateToOffersAction2
import com.nornenix.flagship.android.app.modernization.ui.components.model.RemoveItemAction
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * The cards of a home page product row, one per product: kind 1 the favourites row (its products
 * are [source] itself, a card's cross icon takes it off the row), kind 2 the buy again row ([source]
 * is the row's data model). Every card is given [maxHeight] and reports its measured height into
 * [heights] under its index, so the row can give all cards the tallest one. A card's offer text
 * opens the offers screen.
 */
class e_2(
    private val source: Any,
    private val productViewModel: ProductActionViewModel,
    private val maxHeight: Int,
    private val navController: NavController,
    private val heights: SnapshotStateMap<*, *>,
    private val kind: Int
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val heightsByIndex = heights as SnapshotStateMap<Any, Int>
        when (kind) {
            1 -> {
                val products = source as SnapshotStateList<MutableState<ProductModel>>
                scope.items(products.size) { index ->
                    ProductLazyItem(
                        position = index,
                        pageName = "FAVOURITES",
                        productItemState = products[index],
                        productViewModel = productViewModel,
                        height = maxHeight,
                        itemClick = remember(products, index) { RemoveItemAction(products, index) as () -> Unit },
                        showUndoRemoval = remember(navController) { NavigateToOffersAction(navController) },
                        onHeightMeasured = { height -> heightsByIndex[index.toString()] = height }
                    )
                }
            }
            else -> {
                val products = (source as HomeProductUiConfigDataModel).items
                scope.items(products.size) { index ->
                    ProductLazyItem(
                        position = index,
                        pageName = "BUY_AGAIN",
                        productItemState = products[index],
                        productViewModel = productViewModel,
                        height = maxHeight,
                        showUndoRemoval = remember(navController) { NavigateToOffersAction2(navController) },
                        onHeightMeasured = { height -> heightsByIndex[index] = height }
                    )
                }
            }
        }
    }
}
