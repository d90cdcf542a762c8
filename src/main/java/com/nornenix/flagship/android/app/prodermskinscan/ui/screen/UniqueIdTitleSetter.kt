/*
 * Writes a fixed title into the shared view model's titleState, the same state
 * HomeScreenInitializer sets before its delay.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel

/** Sets the shared view model's title. */
internal class UniqueIdTitleSetter(
    private val sharedActivityViewModel: ProDermSkinScanViewModel,
    private val title: String
) {
    fun run() {
        sharedActivityViewModel.titleState.value = title
    }
}
