/*
 * Draws a toolbar navigation icon button with an optional small dot over its top end corner. The
 * dot appears only when the badge count is zero and showBadge is true. Because it is a RowScope
 * extension operator, it is invoked from inside a Row, for example as part of a toolbar's actions.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R

class AppToolBarComposableLambda(
    private val navIconRes: Int,
    private val title: String,
    private val onNavClick: () -> Unit,
    private val badgeCount: Int,
    private val showBadge: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            ToolbarIconButton(navIconRes, title, onNavClick)
            // The dot shows only when badgeCount is exactly 0 and showBadge is true, so any
            // nonzero count hides it.
            if (badgeCount == 0 && showBadge) {
                // This draws a 10dp circle in the badge colour, aligned to the box's top end.
                // Modifier order matters here, because each offset moves only the modifiers and
                // content that follow it in the chain.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .offset(x = (-1.dp), y = 6.5.dp)
                        .background(
                            colorResource(id = R.color.badge_icon_color), shape = CircleShape
                        )
                        .align(alignment = Alignment.TopEnd) // ensure alignment within Box
                        .offset(x = (-6.dp), y = 8.dp)
                )
            }

        }
    }
}
