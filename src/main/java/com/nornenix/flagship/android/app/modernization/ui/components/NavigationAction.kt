/*
 * Builds click handlers around a NavController that navigate only when invoked, not when built.
 * navigationAction opens the shop search route, or does nothing if the controller is null; the
 * back actions pop or navigate up.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import androidx.navigation.NavController

fun navigationAction(navController: NavController?): () -> Unit = {
    println("shopSearchBarViewLayout")
    navController?.navigate("shopSearchBarViewLayout")
}

fun navigationBackAction(navController: NavController): () -> Unit = { navController.popBackStack() }

/**
 * The current route is read inside the lambda, so it is checked at click time.
 */
fun backNavigationAction(navController: NavController): () -> Unit = {
    val controller = navController
    val currentDestination = controller.currentDestination

    // Leaving the skin scan home closes the hosting activity
    if (currentDestination?.route == "proderm_skin_scan_home") {
        (controller.context as Activity).finish()
    } else {
        controller.navigateUp()
    }
}
