package com.selviren.mobile.sdk.core.util.platform

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Helper function to setup view constraint to parent
 *
 * @param id the id of the view to set up
 */
internal fun ConstraintSet.constrainToParent(@IdRes id: Int) {
    connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
    connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
    connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
}

/**
 * Extension method to add a view to the layout only if the view is not already present in it.
 *
 * @param child View to be added to the layout
 * @param layoutParams Lambda function that returns ConstraintLayout.LayoutParams to be used when adding the view.
 *                     The lambda is only executed if the view is not already present in the layout,
 *                     avoiding unnecessary object creation when the view exists.
 */
internal fun ConstraintLayout.addViewIfAbsent(
    child: View,
    layoutParams: () -> ConstraintLayout.LayoutParams
) {
    if (indexOfChild(child) == -1) {
        addView(child, layoutParams())
    }
}
