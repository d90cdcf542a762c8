/*
 * Shows the assistant's opening message as an avatar above a text line that grows while the full
 * text is already exposed to screen readers. The caller's state pair supplies the message and a
 * visibility flag. The text element draws only the local displayedText. The effect at the end
 * passes both states to typeDefaultMessage, and no other code here changes displayedText.
 */
@file:JvmName("DefaultMessageKt")

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.components.AssistantIcon
import com.nornenix.flagship.android.app.productgpt.components.textviewCompose
import com.nornenix.flagship.android.app.productgpt.utils.FontType

@Composable
fun DefaultMessageItem(
    defaultMessageState: MutableState<Pair<String, Boolean>>,
    onDefaultMessageLoad: (String) -> Unit
) {
    // Reading value here makes the item recompose whenever the caller replaces the pair.
    val (fullMessage, isVisible) = defaultMessageState.value
    // Remembered so the partial text survives recomposition; it starts empty each time the item
    // enters composition.
    val displayedText = remember { mutableStateOf("") }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // 32 dp cropped assistant avatar with an accessibility label.
            AssistantIcon.ImageCompose(null, "Acme AI Assistant", Modifier.size(32.dp), ContentScale.Crop, currentComposer, 0)
            // The full message is announced at once while the visible text is still being revealed
            textviewCompose(text = displayedText.value, modifier = Modifier
                .padding(top = 16.dp)
                .semantics { contentDescription = fullMessage }, color = colorResource(id = R.color.chattext), fontSize = 16.sp, fontType = FontType.RobotoRegular, lineHeight = 24.sp, onTextLayout = { })
        }
    }
    // Keyed on the flag alone: a flip cancels the running coroutine and starts a new one, while a
    // new message with an unchanged flag leaves the effect using the message captured at launch.
    LaunchedEffect(isVisible) {
        typeDefaultMessage(
            isVisible,
            fullMessage,
            { },
            defaultMessageState,
            displayedText,
        )
    }
}
