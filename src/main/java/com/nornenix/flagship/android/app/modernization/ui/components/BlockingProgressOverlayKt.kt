@file:JvmName("BlockingProgressOverlayKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex

import com.calberel.mobile.android.bootscommon.R

/**
 * Blocks the whole screen and shows a centered spinner while [show] is true.
 */
@Composable
fun BlockingProgressOverlay(show: Boolean) {
    // When show is false nothing is composed, so the overlay takes no space and blocks nothing.
    if (!show) return
    // Fills the parent with half-transparent white so the content stays visible, and zIndex(1f)
    // draws it above siblings in the same parent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = 0.5f))
            .pointerInput(Unit) {
                // Blocks interaction with the content underneath
            }
            .zIndex(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.app_primary_color))
    }
}

/**
 * Shows a dialog with a title and a loading message while [show] is true.
 */
@Composable
fun ProgressDialogComposableWithLoadingMessage(
    show: Boolean,
    title: String =stringResource(R.string.progress_default_title),
    message: String =stringResource(R.string.progress_rx_msg),
    onDismiss: () -> Unit = {}
) {
    if (!show) return
    // With the default no-op onDismiss, a back press or outside tap leaves the dialog up until the
    // caller sets show to false.
    Dialog(onDismissRequest = onDismiss) {
        DialogContentLambda(title, message)
    }
}
