/*
 * Runs one My Card refresh pass: it sets the shop search term when no holding position is given,
 * then either refreshes from the network or settles the loading state offline, and finally marks
 * both sections as refreshed.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import config.RemoteConfig
import util.DateTimeUtils

suspend fun myCardOfferRefresh(
    shopCepHoldingPosition: Int,
    myCardRefreshViewModel: MyCardRefreshViewModel,
    context: Context,
    shopSearchViewModel: ShopSearchViewModel,
    networkState: State<Boolean>,
    isPayWPointsRefreshed: MutableState<Boolean>,
    isGetMoreAdvCardRefreshed: MutableState<Boolean>
) {
    // The search term is set only when the position is -1; an empty remote config value falls back
    // to the fixed term.
    if (shopCepHoldingPosition == -1) {
        val term =
            RemoteConfig.getString("TelreZa", "MyCardSearchTerm")
                .takeIf { TextUtils.isEmpty(it).not() }
                ?: "my card page list"
        shopSearchViewModel.setSearchTerm(term)
    }

    if (networkState.value) {
        myCardRefreshViewModel.refreshMyCard(context)
    } else {
        // Offline, no refresh call runs, so the timestamp is updated and both loading flags are
        // cleared here rather than left as they were.
        myCardRefreshViewModel.lastRefreshed.postValue(DateTimeUtils.currentDateTime())
        myCardRefreshViewModel.setPointsRefreshing(false)
        myCardRefreshViewModel.setCarouselLoading(false)
    }

    // These two flags are set to true on every path, online or offline.
    isPayWPointsRefreshed.value = true
    isGetMoreAdvCardRefreshed.value = true
}
