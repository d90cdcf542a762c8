/*
 * Draws one add-on product cell in rows of two and ties its height to a shared per-row value. Each
 * cell attaches a remembered ShareAppRow positioning callback, given rowHeights, its row index and
 * its own height state. When rowHeights holds a value for the row, the cell is fixed to that
 * height.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import com.nornenix.flagship.android.app.modernization.ui.components.MyCardTabComponent
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.calberel.android.modernization.data.model.ProductModel

internal class AddOnItemsItemContentLambda(
    private val items: List<Any>,
    private val rowHeights: SnapshotStateMap<Int, Int>,
    private val productViewModel: ProductViewModel,
    private val onProductItemClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {

        val item = items[index] as MutableState<ProductModel>
        // Two items per row: indices 4 and 5 both give row 2 and share one rowHeights entry.
        val rowIndex = index / 2
        val density = LocalDensity.current

        // The card reads intValue during composition, so it recomposes whenever this state
        // changes.
        val maxHeightInRow = remember { mutableIntStateOf(0) }

        val rowModifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned(remember(rowIndex) {
                ShareAppRow(rowHeights = rowHeights, rowIndex = rowIndex, maxHeightInRow)
            })

        Box(
            modifier = rowModifier.then(
                rowHeights[rowIndex]?.let {
                    Modifier.height(with(density) { it.toDp() })
                } ?: Modifier
            ),
            contentAlignment = Alignment.TopStart
        ) {
            MyCardTabComponent.Content(
                index,
                "AddOnItems",
                item,
                productViewModel,
                maxHeightInRow.intValue,
                onProductItemClick,
                onProductAction = {},
            )
        }
    }
}
