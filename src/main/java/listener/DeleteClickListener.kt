package listener

import android.view.View
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import ui.shop.atoz.BrandAdapter

/**
 * Click on one row of the brands A-Z list: opens the row's brand through the adapter's click
 * listener. A row without a brand (the blank rows at the end of the list) opens nothing.
 */
class DeleteClickListener(
    val adapter: BrandAdapter,
    val position: Int,
    val brand: BrandListResponse.ListView?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        brand?.let { adapter.clickListener.openBrand(it) }
    }
}
