/*
 * Shows a store's opening hours as one row per StoreOperationalHoursModel, each with a day label
 * and either an open to close range or the closed text. Screen-reader descriptions for both texts
 * are derived from the visible text.
 */
package app.checkout.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreOperationalHoursModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreDetailsActivity

class StoreOpeningTimesAdapter(
	val activity : ClickAndCollectStoreDetailsActivity,
	val storeOperationalHoursModel : ArrayList<Any>
	) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemCount(): Int {
		return storeOperationalHoursModel.size
	}

	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val view : View = layoutInflater.inflate(R.layout.item_checkout_store_details_opening_times, parent, false)
		return OpeningTimeViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as OpeningTimeViewHolder
		if (!TextUtils.isEmpty((storeOperationalHoursModel[position] as StoreOperationalHoursModel).day)) {
			viewHolder.openingDateText.text = (storeOperationalHoursModel[position] as StoreOperationalHoursModel).day.toString()
		}
		// The day's description is its visible text with each "-" replaced by "to", so "Mon - Fri"
		// is read as "Mon to Fri".
		viewHolder.openingDateText.contentDescription = (viewHolder.openingDateText.text as String).replace("-","to");
		// A time range needs both openTime and closeTime; if either is empty the row shows the
		// closed text instead.
		if (!TextUtils.isEmpty((storeOperationalHoursModel[position] as StoreOperationalHoursModel).openTime) && !TextUtils.isEmpty((storeOperationalHoursModel[position] as StoreOperationalHoursModel).closeTime)) {
			// The visible range joins the two times as "open - close", so 09:00 and 17:30 give
			// "09:00 - 17:30".
			val time = "%s - %s".format(
				(storeOperationalHoursModel[position] as StoreOperationalHoursModel).openTime,
				(storeOperationalHoursModel[position] as StoreOperationalHoursModel).closeTime)
			viewHolder.openingTimeText.text = time
			viewHolder.openingTimeText.setTextColor(
				activity.getColor(R.color.grey_base)
			)
			val contentDescription =
				activity.getString(R.string.accessibility_time_range,
					(storeOperationalHoursModel[position] as StoreOperationalHoursModel).openTime,
					(storeOperationalHoursModel[position] as StoreOperationalHoursModel).closeTime)
			// The spoken range comes from accessibility_time_range with each ":00" cut to ":", so
			// a 09:00 time is read as "09:".
			viewHolder.openingTimeText.contentDescription = contentDescription.replace(":00",":")
		} else {
			viewHolder.openingTimeText.text = activity.getString(R.string.str_closed)
			viewHolder.openingTimeText.contentDescription = activity.getString(R.string.str_closed)
		}
	}
}
