package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selviren.mobile.sdk.core.natives.fullscreen.SeparateFullscreenController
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
            // The PayPal checkout's bottom sheets register their own touch handlers (the library holds
            // them); each of these kinds consumes every event but ACTION_DOWN, as those do.
            4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16 -> return event!!.action != MotionEvent.ACTION_DOWN
            // The PayPal snapping list's own scroll-blocking handler consumes every event.
            11 -> return true
            17-> return true
            else->DeviceUtils.postDelayedRefresh(view)
        }


        // Only the else branch gets here, after DeviceUtils.postDelayedRefresh(view), so unknown
        // types never consume the event.
        return false
    }

}
