/*
 * Renders a dialog's title as full-width 24sp text in the boots_blue_custom_dialog colour resource
 * with the FontType.BootsSharpRegular family. CustomAlertDialogCompose places it in the title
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
fun DialogTitleText(text: String) {
    // fillMaxWidth stretches the title across the whole slot instead of shrinking it to the text.
    // No fontWeight is given, so the regular family's own weight applies.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.boots_blue_custom_dialog),
        fontSize = 24.sp,
        fontFamily = AppHelpers.loadFontFamily(LocalContext.current, FontType.BootsSharpRegular)
    )
}
