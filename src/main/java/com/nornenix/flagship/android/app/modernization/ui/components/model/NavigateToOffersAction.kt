/*
 * A callback object that navigates its NavController to the "Offers" route when invoked.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.navigation.NavController

class NavigateToOffersAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("Offers")
    }
}
