/*
 * Builds the home-screen carousels for two tab types: a titled header row with a "view all" link,
 * and a horizontal list of fixed-width cards on a grey rounded panel. RenderInspireMeCarousal
 * picks the title, icon, padding and callbacks from the tab model and passes them to
 * InspireMeHorizontalCarousal. That composable sizes its background panel from a measured height
 * held in a remembered state, then hands the list and a second shared height state to the LazyRow
 * content builder. Each InspireMeLazyRowItem raises that shared height to its own measured height,
 * so the cards end up equally tall.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BackNavigationListener
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.ScrollSizeListener
import com.nornenix.flagship.android.app.modernization.ui.components.SwitchableCallback
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.calberel.android.modernization.utils.TabItemModel

/**
 * Carrousel horizontal :
 *  - contentPadding (hz=32dp) + arrangement.spacedBy(16.dp)
 *  - cardBackground = light_grey_color
 *    + coins haut-droit et bas-gauche = 13dp, la hauteur suit celle du contenu
 */
@Composable
fun InspireMeHorizontalCarousal(
    modifier: Modifier,
    iconRes: Int = 0,
    title: String,
    list: List<HomeInspireMeDataModel>,
    onViewAllClick: () -> Unit,
    onItemClick: (HomeInspireMeDataModel) -> Unit,
) {
    // Read here so it can be one of the remember keys for the LazyRow content below.
    val context = LocalContext.current
    // Starts at 0, so the background panel has zero height until the Column below has been laid
    // out at least once.
    val cardHeight = remember { mutableIntStateOf(0) }
    // This container uses a bare Modifier; the caller's modifier only reaches the background box
    // inside it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // The panel height is the pixel value in cardHeight converted to dp with the current
        // density; for example, 400 px at density 2.0 gives 200.dp.
        val with = modifier.fillMaxWidth().height(with(LocalDensity.current) {
            cardHeight.intValue.toDp()
        })
        // Declared before the Column, so the Box draws it underneath; the 16dp horizontal padding
        // leaves the panel narrower than the content laid over it.
        Box(
            modifier = with.padding(horizontal = 16.dp).background(
                colorResource(id = R.color.light_grey_color), shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 13.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 13.dp
                )
            ).align(
                Alignment.Center
            )
        )
        // cardHeight is handed to the position listener on this Column, and the panel above reads
        // its height from that state.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .align(Alignment.Center).onGloballyPositioned(remember {
                    ScrollSizeListener(
                        cardHeight, 2
                    )
                }), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The 32dp horizontal padding matches the LazyRow contentPadding, so the title lines
            // up with the left edge of the first card.
            Row(
                modifier = Modifier.padding(
                    horizontal = 32.dp, vertical = 16.dp
                ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The default iconRes of 0 means no icon; the vaccination branch relies on this.
                if(iconRes != 0) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = title,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp)
                    )
                }

                // weight(1f) takes the free width, which pushes the "view all" text to the row's
                // end.
                TextComposable(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    fontType = FontType.BootsSharpBold,
                    color = colorResource(id = R.color.home_nav_list_login_button_color),
                    fontSize = 16,
                    textAlign = TextAlign.Start,
                )
                // Null interactionSource and indication make the link clickable with no ripple.
                // The wrapper is rebuilt only when onViewAllClick changes.
                TextComposable(
                    text = stringResource(R.string.shop_view_all),
                    modifier = Modifier.clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = remember(onViewAllClick) { SwitchableCallback(onViewAllClick, 13) }
                    ),
                    color = colorResource(id = R.color.accent_blue),
                    fontSize = 16,
                    textDecoration = TextDecoration.Underline,
                )
            }
            // One state for the whole row; each card can read and raise it through its
            // maxHeightState parameter.
            val itemHeight = remember { mutableIntStateOf(0) }
            LazyRow(
                modifier = Modifier.padding(bottom = 22.dp),
                contentPadding = PaddingValues(horizontal = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = remember(list, context, onItemClick) {
                    // The content lambda is remembered, so it is rebuilt only when list, context
                    // or onItemClick change.
                    BackNavigationListener(list, itemHeight, context, onItemClick, 2)
                })
        }
    }
}

/**
 * Renders one 160dp-wide card. It measures its own height and stretches to the largest height
 * recorded so far in the shared state.
 */
@Composable
fun InspireMeLazyRowItem(
    inspireMEModels: HomeInspireMeDataModel,
    maxHeightState: MutableState<Int>,
    context: Context,
    itemClickListener: (HomeInspireMeDataModel) -> Unit,
) {
    // This card's own measured height, kept apart from the shared maximum.
    val itemHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Until any positive maximum is recorded, Dp.Unspecified leaves the height to the content. If
    // cards measure 300 and 420 px, every card then gets 420 px turned into dp.
    val height = if (maxHeightState.value > 0) with(density) { maxHeightState.value.toDp() } else Dp.Unspecified
    // The click wrapper is remembered against both the listener and the model, so a recycled card
    // with a new model gets a fresh action.
    Card(
        modifier = Modifier
            .width(160.dp)
            .height(height)
            .onGloballyPositioned(remember { ScrollSizeListener(itemHeight, 1) })
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = remember(itemClickListener, inspireMEModels) { InspireMeClickAction(itemClickListener, inspireMEModels, 0) }
            ),
        shape  = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, colorResource(id = R.color.tab_unselected_divider)),
        elevation = 0.dp,
        content = { InspireMeRowItemContent(itemClickListener, inspireMEModels, context)() }
    )

    // Keyed on the measured height, so it runs again after each new measurement. The shared value
    // is only ever raised, never lowered, so the cards do not shrink later.
    LaunchedEffect(itemHeight.intValue) {
        // Keeps the tallest measured card height so every card in the row matches it
        if (itemHeight.intValue > maxHeightState.value) {
            maxHeightState.value = itemHeight.intValue
        }
    }
}

/**
 * Shows a carousel only for the vaccination-service and inspire-me tabs.
 */
@Composable
fun RenderInspireMeCarousal(viewModel: HomeViewModel, tabItemModel: TabItemModel, navController: NavController) {
   val context = LocalContext.current
    // Any other TabItemModel falls through to the empty else branch and draws nothing.
    when (tabItemModel) {
        is TabItemModel.VaccinationService -> {
            // The vaccination carousel has no icon and a 16dp bottom margin. Its callbacks take 0
            // as their last argument, where the inspire-me branch passes 1.
            InspireMeHorizontalCarousal(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                title = stringResource(R.string.vaccination_services),
                list = tabItemModel.data.value,
                onViewAllClick = remember(context, viewModel, tabItemModel, navController) { InspireMeViewAllAction(context, viewModel, tabItemModel, navController, 0) },
                onItemClick = remember(context, viewModel) { HomeItemClickListener(context, viewModel, 0) }
            )
        }
        is TabItemModel.InspireMe -> {
            // The inspire-me variant adds a header icon and a larger 30dp bottom margin. Both
            // callbacks are remembered against the same keys as in the branch above.
            InspireMeHorizontalCarousal(
                modifier = Modifier.padding(top = 16.dp, bottom = 30.dp),
                iconRes = R.drawable.iinspire_speech_bubble,
                title = stringResource(R.string.inspire_me),
                list = tabItemModel.data.value,
                onViewAllClick = remember(context, viewModel, tabItemModel, navController) { InspireMeViewAllAction(context, viewModel, tabItemModel, navController, 1) },
                onItemClick = remember(context, viewModel) { HomeItemClickListener(context, viewModel, 1) })
        }
        else -> {}
    }
}
