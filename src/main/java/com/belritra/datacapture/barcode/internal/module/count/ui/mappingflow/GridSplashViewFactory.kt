/*
 * Creates a GridSplashView for a context and sizes it MATCH_PARENT in both directions, so the
 * dimmed background covers the parent while the inner card keeps its fixed size.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.view.ViewGroup
import mappingmodel.GridFlowOwner

internal class GridSplashViewFactory(var flowOwner: GridFlowOwner) : (Context) -> GridSplashView {

    override fun invoke(context: Context): GridSplashView {
        return GridSplashView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
