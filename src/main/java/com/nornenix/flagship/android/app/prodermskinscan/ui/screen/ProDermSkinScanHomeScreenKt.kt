/*
 * Builds the Compose home screen for the skin-scan feature. It collects row items and URL results
 * from the view model and asks the view model once, on entry, to fetch URLs. It then shows either
 * a retry dialog or a list of tappable rows. A Success URL result from the view model opens
 * through offerNavigator.openSkinScan tagged "MyResults", and a "magicUrl" string stored in the
 * current back stack entry opens through the same call tagged "AddMyResult". ItemRow rounds each
 * row's corners based on its position in the group.
 */
@file:JvmName("ProDermSkinScanHomeScreenKt")

package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.AnalyticsTrackScreenView
import com.calberel.android.application.model.PreferenceStore
import app.font.AppTextStyles
import app.offers.nav.OfferNavigator
import uistate.GenericNetworkErrorState

/**
 * Uses three flows from the view model: row items, the URL result that drives navigation, and the
 * magic URL state that drives the error branch. Taps are forwarded to onItemClick.
 */
@Composable
fun ProDermSkinScanHomeScreen(
    navController: NavHostController,
    offerNavigator: OfferNavigator,
    viewModel: ProDermSkinScanViewModel,
    modifier: Modifier = Modifier,
    onItemClick: (ProDermRowItems) -> Unit
) {

    val context = LocalContext.current

    val rowItems by viewModel.rowItemsStateFlow.collectAsState()
    val isLoading by viewModel.isLoadingStateFlow.collectAsState()
    val magicUrlResult by viewModel.urlStateFlow.collectAsState()
    // Resolved on every composition. The same string goes to the first fetch and to the top bar,
    // and the retry fetch resolves it again.
    val genericErrorMsg = context.getString(R.string.str_no_seven_pro_derm_skin_scan)

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. Later fetches come only from the dialog's retry.
    LaunchedEffect(Unit) {
        viewModel.fetchProDermUrls(genericErrorMsg)
    }

    AnalyticsTrackScreenView("ProDermSkinScanHome", linkedMapOf(), 0L)

    // Recomputed only when the collected list changes. An empty list gives false, which allows the
    // error branch to replace the content and hides the unique-id row.
    val hasData = remember(rowItems) { rowItems.isNotEmpty() }

    // rememberSaveable keeps these flags through configuration changes and process recreation,
    // unlike plain remember.
    var showIframe by rememberSaveable { mutableStateOf(false) }
    var isAccessToOfferCard by rememberSaveable { mutableStateOf(false)}

    val magicUrlState by viewModel.magicUrlStateFlow.collectAsState()

    // Keyed on the URL result, so it reruns only when that result changes. Loading and Error do
    // nothing here; a Success opens its URL.
    LaunchedEffect(magicUrlResult) {
        when (val apiResult = magicUrlResult) {
            is urlstate.LoadingState -> {
            }

            is urlstate.Success -> {
                apiResult.url.let {
                    // As HomeResultHandler opens a result link.
                    offerNavigator.openSkinScan(
                        context.getString(R.string.str_no_seven_pro_derm_scan),
                        it,
                        "MyResults"
                    )
                }
            }

            else -> {
            }
        }
    }

    // The top bar is built by invoking ScreenContentLambda with the nav controller, the error
    // string and 1.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ScreenContentLambda(navController, genericErrorMsg, 1).invoke(currentComposer, 0)
        }
    ) { innerPadding ->

        when {
            // The dialog replaces the list only when there is an error and no rows. For example,
            // with 3 rows loaded and an error state, the list stays on screen and the error is not
            // shown here.
            magicUrlState is GenericNetworkErrorState && !hasData -> {
                GenericNetworkErrorDialog(state = magicUrlState as GenericNetworkErrorState) {
                    // Retry, and dismiss through the dialog's wrapper, both call the fetch again
                    // with the same message resource.
                    viewModel.fetchProDermUrls(
                        context.getString(R.string.str_no_seven_pro_derm_skin_scan)
                    )
                }
            }

            else -> {
                // showIframe is set before the tap is forwarded, so it is true by the time the
                // caller handles the item.
                ProDermHomeContent(
                    innerPadding = innerPadding,
                    rowItems = rowItems,
                    showUniqueId = hasData,
                    onItemClick = { item ->
                        showIframe = true
                        onItemClick(item)
                    }
                )
            }
        }
    }

    // A magic URL handed back through the back stack entry is opened once, then cleared
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Reading the entry as state recomposes this screen when the back stack changes. get returns
    // null when the key is absent, and then the effect below does nothing.
    val magicUrl = backStackEntry?.savedStateHandle?.get<String>("magicUrl")

    // Removing the key after opening stops the same URL from reopening when the entry is read
    // again. A blank string is neither opened nor removed.
    LaunchedEffect(magicUrl) {
        magicUrl?.let { url ->
            if (url.isNotBlank()) {
                // As MagicUrlHandler opens the link that add-my-results hands back.
                offerNavigator.openSkinScan(
                    context.getString(R.string.str_no_seven_pro_derm_scan),
                    url,
                    "AddMyResult"
                )
                backStackEntry?.savedStateHandle?.remove<String>("magicUrl")
            }
        }
    }
}

