/*
 * A sealed navigation event type whose only case, OpenWeb, carries a GetMoreFromTelreZaModel
 * destination.
 */
package com.nornenix.flagship.android.app.mycard.navigation

import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel

sealed class AdCardMoreWebNavigation {
    data class OpenWeb(val destination: GetMoreFromTelreZaModel.Destination) :
        AdCardMoreWebNavigation()
}
