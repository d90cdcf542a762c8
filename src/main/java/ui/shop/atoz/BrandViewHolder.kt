/*
 * Binds one A-to-Z brand row: it shows the name, starts a background BrandTask that may bold the
 * adapter's search keyword, and shows the sticky section letter only on the first row of each
 * section. Rows with an empty name are blanked instead, and a click listener is attached either
 * way.
 */
package ui.shop.atoz

import android.text.TextUtils
import android.view.View
import app.binding.ImageUrlResolver
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.calberel.android.framework.font.FontTextView
import listener.DeleteClickListener
import app.orderhistory.BaseItemViewHolder
import java.util.Locale

class BrandViewHolder(val adapter: BrandAdapter, itemView: View) :
    BaseItemViewHolder(itemView) {
    val letterView: FontTextView = itemView.findViewById(R.id.tvStickyLetter)
    val brandView: FontTextView = itemView.findViewById(R.id.tvBrandValue)
    val dividerView: View = itemView.findViewById(R.id.divider)
    val headerSpaceView: View = itemView.findViewById(R.id.headerSpaceView)

    override fun bind(index: Int) {
        val brands = adapter.brands
        val brand = brands!![index] as BrandListResponse.ListView?

        ImageUrlResolver.hideView(letterView)
        ImageUrlResolver.hideView(headerSpaceView)
        dividerView.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(brand!!.brandName)) {
            brandView.text = brand.brandName
            // Plain text is set first so the row is readable while the thread computes any
            // highlighting.
            Thread(BrandTask(adapter, 0, this, brand)).start()

            val sectionInfo = brand.sectionText.uppercase(Locale.ROOT)
            var shouldShowLetter = true
            // Row 0 always shows its letter; otherwise sections compare uppercased, so "a" after
            // "A" hides it, and a null previous entry shows it.
            if (index != 0) {
                val previousSectionInfo =
                    (brands[index - 1] as BrandListResponse.ListView?)?.sectionText?.uppercase(
                        Locale.ROOT
                    )
                if (sectionInfo == previousSectionInfo) {
                    shouldShowLetter = false
                }
            }

            if (shouldShowLetter) {
                letterView.visibility = View.VISIBLE
                headerSpaceView.visibility = View.VISIBLE
                letterView.text = sectionInfo.replace(" ", "")
            } else {
                // INVISIBLE keeps the letter's space, so names stay aligned with rows that do show
                // a letter.
                letterView.visibility = View.INVISIBLE
                ImageUrlResolver.hideView(headerSpaceView)
            }

            dividerView.visibility = View.VISIBLE
        } else {
            ImageUrlResolver.hideView(letterView)
            ImageUrlResolver.hideView(headerSpaceView)
            brandView.text = ""
            ImageUrlResolver.hideView(dividerView)
        }
        itemView.setOnClickListener(DeleteClickListener(adapter, index, brand))
    }
}
