package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selviren.mobile.sdk.core.natives.fullscreen.SeparateFullscreenController
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.`PYPLAddressBookFragment$bottomSheetCallback$1`
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.`PYPLNewShippingAddressFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.`PYPLNewShippingAddressReviewFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.fragment.`PYPLBillingAgreementsTermsFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.conversionrate.fragments.`PYPLConversionRateFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.conversionrateprotection.fragments.`PYPLRateProtectionFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.crypto.fragments.`PYPLCryptoConsentFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.fragments.`BaseFragment$createDefaultBottomSheetCallback$1`
import com.paypal.pyplcheckout.ui.feature.home.fragments.`HomeFragment$homeBottomSheetCallback$1`
import com.paypal.pyplcheckout.ui.feature.shipping.`PYPLShippingMethodFragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.threeds.`PYPLThreeDSV1Fragment$addBottomSheetCallbacks$1`
import com.paypal.pyplcheckout.ui.feature.userprofile.view.fragments.`PYPLUserProfileFragment$addBottomSheetCallbacks$1`
import com.calberel.android.cui.util.DeviceUtils

/*
* Shared touch listener; [type] selects which handler runs.
*/
class TouchFocusListener(val type: Int) : View.OnTouchListener {

    /**
     * Returning true consumes the event, so the view's own touch and click handling is skipped;
     * false lets that handling run. Type 17 always consumes.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (type) {
            // This runs on every event, not just the first touch. It clears focus and hides the
            // keyboard, then returns false so scrolling and clicks still work. It needs a non-null
            // view and context.
            0 -> {
                view?.clearFocus()
                val imm =
                    view!!.context!!.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                return false
            }
            1 -> {
                // Action 1 is MotionEvent.ACTION_UP, so the click fires on release and only that
                // event is consumed. Down and move return false. Both event and view must be
                // non-null.
                if (1 == event!!.action) {
                    view!!.performClick()
                    return true
                }
                return false
            }
            // Behaves exactly like type 1.
            2 -> {
                if (1 == event!!.action) {
                    view!!.performClick()
                    return true
                }
                return false
            }
            // Types 3 to 16 pass the raw view and event on and return the result unchanged.
            3 -> return SeparateFullscreenController.a(view,event)
            4 -> return `PYPLAddressBookFragment$bottomSheetCallback$1`.a(view,event)
            5 -> return `PYPLNewShippingAddressFragment$addBottomSheetCallbacks$1`.a(view,event)
            6 -> return `PYPLNewShippingAddressReviewFragment$addBottomSheetCallbacks$1`.a(view,event)
            7 -> return `PYPLBillingAgreementsTermsFragment$addBottomSheetCallbacks$1`.a(view,event)
            8 -> return `PYPLConversionRateFragment$addBottomSheetCallbacks$1`.a(view,event)
            9 -> return `PYPLRateProtectionFragment$addBottomSheetCallbacks$1`.a(view,event)
            10 -> return `PYPLCryptoConsentFragment$addBottomSheetCallbacks$1`.a(view,event)
            11 -> return SnappingRecyclerView.a(view,event)
            12 -> return `BaseFragment$createDefaultBottomSheetCallback$1`.a(view,event)
            13 -> return `HomeFragment$homeBottomSheetCallback$1`.a(view,event)
            14 -> return `PYPLShippingMethodFragment$addBottomSheetCallbacks$1`.a(view,event)
            15 -> return `PYPLThreeDSV1Fragment$addBottomSheetCallbacks$1`.a(view,event)
            16 -> return `PYPLUserProfileFragment$addBottomSheetCallbacks$1`.a(view,event)
            17-> return true
            else->DeviceUtils.postDelayedRefresh(view)
        }


        // Only the else branch gets here, after DeviceUtils.postDelayedRefresh(view), so unknown
        // types never consume the event.
        return false
    }

}
