/*
 * Success state of the home tab, wrapping an optional home screen UI state.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

data class HomeTabSuccess(val tabUiState: HomeScreenUiState?) : HomeScreenBase() {
    override fun toString(): String = "Success(tabUiState=$tabUiState)"
}
