/*
 * A Compose input bar: a white card with rounded top corners holds a bordered, rounded text field
 * and, only while the trimmed text is non-empty and isVisible is true, a round send button. The
 * typed text lives in state local to this composable. Pressing send passes that text to
 * onLinkClick, hides the keyboard, clears focus and empties the field. The isVisible flag sets
 * whether the field can be edited, whether the placeholder shows and which text color is used.
 */
@file:JvmName("UserInputCtaKt")

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.components.CardCompose
import com.nornenix.flagship.android.app.productgpt.components.AppBarTitleContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.toArgb
import com.nornenix.flagship.android.app.productgpt.components.TextBoxCompose
import com.nornenix.flagship.android.app.productgpt.utils.FontType

/**
 * Opts in to experimental Compose UI APIs used below, such as testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserInputCTA(isVisible: Boolean,onLinkClick: (String)-> Unit) {
    // Held with remember and not rememberSaveable, so the typed text survives recomposition but
    // not a configuration change; it starts empty.
    val textState = remember { mutableStateOf("") }

    // With isVisible false, the text is drawn in the textfieldbackground color resource instead of
    // white.
    val textColor = if (isVisible) Color.White else colorResource(id = R.color.textfieldbackground)

    // The keyboard controller can be null, which is why the send handler calls hide() through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    CardCompose(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        elevation = 10.dp,
        containerColor = Color.White

    ) {
        // heightIn comes before padding, so the 48–144dp bounds include the 16dp padding on each
        // side. At the maximum, the bordered area is 144 - 32 = 112dp tall, and the border is
        // drawn inside the padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp, max = 144.dp)
                .padding(16.dp) // outer spacing from screen edges
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.textfieldround),
                    shape = RoundedCornerShape(24.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                // weight(1f) gives the field all the row width the send button leaves. maxLines =
                // 3 with singleLine = false lets it grow to three lines before it scrolls. Both
                // enabled and readOnly follow isVisible, so a hidden bar can't be edited.
                TextBoxCompose(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    placeholder = if (isVisible) stringResource(R.string.messageplaceholder) else "",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .weight(1f)
                        .background(color = Color.White)
                        .clip(RoundedCornerShape(24.dp)),
                    maxLines = 3,
                    singleLine = false,
                    textColor = textColor.toArgb().toLong(),
                    textSize = 16.sp,
                    fontType = FontType.RobotoRegular,
                    backgroundColor = Color.White.toArgb().toLong(),
                    indicatorColor = Color.White,
                    enabled = isVisible,
                    readOnly = !isVisible,
                )

                // Send icon column aligned to bottom
                if (textState.value.trim().isNotEmpty() && isVisible) {
                    // Text that is only spaces, such as "   ", trims to empty, so no button
                    // appears. Bottom alignment keeps the button level with the last line as the
                    // field grows.
                    Column(
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 8.dp)
                            .align(Alignment.Bottom),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // onLinkClick gets the untrimmed text before the state is reset. Setting
                        // the text to "" afterwards makes the condition above false, so the button
                        // is removed on the next recomposition.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(color = colorResource(id = R.color.primary))
                                .clickable (onClick = {
                                    onLinkClick(textState.value)
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                    textState.value = ""
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            // The 8dp padding inside the 32dp box leaves a 16dp area for the send
                            // icon.
                            AppBarTitleContent.IconCompose(
                                painterResource(id = R.drawable.sendicon),
                                stringResource(R.string.sendicon),
                                Modifier
                                    .width(32.dp)
                                    .height(32.dp)
                                    .padding(8.dp),
                                Color.White.value.toLong(),
                                currentComposer,
                                0
                            )


                        }
                    }
                }
            }
        }
    }
}
