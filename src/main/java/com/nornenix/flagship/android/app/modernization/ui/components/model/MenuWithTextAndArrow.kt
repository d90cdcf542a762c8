/*
 * Draws one menu entry: a divider line on top, then a full-width row with the entry's text at the
 * start and a right chevron at the end. Tapping anywhere on the row builds a navigation action
 * from the current context, the entry and the home view model, and runs it at once.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.room.NavigationActionFunction
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.modernization.data.model.OtherLinkDataModel
import app.delay.orEmpty

/**
 * A tap is tracked and runs the healthcare menu's action: appointment booking for its entry, else
 * the entry's CTA type and link.
 */
@Composable
fun MenuWithTextAndArrow(
    data: OtherLinkDataModel,
    homeViewModel: HomeViewModel
) {
    // Read during composition because the click lambda is not composable and cannot read
    // LocalContext itself, so the lambda captures this value.
    val context = LocalContext.current
    Column {
        // Each entry draws its own top divider, so stacked entries are separated by a single line.
        Divider(
            color = colorResource(id = R.color.tab_unselected_divider)
        )
        // The row has a fixed 56dp height whatever the text length, and SpaceBetween pushes the
        // text to the start and the chevron to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp)
                // No ripple or other indication on the row
                .clickable(interactionSource = null, indication = null) {
                    // A new action object is built on every tap and called immediately through the
                    // trailing invoke; the literal 7 is passed through unchanged.
                    NavigationActionFunction(context, 7, data, homeViewModel)()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // Null text is shown as an empty string, so the row still renders with only the
            // chevron.
            TextComposable(
                text = data.text.orEmpty(),
                color = colorResource(id = R.color.grey_base),
                fontSize = 16,
                lineHeight = 24)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = ""
            )
        }
    }

}
