/*
 * Shows whether recent offers are loaded: a white tick icon once they are, otherwise a small white
 * bold prompt label.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.nornenix.flagship.android.R

@Composable
fun RowScope.RecentOfferIcon(loaded: MutableState<Boolean>) {
    // Reading loaded.value during composition recomposes this content whenever the caller changes
    // the flag.
    if (loaded.value) {
        Icon(
            painter = painterResource(R.drawable.ic_white_tick_load_offer),
            contentDescription = "Recent offers loaded"
        )
    } else {
        val text = stringResource(R.string.load_icon_text)
         TextComposable(text = text, color = Color.White, fontSize = 12, fontType = FontType.BootsSharpBold)
    }
}
