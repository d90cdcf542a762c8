/*
 * Wraps a NavController in a no-argument action that navigates to the route named Offers.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.navigation.NavController

class NavigateToOffersAction2(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("Offers")
    }
}
