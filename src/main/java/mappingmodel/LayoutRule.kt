package mappingmodel

import android.graphics.Rect

/**
 * Where the grid splash places its phone image in one mapping step: the margins (left, top,
 * right, bottom, in pixels) and the RelativeLayout rules to apply.
 */
data class LayoutRule(val margins: Rect, val rules: List<ConstraintRule>)
