/*
 * Renders a dialog's body message as full-width 14sp text in the light_black colour resource with
 * the FontType.RobotoRegular family. CustomAlertDialogCompose places it in the alert dialog's text
 * slot.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import app.helpers.AppHelpers
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.utils.FontType

@Composable
fun DialogMessageText(text: String) {
    // No maxLines or overflow is set, so this Text wraps the message across the slot's width
    // rather than cutting it off.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.light_black),
        fontSize = 14.sp,
        fontFamily = AppHelpers.loadFontFamily(LocalContext.current, FontType.RobotoRegular)
    )
}
