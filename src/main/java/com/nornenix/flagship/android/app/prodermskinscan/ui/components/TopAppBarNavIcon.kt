/*
 * Builds the content of the top app bar's navigation slot: an IconButton padded 8 dp at the start.
 * Its click runs a NavigationAction on the given NavController, and its icon is the shared back
 * icon lambda.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornenix.flagship.android.app.modernization.ui.components.NavigationAction

/**
 * The NavigationAction is remembered with navController as key, so it is rebuilt only when a
 * different controller is passed.
 */
internal fun topAppBarNavIcon(
    navController: NavController
): @Composable () -> Unit = {
    val modifier = Modifier.padding(start = 8.dp)
    val navigationAction = remember(navController) { NavigationAction(navController, 2) }
    IconButton(
        onClick = navigationAction,
        modifier = modifier,
        content = ProDermSkinScanTopAppBarLambdas.backIconLambda
    )
}
