/*
 * Handles back: navigates up one screen, or finishes the activity when on offer_home or when
 * nothing sits behind the current destination.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import androidx.navigation.NavHostController

internal fun navigateBackOrFinish(
    navController: NavHostController,
    activity: Activity,
) {
    val currentRoute = navController.currentDestination?.route
    val hasPreviousScreen = navController.previousBackStackEntry != null

    // A null route does not equal offer_home, so it still navigates up when a previous entry
    // exists.
    if (currentRoute != "offer_home" && hasPreviousScreen) {
        navController.navigateUp()
    } else {
        activity.finish()
    }
}
