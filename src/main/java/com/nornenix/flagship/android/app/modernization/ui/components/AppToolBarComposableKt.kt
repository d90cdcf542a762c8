@file:JvmName("AppToolBarComposableKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.material.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * Without a viewModel, isLoading is null and the navigation content gets false, so loading only
 * shows when a ProductActionViewModel is passed. badgeCount and showBadge go to both the
 * navigation and action slots.
 */
@Composable
fun AppToolBarComposable(
    title: String,
    @DrawableRes navigationIcon: Int,
    @DrawableRes navIconRes: Int = 0,
    actionContentDescription: String = "Action Icon",
    onNavigationClick: () -> Unit,
    onNavClick: (() -> Unit)? = null,
    viewModel: ProductActionViewModel? = null,
    showTooltip: Boolean = false,
    offset : Int = -20,
    badgeCount : Int = 0,
    showBadge : Boolean = false,
) {
    // Observe loading state
    val isLoading = viewModel?.isLoadingState?.collectAsState()

    TopAppBar(
        title = { AppBarTitleContent(offset =  offset, title = title) },
        navigationIcon = {AppBarNavigationContent(viewModel = viewModel, isLoading = isLoading?.value ?: false, showTooltip = showTooltip, navigationIcon = navigationIcon, onNavigationClick = onNavigationClick, badgeCount = badgeCount, showBadge = showBadge)
        },
        actions = {AppBarActionsContent(
            navIconRes = navIconRes,
            actionContentDescription = actionContentDescription,
            onNavClick = onNavClick,
            badgeCount = badgeCount,
            showBadge = showBadge)
        },

        backgroundColor = Color.White
    )
}

@Composable
fun ToolbarIconButton(iconRes: Int, contentDescription: String, onClick: () -> Unit) {
    // A resource id of 0 means no icon: nothing is drawn, not even an empty button, so callers
    // pass 0 to leave it out.
    if (iconRes != 0) {
        IconButton(onClick = { onClick() }) {
            ToolbarIconContent(iconRes = iconRes, contentDescription = contentDescription)
        }
    }
}
