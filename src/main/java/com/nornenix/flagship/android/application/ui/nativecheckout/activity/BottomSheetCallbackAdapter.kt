/*
 * Translates Material bottom-sheet callbacks into behaviour chosen by the mode given at
 * construction. In mode 0 the target is a ClickAndCollectStoreDetailsActivity whose sheet is
 * snapped to a resting state as it slides. In mode 1 the target is a BottomSheetDialog that is
 * cancelled once its sheet is hidden. Any other mode ignores slides and throws on a state change.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * target is cast to the type its mode expects, so a mismatched target and mode pair fails with
 * ClassCastException at the first callback that casts it.
 */
class BottomSheetCallbackAdapter(@JvmField val target: KeyEvent.Callback, @JvmField val mode: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: @ParameterName(name = "bottomSheet") View, slideOffset: @ParameterName(name = "slideOffset") Float) {
        when (mode) {
            0 -> {
                val activity = target as ClickAndCollectStoreDetailsActivity
                if (slideOffset.toInt() == 0) {
                    // Only a half-expanded sheet is moved here; a sheet already collapsed or
                    // expanded keeps its state.
                    if (activity.bottomSheetBehavior.state == STATE_HALF_EXPANDED) activity.bottomSheetBehavior.state = STATE_COLLAPSED
                } else {
                    // Offsets above 0.5 force expanded and offsets strictly between 0 and 0.5
                    // force half-expanded; exactly 0.5 or a negative offset changes nothing. Each
                    // assignment is skipped when the state already matches, so repeated slide
                    // events do not reassign the same state.
                    if (slideOffset > 0.5f && activity.bottomSheetBehavior.state != STATE_EXPANDED) activity.bottomSheetBehavior.state = STATE_EXPANDED else if (slideOffset < 0.5f && slideOffset > 0) if (activity.bottomSheetBehavior.state != STATE_HALF_EXPANDED) activity.bottomSheetBehavior.state = STATE_HALF_EXPANDED
                }
            }
            1 -> {}
        }
    }

    private fun onSlideEnd(bottomSheet: @ParameterName(name = "bottomSheet") View, slideOffset: @ParameterName(name = "slideOffset") Float) {
        when (mode) {
            else -> {}
        }
    }

    override fun onStateChanged(bottomSheet: @ParameterName(name = "bottomSheet") View, newState: @ParameterName(name = "newState") Int) {
        when (mode) {
            0 -> {}
            1 -> {
                // A swipe that hides the sheet cancels the whole dialog rather than leaving it
                // open with no visible sheet.
                if (newState == STATE_HIDDEN) {
                    (target as BottomSheetDialog).cancel()
                }
            }
            // Material's drag handle registers its own private callback for this step; no public API runs it from here.
            else -> throw UnsupportedOperationException("BottomSheetDragHandleView.onBottomSheetStateChanged is Material's private step")
        }
    }

    private fun onSlideStart(bottomSheet: @ParameterName(name = "bottomSheet") View, slideOffset: @ParameterName(name = "slideOffset") Float) {
        when (mode) {
            else -> {}
        }
    }
}
