/*
 * Keeps the activity's sticky letter in step with scrolling by showing the section text of the
 * first visible brand, formatted and with spaces removed.
 */
package ui.shop.atoz

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageUrlResolver
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse

class SectionScrollListener(val activity: AtoZBrandActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        linearLayoutManager.findLastVisibleItemPosition()

        // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing is visible, so an
        // empty list leaves the letter unchanged.
        if (firstVisibleItemPosition >= 0) {
            val wAtoZBrandAdapter: BrandAdapter? = activity.adapter
            val listView: BrandListResponse.ListView? =
                if (wAtoZBrandAdapter != null) {
                    wAtoZBrandAdapter.brands!![firstVisibleItemPosition] as BrandListResponse.ListView?
                } else {
                    null
                }

            activity.stickyLetterView?.let { fontTextView ->
                val sectionText = listView?.sectionText
                val value = ImageUrlResolver.formatSectionText(sectionText)
                fontTextView.text = value.replace(" ", "")
            }
        }
    }
}
