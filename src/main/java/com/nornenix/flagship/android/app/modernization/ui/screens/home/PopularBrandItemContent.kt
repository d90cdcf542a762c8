/*
 * Draws one popular-brand entry of a lazy list. Given the item scope and an index, it reads the
 * model from the captured items and renders BrandLazyRowItem with the shared click listener. It
 * first records in its own bitmask whether the scope or the index changed. That lets the composer
 * skip the body when re-running it is not needed.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel

internal class PopularBrandItemContent(
    private val items: List<HomePopularBrandsDataModel>,
    private val brandClickListener: (HomePopularBrandsDataModel) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(scope: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // The body runs unless dirty and 0x93 equals 146, meaning bits 2, 16 and 128 are set and
        // bit 1 is clear. For example, changed 0 with nothing changed gives 18, which still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items.get(i)
            composer.startReplaceGroup(522932608)
            BrandLazyRowItem(item, brandClickListener)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
