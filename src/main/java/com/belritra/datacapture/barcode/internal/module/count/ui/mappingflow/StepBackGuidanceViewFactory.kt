/*
 * Creates a StepBackGuidanceView for a context and sizes it MATCH_PARENT in both directions, so
 * the dimmed background fills the parent while the guidance card stays fixed size.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.view.ViewGroup
import mappingmodel.StepBackFlowOwner

internal class StepBackGuidanceViewFactory(
    var flowOwner: StepBackFlowOwner
) : (Context) -> StepBackGuidanceView {

    override fun invoke(context: Context): StepBackGuidanceView {
        return StepBackGuidanceView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
