/*
 * Lists stores with their address, name and distance in miles from the user's location. Row taps
 * go to selectionCallback along with the whole list and the tapped position. stores must be
 * assigned before the list is first counted, and userLocation before any row binds.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.StoreSelectionListener
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.google.android.gms.maps.model.LatLng

class StoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, including from
     * getItemCount.
     */
    lateinit var stores : ArrayList<StoreModel>
    var userLocation : LatLng?=null
    var selectionCallback: StoreSelectionListener?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkout_store_locator_map_view,parent,false)
        // The holder fields do not match their names: detailView gets the address, valueView the
        // store name and labelView the distance.
        return  OrderItemHolder(view).apply {
            detailView = view.findViewById(R.id.uiTvStoreAddress)
            valueView = view.findViewById(R.id.uiTvStoreName)
            labelView = view.findViewById(R.id.uiTvDistance)
        }


    }

    override fun getItemCount(): Int = stores.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as OrderItemHolder
        val ll = userLocation

        val model = stores[position]
        if (model!= null) {
            val address = "${model.location.address.street}, ${model.location.address.town}, ${model.location.address.postcode}"
            // Throws NullPointerException if userLocation was not set by the time a row binds.
            val location = ll!!
            val distance =
                CheckoutUtils.formatDistanceMiles(
                    location.latitude,
                    location.longitude,
                    model.location.address.gridLocation.latitude.toDouble(),
                    model.location.address.gridLocation.longitude.toDouble()
                )
            itemHolder.detailView.text = address
            itemHolder.valueView.text = model.location.displayName
            itemHolder.labelView.text = distance + " miles"
        }
        itemHolder.itemView.setOnClickListener {
            // Passes the whole list with the position captured at bind time, so the listener can
            // look up the tapped store itself.
            selectionCallback?.onStoreItemSelected(stores, position)
        }
    }

}
