package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.app.ui.shop.R

/**
 * The top bar of the skin scan screens (ScreenContentLambda): the screen's title, and a 32 dp back
 * arrow that takes the navController one step back.
 */
@Composable
fun ProdermSkinScanTopAppBar(navController: NavHostController, title: String) {
    TopAppBar(
        title = { SkinScanText(text = title, fontSize = 18, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.padding(start = 8.dp)) {
                Icon(painterResource(R.drawable.checkout_back_icon), "Back", Modifier.size(32.dp))
            }
        },
        backgroundColor = Color.White
    )
}
