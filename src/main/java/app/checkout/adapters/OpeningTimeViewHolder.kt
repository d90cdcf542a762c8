/*
 * Holds one opening-hours row's date text, time text and divider, looked up once when the holder
 * is created; StoreOpeningTimesAdapter fills the two texts.
 */
package app.checkout.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.calberel.android.framework.font.FontTextView

class OpeningTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val openingDateText = itemView.findViewById<FontTextView>(R.id.tv_checkout_opening_date)
	val openingTimeText = itemView.findViewById<FontTextView>(R.id.tv_checkout_opening_time)
	val dividerView = itemView.findViewById<View>(R.id.view_divider)
}
