/*
 * Turns a clicked item into a web navigation event carrying the item's destination, but only for
 * six destinations.
 */
package com.nornenix.flagship.android.app.mycard.viewmodel

import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel
import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel.Destination
import com.nornenix.flagship.android.app.mycard.navigation.AdCardMoreWebNavigation

internal suspend fun MyCardRefreshViewModel.handleItemClicked(item: GetMoreFromTelreZaModel) {
    when (item.destination) {
        // These six destinations each emit OpenWeb, and the else branch drops every other
        // destination without emitting anything.
        Destination.MORE_INFORMATION,
        Destination.PARENTING_CLUB,
        Destination.OVER_60S_REWARDS,
        Destination.STUDENT_DISCOUNT,
        Destination.FAQ,
        Destination.TERMS_AND_CONDITIONS -> {
            webNavigationEvents.emit(AdCardMoreWebNavigation.OpenWeb(item.destination))
        }
        else -> {}
    }
}
