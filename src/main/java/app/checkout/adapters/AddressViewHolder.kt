/*
 * Holds the views of one address row, looked up once by id when the holder is created, so binding
 * does not search the layout again.
 */
package app.checkout.adapters

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.calberel.android.framework.font.FontTextView

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	val fullNameText : FontTextView = view.findViewById(R.id.text_full_name)
	val fullAddressText : FontTextView = view.findViewById(R.id.text_full_address)
	val addAddressText : FontTextView = view.findViewById(R.id.text_add_address)
	val editAddressText : FontTextView = view.findViewById(R.id.text_full_delivery_address_edit)
	/**
	 * savedAddressLayout and addAddressLayout are alternatives: SavedAddressAdapter shows one and
	 * hides the other for each row.
	 */
	val savedAddressLayout = view.findViewById<ConstraintLayout>(R.id.layout_saved_address)
	val addAddressLayout = view.findViewById<ConstraintLayout>(R.id.layout_add_address)

	init {
		val addAddressIcon = view.findViewById<ImageView>(R.id.img_add_address)
	}
}
