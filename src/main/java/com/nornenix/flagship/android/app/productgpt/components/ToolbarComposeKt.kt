/*
 * Builds a 56dp white top bar. One row holds a back button, a bold title and an optional delete
 * button, and a 1dp light-gray divider sits below it. The back click handler is a
 * SearchNavigationAction built from the context and variant. When shown, the delete button routes
 * clicks through an ItemSelectCallback wrapping onDeleteIconClick. Both icons share the same tint.
 */
@file:JvmName("ToolbarComposeKt")

package com.nornenix.flagship.android.app.productgpt.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cookiebanner.callbacks.UiCallbackFunction
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screen.SearchNavigationAction
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ItemSelectCallback

@Composable
@JvmName("ToolbarCompose")
fun ToolbarCompose(
    variant: String,
    text: String,
    @DrawableRes iconRes: Int,
    showDeleteIcon: Boolean,
    tint: Color,
    onDeleteIconClick: (Boolean) -> Unit
) {
    val context = LocalContext.current
    return Column(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is 8dp at the start, 16dp at the end and 4dp top and bottom.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(8.dp, 4.dp, 16.dp, 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = remember(context, variant) {
                    SearchNavigationAction(
                        context, variant
                    )
                }
            ) {
                // Color.value is a ULong, so toLong keeps the same 64 bits rather than converting
                // the color. The content is then invoked directly with the current composer.
                BackIconContent(iconRes, tint.value.toLong()).invoke(currentComposer, 0)
            }
            // The title's 8dp start padding adds to the row's own 8dp. Its onTextLayout callback
            // is remembered with no keys, so it is created only once.
            textviewCompose(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.primary),
                fontSize = 18.sp,
                fontType = FontType.BootsSharpBold,
                lineHeight = 28.sp,
                onTextLayout = (remember { UiCallbackFunction(15) })::invoke
            )

            // The weighted spacer takes all leftover width and pushes the delete icon to the far
            // end. This leaves SpaceBetween no gap to spread.
            Spacer(modifier = Modifier.weight(1f))

            if (showDeleteIcon) {
                // Keyed on onDeleteIconClick, so a new caller lambda rebuilds the callback, while
                // recompositions with the same lambda reuse it.
                val onDelete = remember(onDeleteIconClick) { ItemSelectCallback(onDeleteIconClick, 1) }
                IconButton(onClick = { onDelete.invoke() }) {
                    DeleteIconContent(tint.value.toLong()).invoke(currentComposer, 0)
                }
            }
        }

        HorizontalDivider(
            thickness = 1.dp, color = Color.LightGray
        )
    }
}
