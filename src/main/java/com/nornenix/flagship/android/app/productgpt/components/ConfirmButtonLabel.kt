/*
 * Renders a dialog's confirm-button label in the primary colour resource, as bold 14sp text with a
 * 20sp line height in the FontType.BootsSharpBold family.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.helpers.AppHelpers
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.utils.FontType

/**
 * The RowScope receiver means this can only be called from Row-scoped content, such as a button's
 * content lambda. The body never uses the receiver.
 */
@Composable
fun RowScope.ConfirmButtonLabel(text: String) {
    // The font family is resolved through AppHelpers.loadFontFamily with the current context each
    // time this Text composes. Its styling matches DismissButtonLabel exactly, so editing only one
    // makes the two buttons look different.
    Text(
        text = text,
        color = colorResource(R.color.primary),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppHelpers.loadFontFamily(LocalContext.current, FontType.BootsSharpBold),
        lineHeight = 20.sp
    )
}
