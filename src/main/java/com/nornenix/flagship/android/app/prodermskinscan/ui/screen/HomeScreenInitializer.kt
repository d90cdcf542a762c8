package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import app.config2.ShopUtils
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.calberel.android.application.model.PreferenceStore
import kotlinx.coroutines.delay

/**
 * Sets the title, waits 100 ms, then reads the Proderm feature flag and the
 * stored results value and writes the derived flag and row items back into
 * the view model.
 */
internal class HomeScreenInitializer(
    private val viewModel: ProDermSkinScanViewModel,
    private val title: String
) {
    suspend fun run() {
        viewModel.titleState.value = title
        delay(100)

        // Any value other than "true", case ignored, reads as false.
        val isProdermEnabled  = ShopUtils.lookupString("Skincare", "isProdermEnabled").toBoolean()
        val isViewMyResultsNull = PreferenceStore.getUniqueId(viewModel.preferenceHelper.context).isNullOrEmpty()
        // Loading starts only when the feature is on and a stored results value exists.
        val isLoading = isProdermEnabled && !isViewMyResultsNull
        viewModel._isLoadingState.value = isLoading

        // The third entry, ADD_MY_RESULTS, becomes MY_RESULTS when results exist. E.g. enabled
        // with results gives FIND_OUT_MORE, BOOK_A_CONSULTATION, MY_RESULTS.
        val rowItems = ProDermRowItems.entries.take(3).toMutableList().apply {
            if (isProdermEnabled && !isViewMyResultsNull) {
                this[lastIndex] = ProDermRowItems.MY_RESULTS
            }
        } as List<ProDermRowItems>

        // With the flag off, the stored value is ignored and only two rows show.
        viewModel._rowItemsState.value =
            if (isProdermEnabled) rowItems
            else listOf(ProDermRowItems.FIND_OUT_MORE, ProDermRowItems.BOOK_A_CONSULTATION)
    }
}
