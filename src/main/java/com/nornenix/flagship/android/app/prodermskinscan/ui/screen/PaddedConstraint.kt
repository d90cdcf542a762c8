/*
 * Constraint block that pins an element 16 dp in from the parent's start, end and bottom edges,
 * leaving its top unconstrained.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object PaddedConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(content: ConstrainScope) {
        content.start.linkTo(content.parent.start, 16.dp)
        content.end.linkTo(content.parent.end, 16.dp)
        content.bottom.linkTo(content.parent.bottom, 16.dp)
    }
}
