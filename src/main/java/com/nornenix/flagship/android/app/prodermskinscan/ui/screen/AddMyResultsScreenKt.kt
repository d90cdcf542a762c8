/*
 * Lets the user submit an id to look up their stored results, fetches them through the shared view
 * model, and hands the resulting link back to the previous screen. AddMyResultsScreen keeps the
 * submitted id and the error flag as saveable state and passes them to AddMyResultsContent, which
 * reads and writes them. It also watches the view model's fetch state. After an error, a lost
 * connection or a success, it puts that state back to IdleState. ConstraintLayoutAddMyIdScreen
 * chooses the entry field's colours and passes its state to ConstraintLayoutInlinedContent, and
 * the remaining functions draw error boxes and a retry dialog.
 */
@file:JvmName("AddMyResultsScreenKt")

package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.AnalyticsTrackScreenView
import app.analytics.throttle.EventTracker
import com.calberel.android.application.model.PreferenceStore
import urlstate.Error
import urlstate.IdleState
import urlstate.LoadingState
import urlstate.Success
import urlstate.ViewMyResultNoConnection

/**
 * Runs two effects in order: a change to the submitted id starts a fetch, and a change to the
 * fetch state decides whether to show an error or return to the previous screen.
 */
@Composable
fun AddMyResultsScreen(
    sharedActivityViewModel: ProDermSkinScanViewModel,
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    var isLoading by rememberSaveable { mutableStateOf(false) }
    // Kept as MutableState objects, not delegates, so that AddMyResultsContent can set them, for
    // example to submit an id or hide the error.
    val showErrorMessage = rememberSaveable { mutableStateOf(false) }
    // An empty string means nothing has been submitted; the fetch effect skips any blank value,
    // including one made only of spaces.
    val uniqueId = rememberSaveable { mutableStateOf("") }
    val fetchState = sharedActivityViewModel.fetchStateFlow.collectAsState()
    val screenName = stringResource(R.string.str_add_my_results)
    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) { AddMyResultsSharedTitleEffect(sharedActivityViewModel, screenName) }

    AnalyticsTrackScreenView("AddMyResult")

    // A submitted id (handed back by the Done button) is fetched as case 9 of the navigation hub
    // does; a failed attempt clears it so the same id can be sent again.
    LaunchedEffect(uniqueId.value) {
        // The effect is keyed on the id value, so submitting the same id again while it is still
        // stored does not start a second fetch.
        if (uniqueId.value.isNotBlank()) sharedActivityViewModel.fetchMagicUrl(uniqueId.value, false)
    }

    // React to each new result of fetching the user's stored results
    LaunchedEffect(key1 = fetchState.value) {
        when (val state = fetchState.value) {
            is LoadingState -> {
                isLoading = true
            }

            is Error -> {
                isLoading = false
                showErrorMessage.value = true
                // The message from the error state is sent with the event, so each failure is
                // recorded with its own reason.
                EventTracker.trackEvent(context, "error_message", state.message)
                uniqueId.value = ""
                sharedActivityViewModel._fetchState.value = IdleState
            }

            is Success -> {
                isLoading = false
                showErrorMessage.value = false
                // The id that found results is kept (as AddMyResultsUiStateEffect keeps it), so the
                // home shows it and its results row.
                PreferenceStore.storeSecurityToIdSharedPreference(context, uniqueId.value)
                // The magic link goes back to the home screen, which opens it from its back stack
                // entry's savedStateHandle; popping returns there.
                navController.previousBackStackEntry?.savedStateHandle?.set("magicUrl", state.url)
                // Back to idle (as after an error), so coming here again does not replay this result.
                sharedActivityViewModel._fetchState.value = IdleState
                // The link is stored on the previous entry before popping, so that entry already
                // holds it when it comes back on screen.
                navController.popBackStack()
            }

            // Matched by equality rather than by type, so this is a single object. Like an error,
            // it shows the message and clears the id so the user can submit again.
            ViewMyResultNoConnection -> {
                showErrorMessage.value = true
                uniqueId.value = ""
                sharedActivityViewModel._fetchState.value = IdleState
            }

            else -> {}
        }
    }
    // AddMyResultsContent returns a function that takes the scaffold's inner padding, and it is
    // called with that padding right away.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { ScreenContentLambda(navController, screenName, 0).invoke(currentComposer, 0) },
        content = {
            AddMyResultsContent(
                sharedActivityViewModel,
                uniqueId,
                context,
                showErrorMessage,
                fetchState
            )(it)
        }

    )

}

/**
 * Builds the id entry form. The text and the invalid-input flag are created here and passed on to
 * ConstraintLayoutInlinedContent together with the view model's error flows.
 */
@Composable
fun ConstraintLayoutAddMyIdScreen(
    viewModel: ProDermSkinScanViewModel,
    onSubmitUniqueId: (String) -> Unit,
) {
    val context = LocalContext.current
    // Uses remember, not rememberSaveable, so the typed text and the error flag reset when the
    // activity is recreated.
    val textInput = remember { mutableStateOf("") }
    val isError = remember { mutableStateOf(false) }
    val showErrorState = viewModel.showErrorStateFlow.collectAsState()
    val errorMessageState = viewModel.errorMessageStateFlow.collectAsState()

    // The colours are picked again on every recomposition. When isError is true, both borders turn
    // red, and the text and cursor colours stay the same as in the normal state.
    val colorEnableState = if (isError.value) {
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Gray,
            cursorColor = Color.Black,
            focusedBorderColor = colorResource(id = R.color.color_error_red),
            unfocusedBorderColor = colorResource(id = R.color.color_error_red)
        )
    } else {
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Gray,
            cursorColor = Color.Black,
            focusedBorderColor = Color.Gray,
            unfocusedBorderColor = Color.Gray
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // The layout's own scope is passed first. An empty lambda follows, then the submit
        // callback, which reaches AddMyResultsScreen's id state.
        ConstraintLayoutInlinedContent(
            this, {}, viewModel, onSubmitUniqueId, context,
            showErrorState,
            errorMessageState,
            colorEnableState,
            textInput,
            isError
        )
    }
}

@Composable
fun ErrorContainer(errorMsg: String?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null message shows as empty text, so the red box is still drawn.
        ErrorRedBackgroundBox(content = { Text(text = errorMsg.orEmpty()) })

        // Adds 16dp below the box so the next element does not touch it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ErrorRedBackgroundBox(content: @Composable () -> Unit) {
    // The border and the fill share the same 4dp corners. The padding comes last, so it insets the
    // content by 16dp inside the fill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                dimensionResource(id = R.dimen.dimen_1dp),
                colorResource(id = R.color.red),
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                colorResource(id = R.color.red_filled),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun RetryDialogBox(
    message: String?,
    onReTry: () -> Unit,
    onDismiss: () -> Unit
) {
    // A tap outside the dialog or a back press calls onDismiss. The buttons are provided by the
    // composable that RetryDialogLambda returns, which is then invoked.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        RetryDialogLambda(message, onDismiss, onReTry)()
    }

}
