/*
 * Lays out the home screen body inside the scaffold padding, stacking the animated home content, a
 * progress overlay, a retry dialog and a generic network error dialog in one Box. Which layers
 * appear is driven by the states passed in. The visible flag gates the home content, a
 * LoadingState in resultState turns the overlay on, and showDialog opens the retry dialog with the
 * text in errorMessage. All state and callbacks come through the constructor, and invoke reads
 * their values during composition, so changes to them recompose this body.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nornenix.flagship.android.app.modernization.ui.components.BooleanStateSetter
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.BlockingProgressOverlay
import state.GenericNetworkErrorState
import state.LoadingState

class HomeScreenContentLambda(
    private val visible: Boolean,
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: ProDermSkinScanViewModel,
    private val callback: (Any?) -> Unit,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val resultState: State<*>,
    private val errorMessage: MutableState<String>,
    private val genericErrorState: State<*>,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Later children of this Box draw on top of earlier ones, so the overlay and dialogs sit
        // above the home content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // HOME CONTENT
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(animationSpec = tween(300)) +
                        slideInVertically(animationSpec = tween(300)) { it / 8 },
                exit = fadeOut(animationSpec = tween(200))
            ) {
                // The AnimatedVisibility scope is passed on as the receiver to the built
                // HomeScreenLambda.
                HomeScreenLambda(padding, callback, firstState, secondState)(this)
            }

            // LOADING OVERLAY
            if (resultState.value is LoadingState) {
                // The overlay is always composed and only its flag changes with the loading state.
                BlockingProgressOverlay(true)
            } else {
                BlockingProgressOverlay(false)
            }

            // ERROR DIALOG
            if (showDialog.value) {
                // The message is read only while the dialog is open, so edits to errorMessage
                // recompose this body only then.
                val message = errorMessage.value
                // The remember keys mean this lambda is rebuilt only when the context, showDialog
                // or viewModel change, not on every recomposition.
                val onRetry = remember(context, showDialog, viewModel) {
                    androidx.room.d_2(context, 10, viewModel, showDialog) as () -> Unit
                }
                val onDismiss = remember(showDialog) {
                    BooleanStateSetter(4, showDialog) as () -> Unit
                }
                RetryDialogBox(message, onRetry, onDismiss)
            }

            // GENERIC API ERROR DIALOG
            val genericError = genericErrorState.value as GenericNetworkErrorState
            // The GenericNetworkErrorDialog call below is composed on every pass, and this body
            // puts no condition on it.
            val onGenericErrorAction = remember(viewModel) {
                androidx.room.g_2(viewModel, 7) as () -> Unit
            }
            GenericNetworkErrorDialog(genericError, onGenericErrorAction)
        }
    }
}
