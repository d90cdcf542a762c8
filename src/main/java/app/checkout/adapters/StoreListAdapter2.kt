package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.StoreSelectionListener
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.google.android.gms.maps.model.LatLng

/**
 * The click-and-collect store list of a search: items holds the StoreModel results and center the
 * searched point that each row's distance is measured from. A tapped row goes to listener.
 */
class StoreListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<Any?> = ArrayList()
    var center: LatLng? = null
    var listener: StoreSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkout_store_locator_map_view, parent, false)
        return OrderItemHolder(view).apply {
            detailView = view.findViewById(R.id.uiTvStoreAddress)
            valueView = view.findViewById(R.id.uiTvStoreName)
            labelView = view.findViewById(R.id.uiTvDistance)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as OrderItemHolder
        val model = items[position] as StoreModel
        val address = model.location.address
        itemHolder.detailView.text = "${address.street}, ${address.town}, ${address.postcode}"
        itemHolder.valueView.text = model.location.displayName
        // Without a searched point there is nothing to measure from, so the distance stays blank.
        val from = center
        itemHolder.labelView.text = if (from == null) "" else CheckoutUtils.formatDistanceMiles(
            from.latitude,
            from.longitude,
            address.gridLocation.latitude.toDouble(),
            address.gridLocation.longitude.toDouble()
        ) + " miles"
        // The position is read at tap time, so a row moved since its bind still reports its own store.
        itemHolder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onStoreItemSelected(ArrayList(items.filterIsInstance<StoreModel>()), pos)
            }
        }
    }
}
