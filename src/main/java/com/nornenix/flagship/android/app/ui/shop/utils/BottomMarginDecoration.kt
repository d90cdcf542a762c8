package com.nornenix.flagship.android.app.ui.shop.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottomMargin] pixels below the last item of a list, so that it can scroll clear of
 * what floats over the list's bottom edge.
 */
class BottomMarginDecoration(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position == itemCount - 1) {
            outRect.bottom = bottomMargin
        }
    }
}
