package com.nornenix.flagship.android.app.prodermskinscan.ui

import androidx.lifecycle.viewModelScope
import com.nornenix.flagship.android.app.modernization.ui.screen.ScreenEventCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects the add-my-results flow for [fitSkinId] in the view model scope.
 *
 * @param fitSkinId id formatted into the scan result request URL
 * @param targetStateFlow flow handed to the result collector
 */
internal fun ProDermSkinScanViewModel.fetchMagicUrl(
    fitSkinId: String,
    targetStateFlow: MutableStateFlow<Event<String?>?>
) {
    // Tied to viewModelScope, so collection is cancelled when the view model is cleared. Each call
    // starts a separate collection.
    viewModelScope.launch {
        addMyResultRepository.addMyResults(fitSkinId)
            .collect(ScreenEventCollector(targetStateFlow, 2, this@fetchMagicUrl, fitSkinId))
    }
}
