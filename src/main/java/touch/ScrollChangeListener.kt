package touch

import android.view.View
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.StartStopEventScrollView

/**
 * Scroll listener of a [StartStopEventScrollView]: a scroll that moves the view marks it started,
 * as a touch move does (SwitchTouchListener kind 4); lifting the finger clears it there.
 */
internal class ScrollChangeListener(private val scrollView: StartStopEventScrollView) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!scrollView.started && scrollX != oldScrollX) {
            scrollView.started = true
        }
    }
}
