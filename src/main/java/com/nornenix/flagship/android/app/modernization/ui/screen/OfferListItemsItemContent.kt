/*
 * Supplies the body of each item in a lazy offer list: for a given index it takes the string at
 * that position and composes offerListItems with it and the product model. It follows the Compose
 * calling convention, using bits of the changed mask to decide whether the item can be skipped.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calberel.android.modernization.data.model.ProductModel
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class OfferListItemsItemContent(
    private val items: List<String>,
    private val productModel: ProductModel
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Where the caller left a parameter's state unknown, the composer is asked, and the result
        // is recorded as changed or unchanged.
        if ((changed and 0x6) == 0) dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        if ((changed and 0x30) == 0x0) dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        // Skips only when scope and index are both known to be unchanged and recomposition isn't
        // forced.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws if index is outside items.
            val item = items.get(index)
            composer.startReplaceGroup(1753408591)
            offerListItems(productModel, item, composer, ProductModel.`$stable`)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
