/*
 * Shows a white Material 3 alert dialog only while a caller-owned Boolean state is true.
 * DialogTitleText and DialogMessageText fill its title and message slots. ConfirmButtonAction and
 * DialogContentLambda build its two button slots. The same MutableState is handed to the dismiss
 * handler and both button builders, along with the caller's callbacks.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

import com.nornenix.flagship.android.app.modernization.ui.components.DialogContentLambda
import com.nornenix.flagship.android.app.modernization.ui.components.model.ActionHandler

/**
 * The caller owns showDialog. Nothing in this function writes to it, and setting it to false
 * removes the dialog on the next recomposition.
 */
@Composable
fun CustomAlertDialogCompose(
    showDialog: MutableState<Boolean>,
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // When the flag is false nothing is composed, so the dialog and its remembered dismiss handler
    // leave composition.
    if (showDialog.value) {
        // The dismiss handler is remembered with showDialog and onDismiss as keys, so it is
        // rebuilt only when one of them changes. The button slots call the lambdas returned by
        // ConfirmButtonAction and DialogContentLambda with the current composer. A back press
        // raises onDismissRequest, but a tap outside does not, because dismissOnClickOutside is
        // false.
        AlertDialog(
            onDismissRequest = remember(showDialog, onDismiss) { ActionHandler(10, showDialog, onDismiss) },
            confirmButton = { ConfirmButtonAction(showDialog, onConfirm, onDismiss, confirmButtonText)(currentComposer, 0) },
            dismissButton = { DialogContentLambda(showDialog, dismissButtonText)(currentComposer, 0) },
            title = { DialogTitleText(title) },
            text = { DialogMessageText(message) },
            containerColor = Color.White,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
        )
    }
}
