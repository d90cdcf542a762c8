/*
 * Lists the kinds of blocks the home screen can show. Each variant carries an index alongside its
 * data model. InStoreMode wraps its model in Compose MutableState, so writes to it can trigger
 * recomposition.
 */
package com.calberel.android.modernization.utils

import androidx.compose.runtime.MutableState
import com.calberel.android.modernization.data.model.HomeProfileDataModel
import com.calberel.android.modernization.data.model.HomeStaticBannerDataModel
import com.calberel.android.modernization.data.model.InStoreModeDataModel

sealed class HomeContent {
    data class Tabs(val index: Int, val data: ArrayList<TabsModel>) : HomeContent()
    data class Profile(val index: Int, val data: HomeProfileDataModel) : HomeContent()
    data class StaticBanner(val index: Int, val data: HomeStaticBannerDataModel) : HomeContent()
    /**
     * Replacing the state's value changes what readers see without replacing this HomeContent
     * object.
     */
    data class InStoreMode(val index: Int, val data: MutableState<InStoreModeDataModel>) : HomeContent()
}
