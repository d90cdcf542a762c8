/*
 * Draws a 44 dp full-width connectivity banner in which the single state flag picks the background
 * colour, the message, the button label and the callback the button runs. When state is true it
 * shows the restored message on green with the dismiss action; when false, the no-connection
 * message on error red with the retry action. The button's label is drawn by DismissButtonContent
 * in both cases.
 */
@file:JvmName("ConnectionStatusBarKt")

package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nornenix.flagship.android.R

@Composable
fun ConnectionStatusBar(state: Boolean, onRetry: (() -> Unit)? = null,  onDismiss: (() -> Unit)? = null) {
    val backgroundColor = colorResource(if (state) R.color.green else R.color.color_error_red)
    val text = stringResource(if (state) R.string.connection_popup_restored else R.string.connection_popup_no_internet_connection)
    val buttonText = stringResource(if (state) R.string.connection_popup_dismiss else R.string.connection_popup_retry)
    // The chosen callback may be null, for example state true with no onDismiss given.
    val action = if (state) onDismiss else onRetry
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(backgroundColor)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween puts the message at the start and the button at the end of the padded bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White
            )
            // A null action becomes an empty lambda, so the button still shows but a tap does
            // nothing.
            TextButton(
                onClick = action ?: {},
                modifier = Modifier.align(Alignment.CenterVertically),
                content = { DismissButtonContent(buttonText) }
            )
        }
    }
}

// Label of the banner's retry or dismiss button, white like the banner's message.
@Composable
fun RowScope.DismissButtonContent(text: String) {
    Text(text = text, color = Color.White)
}
