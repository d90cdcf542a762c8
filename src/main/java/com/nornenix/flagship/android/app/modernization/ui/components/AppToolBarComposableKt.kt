@file:JvmName("AppToolBarComposableKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.material.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * Without a viewModel, tooltipVisible is null and the navigation content shows no tooltip, so the
 * assistant tooltip only shows when a ProductActionViewModel is passed. badgeCount and showBadge go
 * to both the navigation and action slots. With no onNavClick the action slot stays empty.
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
    // Observe the assistant tooltip state
    val tooltipVisible = viewModel?.refreshFlag?.collectAsState()

    TopAppBar(
        title = { AppBarTitleContent(offset =  offset, title = title) },
        navigationIcon = {AppToolBarLambda(viewModel = viewModel, tooltipVisible = tooltipVisible, showTooltip = showTooltip, navigationIcon = navigationIcon, onNavigationClick = onNavigationClick, badgeCount = badgeCount, showBadge = showBadge)()
        },
        actions = { onNavClick?.let { with(AppToolBarComposableLambda(
            navIconRes = navIconRes,
            title = actionContentDescription,
            onNavClick = it,
            badgeCount = badgeCount,
            showBadge = showBadge)) { invoke() } }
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
            Image(painter = painterResource(id = iconRes), contentDescription = contentDescription)
        }
    }
}

/**
 * Title slot: the title in bold blue 18sp on one line, ellipsized, shifted right by offset dp.
 */
@Composable
fun AppBarTitleContent(offset: Int, title: String) {
    TextComposable(
        text = title,
        modifier = Modifier.offset(x = offset.dp, y = 0.dp),
        fontType = FontType.BootsSharpBold,
        color = colorResource(id = R.color.blue_color),
        fontSize = 18,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
