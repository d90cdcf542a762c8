/*
 * Holds one country row's root view, its name text and the selectedItemCallBack handed in by
 * whoever creates the holder.
 */
package app.checkout.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.e_2
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.calberel.android.framework.font.FontTextView

class CountryViewHolder(
	val rootView: View,
	val selectedItemCallBack: e_2
) : RecyclerView.ViewHolder(rootView) {
	val countryNameText: FontTextView = rootView.findViewById(R.id.tvCountrySelection)
}
