/*
 * Lays out a full-width row with a section title at the start and an underlined "view all" label
 * at the end, with 16dp horizontal padding. The title colour is always text_grey_2, so
 * textColorRes affects only the label. Tapping the label calls viewAllClickListener.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R

@Composable
fun SectionTitleAndViewAllCTA(
    title: String,
    @ColorRes textColorRes: Int,
    fontType: FontType = FontType.BootsSharpBold,
    viewAllFontType: FontType = FontType.BootsSharpRegular,
    viewAllClickListener: () -> Unit
){
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TextComposable(
            text = title,
            fontType = fontType,
            color = colorResource(R.color.text_grey_2),
            fontSize = 16,
        )
        // Passing a null indication means the tap shows no ripple or press feedback.
        TextComposable(
            text = stringResource(R.string.shop_view_all),
            modifier = Modifier.clickable(interactionSource = null, indication = null) { viewAllClickListener() },
            fontType = viewAllFontType,
            color = colorResource(textColorRes),
            fontSize = 16,
            textDecoration = TextDecoration.Underline
        )
    }
}
