/*
 * Holds the home content model as the only value of the home screen's UI state.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.utils.HomeContentDataModel

data class HomeScreenUiState(val homeContent: HomeContentDataModel)
