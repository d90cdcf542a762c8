/*
 * Puts two unrelated Compose callbacks behind one untyped function. The constructor's two Any?
 * slots and the invoke argument are cast at call time to whatever the kind needs, so a mismatched
 * combination fails with ClassCastException.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.application.utils.TrackingUtils
import app.common2.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind=0 → moves the promo banner carousel pager to the given page
// kind=1 → tracks the first focus of the shop search bar
class PromoCarouselOrSearchFocusHandler(
    private val kind: Int,
    private val scopeOrContext: Any?,
    private val pagerOrState: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, the argument is a page index, the first slot is a coroutine scope
                // and the second is a PagerState. animateScrollToPage suspends, which is why it
                // runs inside launch.
                val index = p1 as Int
                val scope = scopeOrContext as CoroutineScope
                val state = pagerOrState as PagerState
                scope.launch {
                    state.animateScrollToPage(index)
                }
            }
            else -> {
                val focusState = p1 as FocusState
                if (focusState.isFocused) {
                    val hasFocusedFlag = pagerOrState as MutableState<Boolean>
                    // The shared MutableState flag makes tracking fire once. The first focus sets
                    // it to true, and later focus events skip the event for as long as it stays
                    // true.
                    if (!hasFocusedFlag.value) {
                        hasFocusedFlag.value = true
                        val tag = (scopeOrContext as Context).getString(R.string.bootsOmnitureSearchBar)
                        val context = scopeOrContext as Activity
                        context.application
                        AppHelper.defaultText
                        TrackingUtils.trackEvent(tag, null, null, null)
                    }
                }
            }
        }
    }
}
