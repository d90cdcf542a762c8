/*
 * Supplies the toolbar's navigation slot as a composable function object. Invoking it starts a
 * one-time call to showVirtualAssistantTooltip with the view model. It then draws the navigation
 * icon with an optional dot badge. Finally it shows the rich tooltip popup when the observed state
 * is true and the flag allows it.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.ui.shop.R
import androidx.room.g_2

/**
 * Every constructor value is captured once, so a caller must build a new instance to change the
 * icon, badge or tooltip flags.
 */
class AppToolBarLambda(

    private val viewModel: ProductActionViewModel?,
    private val tooltipVisible: State<Boolean>?,
    private val showTooltip: Boolean,
    private val navigationIcon: Int,
    private val onNavigationClick: () -> Unit,
    private val badgeCount: Int,
    private val showBadge: Boolean
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because the key is Unit, the effect runs once when this slot enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) { showVirtualAssistantTooltip(viewModel) }

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            ToolbarIconButton(navigationIcon, "Navigation Icon", onNavigationClick)

            // The dot appears only for a count of exactly 1, so a count of 0 or 2 shows no badge
            // even with showBadge set.
            if (badgeCount == 1 && showBadge) {
                // A 10dp circle pinned to the top end of the icon box, shifted 1dp left and 6.5dp
                // down.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .offset(x = (-1).dp, y = (6.5).dp)
                        .background(
                            color = colorResource(R.color.badge_icon_color),
                            shape = CircleShape
                        )
                        .align(Alignment.TopEnd)
                )
            }
        }

        // A null state reads as hidden, because null == true is false.
        if (tooltipVisible?.value == true) {
            if (showTooltip) {
                // Dismissing goes through the view model so the hidden state survives
                // recomposition; g_2 kind 5 also records that the tooltip was shown.
                RichTooltipPopup({ viewModel?.let { g_2(it, 5).invoke() } })
            }
        }

    }

}
