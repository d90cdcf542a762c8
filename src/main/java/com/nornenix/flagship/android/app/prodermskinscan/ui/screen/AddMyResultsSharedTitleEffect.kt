/*
 * Writes the given title into the shared view model's titleState and replaces any earlier value.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel

suspend fun AddMyResultsSharedTitleEffect(sharedActivityViewModel: ProDermSkinScanViewModel, title: String) {
    sharedActivityViewModel.titleState.value = title
}
