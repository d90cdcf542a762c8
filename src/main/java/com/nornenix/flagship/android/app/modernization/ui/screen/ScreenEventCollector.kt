/*
 * Three flow collectors that turn emitted values into UI state owned by the caller.
 * ScrollVisibilityCollector compares each scroll position with the previous one to decide whether
 * an item is shown. ScreenEventCollector turns a message, a type and a flag into a custom toast or
 * a limit-reached flag, then asks the view model to reset its toast message.
 * MagicUrlResultCollector maps each magic-URL API result to a ResultState and reports failures to
 * CrashReporter. None of them keeps state beyond the references it is given.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.prodermskinscan.data.model.MagicUrlResponse
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.google.firebase.crashlytics.CustomKeysAndValues
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiError
import network.ApiResult
import network.ApiResultCancelled
import network.ApiResultLoading
import network.SuccessResult
import crashreporting.CrashReporter
import uistate.ErrorState
import uistate.IdleState
import uistate.LoadingState
import uistate.MagicLinkState
import uistate.ResultState

/**
 * Shows the item when the grid scrolls back or is at its first item, and
 * remembers the last position seen.
 */
class ScrollVisibilityCollector(
    private val gridState: LazyGridState,
    private val lastPosition: MutableIntState,
    private val isVisible: MutableState<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The item is visible when scrolling back or at the top. With lastPosition 10, a value of
        // 7 shows it, while a value of 12 with first visible index 3 hides it. An unchanged value
        // also hides it unless the grid is at the top.
        isVisible.value = value < lastPosition.intValue || gridState.firstVisibleItemIndex == 0
        // The position is stored after the comparison so that the next emission is compared with
        // this one.
        lastPosition.intValue = value
    }
}

/**
 * Displays a toast based on wishlist/favorites toast messages.
 *
 * Responsibilities:
 * - Shows a custom toast based on message type (favourites/buy again).
 * - Handles “Wishlist limit reached” error by updating UI state.
 * - Automatically resets the toast message after processing.
 */

class ScreenEventCollector(
    private val context: Context,
    private val viewModel: ProductActionViewModel,
    private val isItemVisible: MutableState<Boolean>) : FlowCollector<Triple<String, String, Boolean>> {
    /**
     * first is the message, second is the type, and third is passed through to showCustomToast. An
     * empty message is ignored and triggers no reset.
     */
    override suspend fun emit(value: Triple<String, String, Boolean>) {
        if (value.first.isNotEmpty()) {
            if (value.second == "FAVOURITES") {
                // The exact limit text shows the item instead of a toast. The favourites and
                // buy-again branches differ only in the boolean passed to showCustomToast.
                if (value.first == "Wishlist limit reached") {
                    isItemVisible.value = true
                } else {
                    ShopUtils.showCustomToast(
                        context,
                        value.first,
                        false,
                        value.third
                    )
                }
            } else if (value.second == "BUY_AGAIN") {
                if (value.first == "Wishlist limit reached") {
                    isItemVisible.value = true
                } else {
                    ShopUtils.showCustomToast(
                        context,
                        value.first,
                        true,
                        value.third
                    )
                }
            }
            // This runs for every non-empty message, including types other than the two handled,
            // which get no toast.
            viewModel.resetToastMessage()
        }
    }
}

/**
 * Maps the magic URL API result to a UI state and reports API failures.
 */
class MagicUrlResultCollector(
    private val magicUrlState: MutableStateFlow<ResultState>,
    private val viewModel: ProDermSkinScanViewModel,
    private val fitSkinId: String) : FlowCollector<ApiResult<MagicUrlResponse>> {
    override suspend fun emit(value: ApiResult<MagicUrlResponse>) {
        val state: ResultState = when (value) {
            is ApiResultLoading -> LoadingState
            is SuccessResult -> {
                // Null data, a null link or a blank link (empty or whitespace only) all become the
                // default error.
                val magicLink = value.data?.magicLink
                if (magicLink != null && !magicLink.isBlank()) {
                    MagicLinkState(magicLink)
                } else {
                    ErrorState(viewModel.defaultErrorMessage)
                }
            }
            is ApiError -> {
                // The code and the message are added only when non-null; the skin id and the login
                // state are always recorded.
                val builder = CustomKeysAndValues.Builder()
                value.code?.let { builder.putInt("code", it) }
                value.errorMessage?.let { builder.putString("errorMessage", it) }
                builder.putString("fitSkinId", fitSkinId)
                builder.putString("userState", if (viewModel.isLoggedIn()) "LoggedIn" else "Guest")
                val values = builder.build()
                CrashReporter.recordException(RuntimeException("ProdermSkinScan -fetchMagicUrl - updateResultState - Proderm Api - Proderm Api Failure"))
                CrashReporter.recordError(value.exception, values)
                // Code -1 gets its own error message
                ErrorState(if (value.code == -1) viewModel.networkErrorMessage else viewModel.defaultErrorMessage)
            }
            // Cancellation returns the state to idle rather than showing an error.
            ApiResultCancelled -> IdleState
        }
        // The state is set once per emission, so each result replaces the previous one.
        magicUrlState.value = state
    }
}
