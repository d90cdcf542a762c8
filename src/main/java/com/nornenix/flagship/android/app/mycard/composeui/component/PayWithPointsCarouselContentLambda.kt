/*
 * Renders one pay-with-points carousel entry for a lazy-list index. It pairs the item at that
 * index with the parsed points value and a remembered click handler, then hands all three to
 * PayWithPointsItem.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.calberel.android.application.offers.model.PayWithPointsCarouselModel

class PayWithPointsCarouselContentLambda(
    private val items: List<Any?>,
    private val points: String,
    private val debouncedClick: (Any?) -> Unit,
    private val context: Context,
    private val productViewModel: ProductViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the list holds any other type at this index.
        val item = items[index] as PayWithPointsCarouselModel
        // Blank or non-numeric points text becomes 0.0; for example, "12a" gives 0.0 and "150"
        // gives 150.0.
        val pointsValue = points.toDoubleOrNull() ?: 0.0
        // The click object is rebuilt only when one of these four inputs changes between
        // recompositions.
        val clickAction = remember(debouncedClick, context, item, productViewModel) {
            PayWithPointsClick(debouncedClick, context, item, productViewModel)
        }
        PayWithPointsItem(
            item,
            pointsValue,
            clickAction
        )
    }
}