/**
 * Draws the rows top to bottom inside the Scaffold padding plus a 16dp margin, then the unique-id
 * row if there is data.
 */
@Composable
fun ProDermHomeContent(
    innerPadding: PaddingValues,
    rowItems: List<ProDermRowItems>,
    showUniqueId: Boolean,
    onItemClick: (ProDermRowItems) -> Unit
) {
    val dividerColor = colorResource(R.color.color_adv_card_keyline)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(colorResource(R.color.more_menu_background_color))
            .systemBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dividers go only between rows, so n rows get n-1 dividers. For example, 3 rows get
        // dividers after index 0 and index 1.
        rowItems.forEachIndexed { index, item ->
            val isLast = index == rowItems.lastIndex

            // lastIndex is passed so ItemRow can round the bottom of the final row.
            ItemRow(
                textResId = item.resId,
                index = index,
                lastIndex = rowItems.lastIndex,
                onClick = { onItemClick(item) }
            )

            if (!isLast) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(dividerColor)
                )
            }
        }

        // The unique-id row sits 24dp below the group and reports ProDermRowItems.UNIQUE_ID
        // through the same onItemClick.
        if (showUniqueId) {
            Spacer(modifier = Modifier.height(24.dp))
            UniqueIdRowItem { onItemClick(ProDermRowItems.UNIQUE_ID) }
        }
    }
}

@Composable
fun UniqueIdRowItem(onClick: () -> Unit) {
    // The outer clip rounds all four corners. The inner row, at index 0, rounds only its top
    // corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        ItemRow(
            textResId = ProDermRowItems.UNIQUE_ID.resId,
            index = 0,
            lastIndex = 0,
            showExtra = true,
            onClick = onClick
        )
    }
}

@Composable
fun ItemRow(
    textResId: Int,
    index: Int,
    lastIndex: Int,
    showExtra: Boolean = false,
    onClick: () -> Unit
) {
    val text = stringResource(textResId)

    // Only the first and last rows of a group get rounded corners
    val shape = when (index) {
        0 -> RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
        // A when branch on a value compares it with index, and branches are checked in order. If
        // lastIndex is 0, the 0 branch matches first, so a single row is rounded only at the top.
        lastIndex -> RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp)
        else -> RoundedCornerShape(0.dp)
    }

    // clip runs before clickable, so the ripple stays inside the shape. padding comes after
    // clickable, so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                color = colorResource(R.color.white),
                shape = shape
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = colorResource(R.color.black),
            style = AppTextStyles.bodyStyle,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showExtra) {
                // Read from PreferenceStore on each composition of a row with showExtra, and shown
                // before the arrow.
                val skinScanId = PreferenceStore.getUniqueId(LocalContext.current)
                Text(
                    text = skinScanId!!,
                    modifier = Modifier.padding(end = 16.dp),
                    color = colorResource(R.color.black),
                    style = AppTextStyles.bodyStyle
                )
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow_more),
                contentDescription = "Arrow",
                modifier = Modifier.size(24.dp),
                tint = Color.DarkGray
            )
        }
    }
}

/**
 * Displays a network error dialog when an API call fails.
 */
@Composable
private fun GenericNetworkErrorDialog(
    state: GenericNetworkErrorState?,
    onDismiss: () -> Unit
) {
    // A null state draws nothing.
    state?.let {
        // rememberUpdatedState keeps the newest state.onDismiss, so the dismiss lambda always
        // calls the current one. Dismiss runs the caller's callback and then the state's own,
        // while retry runs only the caller's.
        val currentOnDismiss = rememberUpdatedState(state.onDismiss)
        RetryDialogBox(
            message = state.message,
            onDismiss = {
                onDismiss()
                currentOnDismiss.value()
            },
            onReTry = { onDismiss() }
        )
    }
}
