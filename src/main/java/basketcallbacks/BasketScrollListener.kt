package basketcallbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.BasketAnalytics
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity

/**
 * Watches the basket list and switches recommendation tracking on once the recommendations
 * carousel has scrolled into view, so its items are reported only when they can be seen. The
 * carousel's place and the once-only flag are the activity's; attachScrollTracker resets them
 * and switches tracking off.
 */
class BasketScrollListener(private val activity: ShopBasketActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (activity.carouselIndex == -1 || activity.scrollTracked) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // carouselOffset is the last position before the carousel, so any later visible position
        // means the carousel is on screen.
        if (layoutManager.findLastVisibleItemPosition() > activity.carouselOffset) {
            activity.scrollTracked = true
            if (activity.basketHelper != null) {
                BasketAnalytics.mTracking = true
            }
        }
    }
}
