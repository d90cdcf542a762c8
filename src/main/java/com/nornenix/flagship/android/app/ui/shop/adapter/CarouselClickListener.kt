package com.nornenix.flagship.android.app.ui.shop.adapter

import android.view.View

/**
 * position is fixed at construction and indexes adapter.deals only when clicked. With a null
 * dealsCallback the click does nothing.
 */
class CarouselClickListener(
    private val adapter: DealCarouselAdapter,
    private val position: Int,
    private val clickType: Int // 0=image, 1=title, 2=subtitle
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            else -> {
                // Every click type reports the selected deal to the callback
                adapter.dealsCallback?.onCarouselItemSelected(
                    adapter.deals[position],
                    position
                )
            }
        }
    }
}
