/*
 * Lists saved addresses for SavedAddressActivity alongside entries that act as add-address
 * buttons. Each item is an AddAddressRequest; button entries show only the add layout, and other
 * rows show name and address, highlighted in blue when their addressId matches the adapter's
 * addressId. Row taps and edits go to selectionListener, and the add layout goes to an
 * ActionClickListener.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home2.ActionClickListener
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SavedAddressActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest

/**
 * addressId is a var holding the selected address; each row compares its own addressId with it on
 * every bind.
 */
class SavedAddressAdapter(val mActivity : SavedAddressActivity, val savedAddressItems : ArrayList<Any>, var addressId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemCount(): Int {
		return savedAddressItems.size
	}

	/**
	 * Stays null until set from outside; while null, row taps and edit taps do nothing and the
	 * selected row is not reported.
	 */
	var selectionListener:SavedAddressActivity? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val view : View = layoutInflater.inflate(R.layout.item_address_view, parent, false)
		return AddressViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as AddressViewHolder
		// A missing first or last name part is left out of the displayed name.
		val fullName: String = ((savedAddressItems[position] as AddAddressRequest).contactDetails?.name?.first.orEmpty() + " " + (savedAddressItems[position] as AddAddressRequest).contactDetails?.name?.last.orEmpty()).trim()
		val addressId = (savedAddressItems[position] as AddAddressRequest).addressId
		var fullAddress: String? = null
		val nickName = (savedAddressItems[position] as AddAddressRequest).nickName

		if ((savedAddressItems[position] as AddAddressRequest).address != null) {
			// fullAddress stays null when the entry has no address; otherwise building, street,
			// town, county and postcode are joined by single spaces and then passed through
			// CheckoutUtils.cleanSeparators.
			fullAddress = (savedAddressItems[position] as AddAddressRequest).address?.building +
					" " + (savedAddressItems[position] as AddAddressRequest).address?.street +
					" " + (savedAddressItems[position] as AddAddressRequest).address?.town +
					" " + (savedAddressItems[position] as AddAddressRequest).address?.county +
					" " + (savedAddressItems[position] as AddAddressRequest).address?.postcode
		}

		// Button rows are recognised by comparing nickName with the add_a_new_address and
		// add_a_new_billing_address strings, so a saved address with exactly that nickname also
		// renders as a button.
		val addNewText = nickName.equals(viewHolder.fullAddressText.context.getString(R.string.add_a_new_address))
		val isNewAddressButton = addNewText || nickName.equals(viewHolder.fullAddressText.context.getString(R.string.add_a_new_billing_address))
		if (isNewAddressButton) {
			viewHolder.addAddressLayout.visibility = View.VISIBLE
			viewHolder.addAddressText.text = nickName
			viewHolder.savedAddressLayout.visibility = View.GONE
		} else {
			viewHolder.addAddressLayout.visibility = View.GONE
			viewHolder.savedAddressLayout.visibility = View.VISIBLE

			if(addressId == this.addressId) {
				viewHolder.fullNameText.setTextColor(ContextCompat.getColor(mActivity, R.color.accent_blue))
				viewHolder.savedAddressLayout.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_rectangle)
				viewHolder.itemView.isClickable = true
				// The selected row reports itself to the listener whenever it is bound, not only
				// when tapped, so scrolling it back into view calls onAddressSelected again.
				selectionListener?.onAddressSelected(savedAddressItems[position] as AddAddressRequest)

			} else {
				viewHolder.itemView.isClickable = true
				viewHolder.fullNameText.setTextColor(ContextCompat.getColor(mActivity, R.color.register_text_color))
				viewHolder.savedAddressLayout.background = ContextCompat.getDrawable(mActivity,
					R.drawable.checkout_delivery_address_transferent_background)
			}
			viewHolder.fullNameText.text = fullName
			viewHolder.fullAddressText.text = CheckoutUtils.cleanSeparators(fullAddress)
		}

		// The click handlers capture this bind's position; a tap on the saved layout passes the
		// item to onAddressSelected and a tap on the edit text passes it to onEditAddressItem.
		viewHolder.savedAddressLayout.setOnClickListener {
			if(selectionListener != null) {
				selectionListener?.onAddressSelected(savedAddressItems[position] as AddAddressRequest)
			}
		}

		viewHolder.editAddressText.setOnClickListener {
			if(selectionListener != null) {
				selectionListener?.onEditAddressItem(savedAddressItems[position] as AddAddressRequest)
			}
		}

		viewHolder.addAddressLayout.setOnClickListener(ActionClickListener(this, 7))
	}
}
