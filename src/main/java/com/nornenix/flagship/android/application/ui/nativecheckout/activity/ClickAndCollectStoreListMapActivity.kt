/*
 * Shows click-and-collect stores, passed in the intent as JSON, both in a scrolling list and on a
 * Google map, and opens a details screen for the chosen store. onCreate binds the views, reads the
 * order id, the user's coordinates and the store list, gives each store an id, and hands the list
 * and location to StoreListAdapter before asking for the map asynchronously. Store selection and
 * map readiness are handled by CheckoutResultCallback and StoreMapReadyCallback objects that hold
 * this activity, so they work through its public fields such as selectedStore, googleMap and
 * storeList. moveCameraToStore needs googleMap to be set first.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.StoreListAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.appcompat.base.OfferCodeActivity
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.font.FontTextView

class ClickAndCollectStoreListMapActivity : OfferCodeActivity() {
    var storeNameView: FontTextView? = null
    var distanceView: FontTextView? = null
    var storeAddressView: FontTextView? = null
    var storeList = ArrayList<StoreModel>()
    var currentLocation: LatLng? = null
    var orderId: String? = null
    var storeListView: RecyclerView? = null
    var selectedMarker: Marker? = null
    var layoutSelectedStore: ConstraintLayout? = null
    var selectedStore: StoreModel? = null
    var googleMap: GoogleMap? = null
    val analytics= CheckoutAnalyticsUtils.getInstance()
    /**
     * Built with this activity and the value 4, then set as the adapter's selection callback in
     * onCreate.
     */
    val storeSelectedListener=CheckoutResultCallback(this,4)

    var storeListAdapter: StoreListAdapter? = null

    /**
     * Rounds to the nearest pixel: at density 2.75, 22 dp gives 60.5, which rounds to 61 px.
     */
    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return Math.round(dp * density)
    }

    /**
     * Scales the marker drawable to 22 by 38 dp without filtering, so at density 2.0 the icon is
     * 44 by 76 px.
     */
    fun createMarkerIcon(): BitmapDescriptor {
        val original = BitmapFactory.decodeResource(resources, R.drawable.ic_small_marker)
        val width = dpToPx(22f)
        val height = dpToPx(38f)
        val scaled = Bitmap.createScaledBitmap(original, width, height, false)
        return BitmapDescriptorFactory.fromBitmap(scaled)
    }

    /**
     * Animates the camera over 500 ms to zoom level 13, centred on the store's grid location. A
     * null store, or a googleMap that has not been set yet, throws NullPointerException.
     */
    fun moveCameraToStore(store: StoreModel?) {
        val lat = store!!.location.address.gridLocation.latitude.toDouble()
        val lng = store.location.address.gridLocation.longitude.toDouble()
        val target = LatLng(lat, lng)
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 13f), 500, null)
    }
    companion object{
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun buildAddressLine(store: StoreModel?): String {
            // Null and blank parts are dropped. A street "Street A", a blank town and a postcode
            // "P1" give "Street A, P1", and a null store gives an empty string.
            val parts = listOfNotNull(
                store?.location?.address?.street,
                store?.location?.address?.town,
                store?.location?.address?.postcode
            ).filter { it.isNotBlank() }
            return parts.joinToString(", ")
        }

    }

    /**
     * The named subclass keeps the generic ArrayList<StoreModel> type at runtime, so Gson builds
     * StoreModel elements rather than plain maps.
     */
    class StoreModelListToken : TypeToken<ArrayList<StoreModel>>()


    /**
     * Sends the store as JSON, together with the user's coordinates and the order id, under the
     * same extra keys this activity reads. currentLocation is always set in onCreate before any
     * click can reach here.
     */
    fun openStoreDetails(store: StoreModel) {
        val intent = Intent(this, ClickAndCollectStoreDetailsActivity::class.java)
        intent.putExtra("StoreInfo", Gson().toJson(store))
        intent.putExtra("latitude", currentLocation!!.latitude)
        intent.putExtra("longitude", currentLocation!!.longitude)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_click_n_collect_stores_map_view)
        toolbar.setNavigationContentDescription(getString(R.string.back))
        setTitle(getString(R.string.str_find_a_store))
        setAccessibilityLabel(getString(R.string.str_find_a_store),getString(R.string.str_heading))


        distanceView = findViewById(R.id.uiTvDistance)
        storeAddressView = findViewById(R.id.uiTvStoreAddress)
        storeNameView = findViewById(R.id.uiTvStoreName)
        layoutSelectedStore = findViewById(R.id.uiSelectedStoreView)
        layoutSelectedStore?.setOnClickListener {
            // A tap does nothing until a store has been selected.
            if (selectedStore == null) return@setOnClickListener
            openStoreDetails(selectedStore!!)
        }

        storeListView = findViewById(R.id.uiStoreListView)
        storeListAdapter = StoreListAdapter().apply {
            selectionCallback = storeSelectedListener
            stores = ArrayList()
        }
        storeListView?.layoutManager = LinearLayoutManager(applicationContext)
        storeListView?.adapter = storeListAdapter

        // orderId stays null when the caller passes no order id.
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId")
        }

        // Missing coordinates default to 0.0, so currentLocation is never null after this point.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        currentLocation = LatLng(lat, lng)

        val json = intent.getStringExtra("StoreList")
        val storeListLocal: ArrayList<StoreModel> = Gson().fromJson(json, StoreModelListToken().type)
        // Stores without an id get a random one between 1000 and 9999
        storeListLocal.forEach { store ->
            val randomInt = (1000 + (Math.random() * 9000).toLong())
            // Only ids of zero or below are replaced, so an id already in the JSON is kept.
            if (store.uniqueRandomId <= 0L) {
                store.uniqueRandomId = randomInt
            }
        }
        // storeList and the adapter are given the same list object. notifyDataSetChanged then
        // redraws the rows using that list and the user's location.
        storeList = storeListLocal
        storeListAdapter?.apply {
            stores = storeListLocal
            userLocation = currentLocation
            notifyDataSetChanged()
        }

        PermissionNotificationUtils.getMissingPermissions(4, this)

        // The map arrives later through StoreMapReadyCallback. Nothing in onCreate assigns
        // googleMap, so camera moves depend on that callback.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(StoreMapReadyCallback(this,1))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the details screen records the map view
        // again.
        CheckoutAnalyticsUtils.trackFulfilmentEvent(this,"Checkout: CFS store search: Map view",null,"Collect in store")
    }

}
