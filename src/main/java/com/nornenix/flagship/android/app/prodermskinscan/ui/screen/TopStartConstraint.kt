/*
 * Constraint block that places an element at the parent's top-start corner, 6 dp below the top
 * edge and with no start margin.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(line: ConstrainScope) {
        line.top.linkTo(line.parent.top, 6.dp)
        line.start.linkTo(line.parent.start)
    }
}
