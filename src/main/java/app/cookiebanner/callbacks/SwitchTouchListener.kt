/*
 * Touch handling whose behaviour is picked by the switch number fixed at construction, with caller
 * cast to the type that case expects, so a caller of another type throws ClassCastException at the
 * first touch. Only case 0 can return true and consume the touch. Every other case except 2, which
 * throws, acts and then returns false so the view still handles the event. Any number other than 0
 * to 4 is treated as the search view case.
 */
package app.cookiebanner.callbacks

import android.content.Intent
import android.view.MotionEvent
import android.view.View

import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity
import com.google.android.material.search.SearchView
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.StartStopEventScrollView
import com.urbanairship.android.layout.util.u_2
import com.urbanairship.android.layout.view.TextInputView

class SwitchTouchListener(val caller: Any, val switch: Int) : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (switch) {

            // While the pager's swipe is disabled, true swallows each touch before the pager sees
            // it.
            0 -> return !(caller as OnBoardingActivity).viewPager!!.swipeEnabled

            1 -> {
                val fragment = caller as HomeContentFragment
                // Only a finger lift is broadcast, and only while the fragment has a context; the
                // intent is limited to this app's package.
                if (event!!.action == MotionEvent.ACTION_UP && fragment.context != null) {
                    val intent = Intent()
                    intent.action = "com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoBannerFragment"
                    intent.putExtra("event", event.action)
                    intent.setPackage(fragment.context!!.packageName)
                    fragment.context!!.sendBroadcast(intent)
                }
                return false
            }

            // PayPal checkout runs this touch handler itself on its own address search view;
            // nothing in the app creates this kind.
            2 ->  throw UnsupportedOperationException("PayPal checkout's own step")

            3 -> {
                val inputView = caller as TextInputView
                // The parent may not intercept this touch until u_2.f returns true for the event,
                // which re-allows interception and sends Unit to c.o.
                v!!.parent.requestDisallowInterceptTouchEvent(true)
                if (u_2.f(event!!)) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    inputView.c.o(Unit)
                }
                return false
            }

            4 -> {
                val scrollView = caller as StartStopEventScrollView
                // started turns on at the first move or scroll and off on lift or cancel, but only
                // while the view can scroll horizontally.
                when (event!!.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (scrollView.canScrollHorizontally(1) || scrollView.canScrollHorizontally(-1)) {
                            scrollView.started = false
                        }
                    }
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                        if (!scrollView.started && (scrollView.canScrollHorizontally(1) || scrollView.canScrollHorizontally(-1))) {
                            scrollView.started = true
                        }
                    }
                }
                return false
            }

            else -> {
                val searchView = caller as SearchView
                // The search view's own content touch handler: with an adjust-nothing soft input
                // mode (48) the keyboard is hidden and the focus cleared.
                if (searchView.softInputMode == 48) {
                    searchView.clearFocusAndHideKeyboard()
                }
                return false
            }


        }
    }
}
