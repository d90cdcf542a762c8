/*
 * A single function object plays two roles chosen by mode. With mode 0 it receives a brand list,
 * installs a ShopBrandAdapter on the fragment's RecyclerView and restores any saved scroll state.
 * With any other mode it receives one clicked item. The adapter is handed a mode-1 instance of
 * this class, so brand clicks loop back here, send a menu_item_click analytics event and then
 * reach the fragment's onBrandClicked.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopBrandAdapter
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import app.binding.ImageUrlResolver

// 0: shows a loaded brand list, any other value: handles a click on a brand
class BrandListLambda(@JvmField val fragment: ShopBrandsFragment, @JvmField val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<ShopAEMBrandItem>?
                val brandListView: RecyclerView? = fragment.brandListView
                if (brandListView != null) {
                    // The list must be non-null whenever the view exists, and the mode-1 instance
                    // passed here routes every item click into the else branch below.
                    brandListView.adapter = ShopBrandAdapter(
                        list!!,
                        BrandListLambda(fragment, 1),
                        { androidx.room.g_2(fragment, 8)() }
                    )
                }
                // Restoring after the adapter is set lets the layout manager reapply the saved
                // position to the new items, while a null state leaves the list at its start.
                val listState: Parcelable? = fragment.listState
                if (listState != null) {
                    fragment.brandListView?.layoutManager?.onRestoreInstanceState(listState)
                }
            }
            else -> {
                val item = o as ShopAEMBrandItem
                // Items of any other ShopAEMBrandItem subtype get neither tracking nor navigation.
                if (item is ShopAEMBrandItem.Brand) {
                    // Track analytics
                    val eventDataLayer = EventDataLayer()
                    eventDataLayer.setEvent("menu_item_click")

                    val atoZBrandAnalyticsUtils = AtoZBrandAnalyticsUtils.getInstance()
                    val activity: FragmentActivity? = fragment.activity
                    val map = HashMap<String, String?>()
                    map["brand"] = item.name
                    map["link_url"] = ImageUrlResolver.resolve(item.redirectUrl)
                    map["link_text"] = item.name
                    map["index"] = item.itemIndex.toString()
                    // The menu key is added only for a non-empty underTitle, so null or empty text
                    // leaves it out of the map.
                    if (!TextUtils.isEmpty(item.underTitle)) {
                        map["menu"] = item.underTitle
                    }
                    atoZBrandAnalyticsUtils.trackAnalytics(
                        activity, eventDataLayer, map, null
                    )

                    // Navigation runs after tracking, so the event is sent before the fragment
                    // reacts to the click.
                    fragment.onBrandClicked(item)
                }
            }
        }
    }
}
