/*
 * Draws one white 56 dp row of a sort-options list: tapping it passes the row's SortBy to onClick,
 * a tick shows at the end when isSelected is true, and a 1 dp divider closes the row.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.app.ui.shop.R

@Composable
fun SortByListItem(label: SortBy, isSelected: Boolean, onClick: (SortBy) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the tap area whatever height the divider leaves, so clicks land
        // anywhere on the row except that line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable { onClick(label) },
            contentAlignment = Alignment.CenterStart
        ) {
            // The 50 dp end padding keeps the text clear of the tick, which takes 24 dp plus 16 dp
            // of padding at the end.
            TextComposable(
                text = "Most relevant",
                modifier = Modifier
                    .padding(start = 16.dp, end = 50.dp)
                    .align(Alignment.CenterStart),
                color = colorResource(R.color.drak_gray),
                fontSize = 16,
                textAlign = TextAlign.Left
            )
            // Only the tick depends on selection; an already selected row still reacts to clicks
            // and calls onClick again.
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_boots_blue_tick),
                    contentDescription = "Selected",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
        // Sits below the clickable box within the fixed 56 dp height.
        TabRowDefaults.Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.shop_now_diable_color)
        )
    }
}
