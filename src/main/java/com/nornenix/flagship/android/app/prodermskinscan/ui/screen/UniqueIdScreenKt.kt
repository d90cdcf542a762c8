/*
 * Builds the Compose screens for viewing and deleting a stored unique id. UniqueIdScreen sets the
 * title once through a launched effect, then lays out a Scaffold whose top bar and body come from
 * helper builders. UniqueIdViewAndDelScreen reads the id from PreferenceStore and shows it with
 * explanatory text and a delete button. Tapping delete only sets a remembered showDialog flag.
 * DeleteConformationDialog renders while that flag is true: dismissing resets it, and confirming
 * hands the flag to ShopSearchActions. The text helpers at the end share sizes and colours across
 * these screens.
 */
@file:JvmName("UniqueIdScreenKt")

package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController

import com.nornenix.flagship.android.R
import app.analytics.throttle.EventTracker
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchActions
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.AnalyticsTrackScreenView
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.FontType
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanText
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.trackClick
import com.calberel.android.application.model.PreferenceStore

@Composable
fun UniqueIdScreen(
    sharedActivityViewModel: ProDermSkinScanViewModel,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // The title is resolved once per composition and reused by both the title-setting effect and
    // the top bar, so the two always show the same string.
    val title = stringResource(R.string.str_no_seven_pro_derm_skin_scan)

    // The constant Unit key makes the effect run once when the screen enters composition, not on
    // every recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        UniqueIdTitleSetter(
            sharedActivityViewModel = sharedActivityViewModel,
            title = title,
        ).run()
    }

    // The screen-view name "UniqueId" matches the eventValue sent with the delete click, so both
    // events share one screen label.
    AnalyticsTrackScreenView("UniqueId")
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = { ScreenContentLambda(navController, title, 2).invoke(currentComposer, 0) }) {
        // The Scaffold's inner padding `it` is passed to the content built by
        // UniqueIdScreenContent.
        UniqueIdScreenContent(
            navController = navController,
            viewModel = sharedActivityViewModel
        )(it)
    }
}

@Composable
fun UniqueIdViewAndDelScreen(
    navController: NavHostController,
    sharedActivityViewModel: ProDermSkinScanViewModel
) {
    val context = LocalContext.current

    // The flag is remembered so it survives recomposition. It alone decides whether the dialog is
    // shown: the delete click sets it to true and dismiss sets it to false.
    val showDialog = remember { mutableStateOf(false) }

    val randomId = remember { mutableStateOf("") }

    // This runs on every recomposition, so the shown id follows whatever PreferenceStore returns
    // each time. The empty initial value is replaced before anything reads it.
    randomId.value = PreferenceStore.getUniqueId(context)


    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row has a fixed 56dp height. The weighted Spacer takes the free width, which pushes
        // the id to the row's end while the label stays at the start.
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            CommonMediumTextStyle(stringResource(R.string.str_unique_id))
            Spacer(modifier = Modifier.weight(1f))

            CommonMediumTextStyle(randomId.value)
        }
        CommonSmallTextStyle(stringResource(R.string.unique_id_message))
        Spacer(modifier = Modifier.height(24.dp))

        // The click goes through trackClick with the key "delete_skin_scan" and the EventTracker
        // logger. Its onClick only opens the dialog, so nothing is deleted until the user
        // confirms.
        SkinScanText(
            stringResource(R.string.delete_id),
            modifier = Modifier
                .trackClick(
                    eventKey = "delete_skin_scan",
                    eventValue = "UniqueId",
                    analyticsLogger = EventTracker::trackEvent,
                    onClick = { showDialog.value = true }
                )
                .customDeleteTextBackground(),
            color = colorResource(R.color.red_del_btn),
            fontSize = 14,
            textAlign = TextAlign.Center,
            lineHeight = 20,

        )


        Spacer(Modifier.height(8.dp))
        // showDialog state is handed to ShopSearchActions on confirm, so closing the dialog after
        // confirming is left to that call.
        DeleteConformationDialog(
            onConfirm = {
                ShopSearchActions(context, navController, sharedActivityViewModel, showDialog, 2)()
            },
            onDismiss = { showDialog.value = false },
            showDialog = showDialog.value
        )


        CommonSmallTextStyle(stringResource(R.string.unique_id_delete_message))

    }


}

/**
 * The result is full width and 56dp high, with a white 3dp border and white background at 4dp
 * corners. After 16dp of padding, the same border and background are drawn again on the inner
 * area.
 */
@Composable
fun Modifier.customDeleteTextBackground(): Modifier {
    return this
        .fillMaxWidth()
        .height(56.dp)
        .border(
            width = 3.dp,
            color = Color.White,
            shape = RoundedCornerShape(4.dp)
        ).background(
            color = Color.White,
            shape = RoundedCornerShape(4.dp)
        ).padding(16.dp)
        .border(
            width = 3.dp,
            color = Color.White,
            shape = RoundedCornerShape(4.dp)
        ).background(
            color = Color.White,
            shape = RoundedCornerShape(4.dp)
        )
}

/**
 * Nothing is emitted while showDialog is false. The Dialog's own dismiss request (back press or
 * outside tap) calls the same onDismiss as the content. The content builder receives the callbacks
 * in dismiss-then-confirm order.
 */
@Composable
fun DeleteConformationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    showDialog:Boolean
) {
    if (showDialog) {
        Dialog(
            onDismissRequest = { onDismiss() }
        ) {
            AppBarNavigationContent(onDismiss, onConfirm)()
        }
    }
}

/**
 * The delete dialog's card: the question, what deleting does, and the two actions: Cancel closes
 * the dialog, Delete confirms.
 */
@Composable
fun DeleteDialogContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SkinScanText(
            stringResource(R.string.delete_title_msg_unique_id),
            color = colorResource(R.color.home_title),
            fontSize = 16,
            lineHeight = 24,
        )
        Spacer(Modifier.height(8.dp))
        CommonSmallTextStyle(stringResource(R.string.delete_sub_msg_unique_id))
        // The actions are aligned to the end of the row, with Cancel before Delete. Each action's
        // 8dp padding comes after clickable, so the padding is part of the tap area.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SkinScanText(
                stringResource(R.string.cancel),
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(8.dp),
                color = colorResource(R.color.home_title),
            )
            SkinScanText(
                stringResource(R.string.str_delete),
                modifier = Modifier
                    .clickable { onConfirm() }
                    .padding(8.dp),
                color = colorResource(R.color.red_del_btn),
            )
        }
    }
}

/**
 * This style is used for both the label and the id in the view row: size 16, line height 24, and
 * 16dp padding on every side.
 */
@Composable
fun CommonMediumTextStyle(labelText: String) {
    SkinScanText(
        labelText,
        modifier = Modifier.padding(16.dp),
        fontType = FontType.RobotRegular,
        color = colorResource(R.color.home_title),
        fontSize = 16,
        lineHeight = 24,

        )
}
@Composable
fun CommonSmallTextStyle(labelText: String,color:Color= colorResource(R.color.home_title)) {
    SkinScanText(
        labelText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        color = color,
        fontSize = 14,
        lineHeight = 20,
    )
}
