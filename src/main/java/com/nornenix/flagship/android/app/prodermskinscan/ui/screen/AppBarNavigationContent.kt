/*
 * Renders a white rounded card asking the user to confirm a delete, with a bold title, a grey
 * explanatory line, and a right-aligned row holding keep and delete text actions. The card holds
 * no state of its own. Each tap only invokes the matching constructor callback, so the caller
 * decides what keep or delete does and when the card is removed. The class is built once with both
 * callbacks and then called like a composable through invoke.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.FontType
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanText

/**
 * Both callbacks are fixed at construction, so a caller that needs different actions must build a
 * new instance rather than change this one.
 */
class AppBarNavigationContent(
    private val onKeepClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The background is applied before the padding, so the white rounded shape fills the full
        // width and the 24dp inset sits inside it; reversing the two would shrink the painted area
        // to within the padding.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White, shape = RoundedCornerShape(8.dp)
            )
            .padding(24.dp), contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                SkinScanText(
                    text = stringResource(id = R.string.delete_title_msg_unique_id),
                    fontType = FontType.RobotRegular,
                    color = colorResource(id = R.color.checkout_title_black),
                    fontSize = 24,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                SkinScanText(
                    text = stringResource(id = R.string.delete_sub_msg_unique_id),
                    fontType = FontType.RobotRegular,
                    color = colorResource(id = R.color.checkout_desc_grey),
                    fontSize = 14
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This weighted spacer takes all leftover row width, which pushes both actions
                    // to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Keep has no padding of its own, so its touch area is just the text bounds.
                    SkinScanText(
                        text = stringResource(id = R.string.keep_id),
                        fontType = FontType.RobotRegular,
                        color = colorResource(id = R.color.checkout_title_black),
                        fontSize = 14,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable(onClick = onKeepClick)
                    )

                    // The padding comes before clickable, so the 12dp and 10dp margins space this
                    // action away from keep but are not part of its touch area.
                    SkinScanText(
                        text = stringResource(id = R.string.delete_id),
                        fontType = FontType.RobotRegular,
                        color = colorResource(id = R.color.checkout_title_black),
                        fontSize = 14,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                            .clickable(onClick = onDeleteClick)
                    )
                }
            }
        }
    }
}
