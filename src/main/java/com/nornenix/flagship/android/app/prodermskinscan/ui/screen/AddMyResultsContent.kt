package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.BlockingProgressOverlay
import urlstate.LoadState
import urlstate.LoadingState

/**
 * Scaffold content of the add-my-results screen.
 *
 * @param viewModel shared viewmodel.
 * @param uniqueIdState state receiving the entered unique id.
 * @param context current context, hoisted once for re-use.
 * @param showDialogState dialog flag state.
 * @param viewMyResultState collected result state.
 */
internal class AddMyResultsContent(
    private val viewModel: ProDermSkinScanViewModel,
    private val uniqueIdState: MutableState<String>,
    private val context: Context,
    private val showDialogState: MutableState<Boolean>,
    private val viewMyResultState: State<LoadState>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Keying remember on uniqueIdState keeps one updater lambda across recompositions. A
            // new lambda is made only when a different state object is passed.
            ConstraintLayoutAddMyIdScreen(viewModel, remember(uniqueIdState) { TextStateUpdater( uniqueIdState) })
            // The overlay is always composed. Only its visibility changes, and it is visible only
            // while the result is LoadingState.
            if (viewMyResultState.value is LoadingState) {
                BlockingProgressOverlay(isLoading = true)
            } else {
                BlockingProgressOverlay(isLoading = false)
            }

            // Both callbacks just clear the flag. The dialog always shows the connection text,
            // whatever message caused it. The callbacks are named, so the call is the composable
            // RetryDialogBox and not the constructor of its content class of the same name.
            if (showDialogState.value) {
                RetryDialogBox(
                    context.getString(R.string.common_ui_alert_InternetConnection),
                    onReTry = { showDialogState.value = false },
                    onDismiss = { showDialogState.value = false })
            }
        }
    }
}
