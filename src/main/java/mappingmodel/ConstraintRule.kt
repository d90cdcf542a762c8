package mappingmodel

import android.widget.RelativeLayout

/**
 * One RelativeLayout rule: its verb and, for a verb that names a sibling, that view's id (null
 * gives the verb-only form). With no arguments it keeps the view at the top of its parent.
 */
data class ConstraintRule(val verb: Int = RelativeLayout.ALIGN_PARENT_TOP, val anchorId: Int? = null)
