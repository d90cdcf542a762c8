/*
 * Adapts a list of brand entries, each cast to BrandListResponse.ListView, to a RecyclerView and
 * serves as a SectionIndexer for the letters A to Z plus '#'. BrandViewHolder reads the shared
 * brands list and searchKeyWord when it binds a position, so both must be set before
 * notifyDataSetChanged runs. A section index i means SECTION_LETTERS[i] in both getSections and
 * getPositionForSection.
 */
package ui.shop.atoz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageUrlResolver
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import app.orderhistory.BaseItemViewHolder
import java.util.Locale

class BrandAdapter(
    mContext: AtoZBrandActivity, brands: ArrayList<Any?>?, onBrandClickListener: AtoZBrandActivity
) : RecyclerView.Adapter<BaseItemViewHolder>(), SectionIndexer {
    val brands: ArrayList<Any?>?
    @JvmField val clickListener: AtoZBrandActivity
    /**
     * Read by BrandTask when a row binds; an empty value means brand names are shown without
     * bolding.
     */
    var searchKeyWord: String = ""

    init {
        this.brands = brands
        this.clickListener = onBrandClickListener
    }

    /**
     * The keyword is stored even when brandItems is empty, but then the old list stays and no
     * refresh is requested; a null brands list makes the non-empty path throw.
     */
    fun updateBrands(_searchKeyWord: String, brandItems: ArrayList<Any?>) {
        searchKeyWord = _searchKeyWord
        if (brandItems.isNotEmpty()) {
            brands?.clear()
            brands!!.addAll(brandItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return brands?.size ?: 0
    }

    /**
     * Scans from the top for the first brand whose name starts with the section letter, ignoring
     * case, and returns -1 if none does; e.g. i = 1 gives "b", so for [Apple, banana] the result
     * is 1. Null entries are skipped.
     */
    override fun getPositionForSection(i: Int): Int {
        val letter = SECTION_LETTERS[i].toString()
        val array = brands!!
        val size = array.size
        for (position in 0 until size) {
            val listView = array[position] as BrandListResponse.ListView?
            if (listView != null) {
                val brandName = listView.brandName as String
                val lowerCase = letter.lowercase(Locale.getDefault())
                if (brandName.lowercase(Locale.getDefault()).startsWith(lowerCase, false)) {
                    return position
                }
            }
        }
        return -1
    }

    /**
     * Every position maps to section 0.
     */
    override fun getSectionForPosition(i: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_atoz_brand, parent, false)
        return BrandViewHolder(this, view)
    }

    override fun getSections(): Array<Any?> {
        // There are 27 slots, one per entry of SECTION_LETTERS, so section indexes match those
        // used by getPositionForSection.
        val sections = arrayOfNulls<Any>(27)
        for (i in 0..26) {
            val sb = StringBuilder()
            sb.append(SECTION_LETTERS[i])
            sections[i] = ImageUrlResolver.formatSectionText(sb.toString())
        }
        return sections
    }

    companion object {
        val SECTION_LETTERS = charArrayOf(
            'A',
            'B',
            'C',
            'D',
            'E',
            'F',
            'G',
            'H',
            'I',
            'J',
            'K',
            'L',
            'M',
            'N',
            'O',
            'P',
            'Q',
            'R',
            'S',
            'T',
            'U',
            'V',
            'W',
            'X',
            'Y',
            'Z',
            '#'
        )
    }
}
