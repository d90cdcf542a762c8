package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

internal class InspireMeItemContent(
    private val items: List<HomeInspireMeDataModel>,
    private val maxHeightState: MutableIntState,
    private val sharedViewModel: HomeViewModel,
    private val context: Context
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // 6 clear means the caller gave no verdict on scope, so compare it: 4 means changed, 2
        // means same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Same check for index, using 32 for changed and 16 for same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when bits 0x02, 0x10 and 0x80 are set and 0x01 is clear. Any
        // other combination redraws.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)"
                )
            }
            val item = items[index]
            // Each startReplaceGroup must be matched by endReplaceGroup before this block returns.
            composer.startReplaceGroup(-1466166413)
            composer.startReplaceGroup(-1294217465)
            val invalid = composer.changedInstance(sharedViewModel) or
                composer.changedInstance(context) or
                composer.changedInstance(item)
            var onLinkAction = composer.rememberedValue()
            // Rebuilds the action when the view model, context or item changed, or on first
            // composition.
            if (invalid || onLinkAction === Composer.Empty) {
                onLinkAction = InspireMeLinkAction(sharedViewModel, context, item)
                composer.updateRememberedValue(onLinkAction)
            }
            // Closes the group holding the remembered action before the card draws.
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            HomeScreenComposables.categoryCard(
                item,
                maxHeightState,
                onLinkAction as Function0<Unit>,
                composer,
                HomeInspireMeDataModel.`$stable` or 0x30
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previous output of this item untouched.
            composer.skipToGroupEnd()
        }
    }
}
