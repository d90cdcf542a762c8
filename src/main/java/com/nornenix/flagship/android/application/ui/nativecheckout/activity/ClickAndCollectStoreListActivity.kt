/*
 * Runs the Click & Collect store search, fed either by typed-address lookups or by the device
 * location. onAddressesFound turns the first address into a latitude/longitude request for
 * CheckoutService.fetchStoreLocator, and the answer is drawn by showStoreResults, or by
 * showNoStoreMessage when no stores come back. The location path starts in
 * checkLocationAndPermissions: it checks that a provider is enabled and that permission is
 * granted, and asks for permission under request code 4 if not. onRequestPermissionsResult then
 * checks the location settings before calling requestDeviceLocation, which broadcasts a
 * LocationResult to LocationNotificationReceiver. These methods share searchedLocations,
 * storeItems, lastLatLng and mainHandler, all of which onCreate must set up before any search
 * runs.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapters.StoreListAdapter2
import appcontext.AppContextHolder
import android.appcompat.base.OfferCodeActivity
import app.basket4.CheckoutService
import app.callbacks.ListenerAdapter
import com.nornenix.flagship.android.app.modernization.BackPressHandler
import com.nornenix.flagship.android.app.productgpt.ui.MultiCaseLambda
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.CheckoutStoreLocatorRequestModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreLocatorResponse
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.location.LocationResult
import com.calberel.android.cui.receiver.LocationNotificationReceiver
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.font.FontTextView
import app.config2.ShopUtils
import com.calberel.android.cui.model.CustomDialog
import app.dispatch.ActionRunnable
import intents.IntentHolder
import app.misc.ClientOptions
import search.SearchRunnable
import java.util.Objects

/**
 * Full-screen Activity for Click & Collect store search.
 */
class ClickAndCollectStoreListActivity : OfferCodeActivity(), ResultCallback<Result> {

    // Views
    @JvmField var useMyLocationText: FontTextView? = null
    @JvmField var viewOnMapText: FontTextView? = null
    @JvmField var searchInfoText: FontTextView? = null
    @JvmField var storeListView: RecyclerView? = null
    /**
     * Typing in this field starts the debounced search through ActivityTextWatcher, and the
     * keyboard action goes through SearchEditorActionListener.
     */
    @JvmField var searchEditText: EditText? = null        // R.id.search_autocomplete_tv
    @JvmField var cancelImage: ImageView? = null          // R.id.iv_cancel — X inside search bar
    @JvmField var noStoreContainer: ConstraintLayout? = null  // R.id.noStoreLayout
    @JvmField var noStoreText: FontTextView? = null       // R.id.no_store_list
    @JvmField var dividerView: View? = null               // R.id.uiDivider

    // Data
    @JvmField var storeListAdapter: StoreListAdapter2? = null
    /**
     * Replaced with a new list rather than cleared each time, in resetStoreList, showStoreResults
     * and showNoStoreResults.
     */
    @JvmField var storeItems: ArrayList<Any?> = ArrayList()
    /**
     * A single loading dialog is shown when a location check starts, and each early-exit path of
     * that check dismisses it.
     */
    @JvmField val loadingHelper: DialogManager = DialogManager.getInstance()
    /**
     * Holds the permissions that getMissingPermissions(4, this) returns, and 4 is the same request
     * code that onRequestPermissionsResult looks for.
     */
    @JvmField var locationPermissions: Array<String>? = null

    // Location
    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Built once in onCreate. After a permission grant, a null value here means the settings check
     * and the location lookup are both skipped.
     */
    @JvmField var locationSettingsRequest: LocationSettingsRequest? = null

    // Intent extras
    @JvmField var contactDetails: String? = null
    @JvmField var orderNumber: String? = null
    @JvmField var selectedPaymentMethod: String? = null

    @JvmField var searchMode: String = "SEARCH"

    // Search
    @JvmField var searchQuery: String = ""
    /**
     * Holds 1 only until onCreate reads the configured value. If that value is missing or not a
     * number, onCreate throws.
     */
    @JvmField var searchDebounceMillis: Long = 1L
    /**
     * Runs on the main thread. requestDeviceLocation removes searchRunnable from it, so a queued
     * text search does not fire after the user has asked for their location.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val checkoutAnalytics: CheckoutAnalyticsUtils = CheckoutAnalyticsUtils.getInstance()

    /**
     * Taken from the last store response that carried coordinates, and handed to the adapter as
     * its center.
     */
    @JvmField var lastLatLng: LatLng? = null
    @JvmField var retryCount: Int = 0
    /** The page of stores that the search has reached; a new, shorter query starts again at 0. */
    @JvmField var pageNumber: Int = 0
    /**
     * Holds "lat|lng" keys in the order they were searched. A point can appear more than once if
     * it is searched again after a different point.
     */
    @JvmField var searchedLocations = ArrayList<String>()
    /**
     * This handler and storeSearchCallback are two separate instances. This one listens to the
     * adapter, while the other is passed to each fetchStoreLocator call.
     */
    @JvmField val storeSelectedListener = StoreLocatorResultHandler(this)
    @JvmField val searchRunnable = SearchRunnable(this, 1)
    @JvmField val storeSearchCallback = StoreLocatorResultHandler(this)

    companion object {
        const val defaultIndex = 0
    }

    // ─── Location helpers ─────────────────────────────────────────────────────

    fun requestDeviceLocation() {
        // Cancels any pending debounced text search so that it cannot overwrite the location-based
        // result.
        mainHandler.removeCallbacks(searchRunnable)
        val context = applicationContext
        val listener = ClickAndCollectLocationListener(this)
        // The lookup goes ahead if either hasFine or hasCoarse is granted, and both are checked
        // against the application context.
        val hasFine = ContextCompat.checkSelfPermission(context, PermissionNotificationUtils.getPermissionName(105)!!) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(context, PermissionNotificationUtils.getPermissionName(106)!!) == PackageManager.PERMISSION_GRANTED
        if (hasFine || hasCoarse) {
            // The receiver carries the listener and context to LocationNotificationReceiver inside
            // the broadcast extra "BUNDLE_RESULT_RECEIVER".
            val receiver = LocationResult(null)
            receiver.listener = listener
            receiver.context = context
            IntentHolder.intent
            val intent = Intent(context, LocationNotificationReceiver::class.java)
            intent.putExtra("BUNDLE_RESULT_RECEIVER", receiver)
            // setPackage limits delivery of this broadcast to the app's own package.
            intent.setPackage(AppContextHolder.appContext.packageName)
            context.sendBroadcast(intent)
        } else {
            // Without permission, the listener is given null directly, so the same listener path
            // handles the no-location case.
            listener.onLocationResult(null)
        }
    }

    fun checkLocationAndPermissions() {
        // Hides both the list and the no-store message, then shows the loading dialog, before any
        // check runs.
        hideStoreViews()
        loadingHelper.showDialog(this)
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The check gives up only when GPS and the network provider are both disabled; either one
        // alone is enough to continue.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            loadingHelper.dismissDialog()
            showLocationSettingsDialog(getString(R.string.myaccount_use_location))
        } else {
            val hasFine = ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(105)!!) == PackageManager.PERMISSION_GRANTED
            val hasCoarse = ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(106)!!) == PackageManager.PERMISSION_GRANTED
            if (hasFine || hasCoarse) requestDeviceLocation()
            else {
                // The request code 4 here is what routes the answer back to
                // onRequestPermissionsResult.
                locationPermissions = PermissionNotificationUtils.getMissingPermissions(4, this)
                locationPermissions?.size?.takeIf { it > 0 }?.let {
                    ActivityCompat.requestPermissions(this, locationPermissions!!, 4)
                }
            }
        }
    }

    // ─── Search & result handling ─────────────────────────────────────────────

    fun onAddressesFound(addresses: List<Address>?) {
        // Only the first address is used, and an address without coordinates is ignored silently.
        if (!addresses.isNullOrEmpty()) {
            val first = addresses[0]
            if (first.hasLatitude() && first.hasLongitude()) {
                val lat = first.latitude; val lng = first.longitude
                val params = CheckoutStoreLocatorRequestModel().apply {
                    latitude = lat; longitude = lng
                }
                // For example, with [A] a search for B adds B and fetches, giving [A,B]. A then
                // searched again is found at index 0, which is not the last index 1, so A is added
                // and fetched, giving [A,B,A]. Searching A once more finds it at the last index,
                // so no request is sent.
                if (searchedLocations.isEmpty() || !searchedLocations.contains("$lat|$lng")) {
                    searchedLocations.add("$lat|$lng")
                    CheckoutService.fetchStoreLocator(this, params, storeSearchCallback)
                } else {
                    if (searchedLocations.lastIndexOf("$lat|$lng") != searchedLocations.lastIndex) {
                        searchedLocations.add("$lat|$lng")
                        searchedLocations.size
                        CheckoutService.fetchStoreLocator(this, params, storeSearchCallback)
                    } else {
                        // Same location as the latest search: no new request
                        Objects.toString(searchedLocations.last())
                    }
                }
            }
        } else if (searchQuery.length > 2) {
            viewOnMapText?.visibility = View.GONE
            showNoStoreMessage(getString(R.string.str_no_store))
        }
    }

    // ─── UI helpers ───────────────────────────────────────────────────────────

    /**
     * Forgets the stores and the searched points once the query is too short to search, so that
     * the next search of any address is fetched again.
     */
    fun resetStoreList() {
        // New lists are assigned here, so any list previously handed out keeps its old contents.
        storeItems = ArrayList()
        searchedLocations = ArrayList()
        retryCount = 0
    }

    fun hideStoreViews() {
        noStoreContainer?.visibility = View.GONE
        storeListView?.visibility = View.GONE
    }

    fun showNoStoreMessage(message: String) {
        dividerView?.visibility = View.VISIBLE
        // The adapter is emptied first so that old stores are not left behind the message.
        storeListAdapter?.apply { items = ArrayList(); notifyDataSetChanged() }
        noStoreContainer?.visibility = View.VISIBLE
        storeListView?.visibility = View.GONE
        viewOnMapText?.visibility = View.GONE
        noStoreText?.text = message
        // Focus, a focus event and an announcement make a screen reader read the message straight
        // away.
        noStoreText?.requestFocus()
        noStoreText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        noStoreText?.announceForAccessibility(message)
    }

    /**
     * Shows the stores found around the point that locationKey names ("lat|lng"). The point
     * becomes lastLatLng, which the map screen and the details screen measure from. An empty list
     * shows the no-store message instead.
     */
    fun showStoreResults(locationKey: String, response: StoreLocatorResponse, stores: ArrayList<StoreModel>) {
        val lat = response.latitude
        val lng = response.longitude
        // If the response lacks either coordinate, lastLatLng keeps the point from the previous
        // response.
        if (lat != null && lng != null) lastLatLng = LatLng(lat, lng)
        storeItems = ArrayList(stores)
        if (stores.isEmpty()) {
            // The position is -1 when the key was never added to searchedLocations.
            showNoStoreResults(locationKey, searchedLocations.lastIndexOf(locationKey))
            return
        }
        storeListAdapter?.apply {
            items = ArrayList(stores)
            // The adapter receives the same point as its center that the map and details screens
            // use.
            center = lastLatLng
            notifyDataSetChanged()
        }
        noStoreContainer?.visibility = View.GONE
        dividerView?.visibility = View.VISIBLE
        storeListView?.visibility = View.VISIBLE
        viewOnMapText?.visibility = View.VISIBLE
        // Scrolls back to the top so that each new result starts at the first store.
        storeListView?.scrollToPosition(0)
    }

    /**
     * No store answer for the point that locationKey names (at position in searchedLocations, -1
     * for a point never searched by text). The search history is left as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showNoStoreResults(locationKey: String, position: Int) {
        // Clears storeItems so that the map view cannot show stores from the previous search.
        storeItems = ArrayList()
        viewOnMapText?.visibility = View.GONE
        showNoStoreMessage(getString(R.string.str_no_store))
    }

    // ─── Activity lifecycle ───────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.checkout_click_and_collect_find_store)

        // ── Toolbar ──────────────────────────────────────────────────────────
        toolbar.setNavigationContentDescription(getString(R.string.back))
        setTitle(getString(R.string.str_find_a_store))
        setAccessibilityLabel(getString(R.string.str_find_a_store), getString(R.string.str_heading))

        // Reads the debounce delay from the "Checkout" config under "searchDebounceValue". The !!
        // and toLong make onCreate throw if the value is absent or not numeric.
        searchDebounceMillis = ShopUtils.lookupString("Checkout", "searchDebounceValue")!!.toLong()

        // ── Find views ────────────────────────────────────────────────────────
        useMyLocationText = findViewById(R.id.uiTvUseMyLocation)
        // Every view is looked up here. The nullable fields stay null if the layout lacks an id,
        // and the safe calls elsewhere then do nothing.
        viewOnMapText     = findViewById(R.id.uiTvViewResultOnMap)
        searchInfoText    = findViewById(R.id.textview_search_info_message)
        storeListView     = findViewById(R.id.uiStoreListView)
        searchEditText       = findViewById(R.id.search_autocomplete_tv)
        cancelImage       = findViewById(R.id.iv_cancel)
        noStoreContainer  = findViewById(R.id.noStoreLayout)
        noStoreText       = findViewById(R.id.no_store_list)
        dividerView       = findViewById(R.id.uiDivider)

        // ── X button ──────────────────────────────────────────────────────────
        cancelImage?.setOnClickListener(StoreListClickListener(this, 2))

        // ── Use My Location ───────────────────────────────────────────────────
        useMyLocationText?.setOnClickListener(StoreListClickListener(this, 0))

        // ── View on Map ───────────────────────────────────────────────────────
        viewOnMapText?.setOnClickListener(StoreListClickListener(this, 1))

        // ── Hide divider initially ────────────────────────────────────────────
        dividerView?.visibility = View.GONE

        // ── Store list adapter ────────────────────────────────────────────────
        storeListAdapter = StoreListAdapter2().apply {
            // Store taps in the list are delivered to storeSelectedListener.
            listener  = storeSelectedListener
            items     = ArrayList()
        }
        storeListView?.layoutManager = LinearLayoutManager(applicationContext)
        // The adapter is installed with an empty list, so nothing shows until the first response
        // arrives.
        storeListView?.adapter       = storeListAdapter

        // ── Search text watcher (debounced) ───────────────────────────────────
        searchEditText!!.addTextChangedListener(ActivityTextWatcher(this, 4))
        searchEditText?.setOnEditorActionListener(SearchEditorActionListener(this, 0))

        // ── Auto-focus search field ───────────────────────────────────────────
        searchEditText!!.apply {
            // Focuses the field first, then runs ActionRunnable(23, …) 100 ms later, once the
            // field holds focus.
            requestFocus()
            postDelayed(ActionRunnable(23, this@ClickAndCollectStoreListActivity, this), 100L)
        }


        // ── Intent extras ─────────────────────────────────────────────────────
        contactDetails = intent.getStringExtra("ContactDetails")
        // orderNumber and selectedPaymentMethod are set only when their extra is present, and
        // otherwise stay null.
        if (intent.hasExtra("orderId")) orderNumber = intent.getStringExtra("orderId")
        if (intent.hasExtra("SelectedPaymentMethod")) selectedPaymentMethod = intent.getStringExtra("SelectedPaymentMethod")

        // ── Permissions ───────────────────────────────────────────────────────
        locationPermissions = PermissionNotificationUtils.getMissingPermissions(4, this)

        // ── GPS warm-up ───────────────────────────────────────────────────────
        synchronized(this) {
            // A last-location request is made only when permission is already granted; its success
            // and failure go to ListenerAdapter and ClientOptions.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            val hasFine = ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(105)!!) == PackageManager.PERMISSION_GRANTED
            val hasCoarse = ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(106)!!) == PackageManager.PERMISSION_GRANTED
            if (hasFine || hasCoarse) {
                fusedLocationClient?.lastLocation?.addOnSuccessListener(this, ListenerAdapter(MultiCaseLambda(4), 17))?.addOnFailureListener(ClientOptions(9))
            }
        }
        // setAlwaysShow(true) is set on the request that the settings check uses after permission
        // is granted.
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest())
            .setAlwaysShow(true)
            .build()

        // ── Handle back button ────────────────────────────────────────────────
        onBackPressedDispatcher?.addCallback(this, BackPressHandler(this, 4))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 4) {
            // When everything is granted, the location settings are checked. Success leads to
            // requestDeviceLocation, and failure goes to ClickAndCollectLocationListener.
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
                locationSettingsRequest?.let { request ->
                    settingsClient.checkLocationSettings(request)
                        .addOnSuccessListener(this) { requestDeviceLocation() }
                        .addOnFailureListener(this, ClickAndCollectLocationListener(this))
                }
            } else {
                // The "GPS_NEVER_ASK_AGAIN" flag starts false. A denial with a rationale, or with
                // no permissions listed, starts the whole check again. A denial without a
                // rationale sets the flag, and every denial after that shows the settings dialog.
                val everAskedGps = PreferenceStore.getBoolean(this, "GPS_NEVER_ASK_AGAIN", false)
                if (!everAskedGps) {
                    if (permissions.isEmpty() || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        checkLocationAndPermissions()
                    } else {
                        loadingHelper.dismissDialog()
                        PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", true)
                    }
                } else {
                    loadingHelper.dismissDialog()
                    showLocationSettingsDialog(getString(R.string.myaccount_use_location))
                }
            }
        }
    }

    override fun onResult(result: Result) {
        // The cast throws if the result is anything other than a LocationSettingsResult.
        val statusCode = (result as LocationSettingsResult).status.statusCode
        when (statusCode) {
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                loadingHelper.dismissDialog()
                showLocationSettingsDialog(getString(R.string.myaccount_use_location))
            }
            // 0 is the success status code. Any code not matched here leaves the loading dialog
            // showing.
            0 -> requestDeviceLocation()
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                loadingHelper.dismissDialog()
                showLocationSettingsDialog(getString(R.string.myaccount_use_location))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        checkoutAnalytics.javaClass
        // Runs on every resume, so returning from the map or the settings screen logs the page
        // again.
        CheckoutAnalyticsUtils.trackFulfilmentEvent(
            this,
            "Checkout: CFS store search",
            null,
            "Collect in store"
        )
        val details = hashMapOf<String, String>().apply {
            // The page event is sent with checkout_step "3".
            put("checkout_step", "3")
        }
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "checkout_store_search", details)
    }


    fun showLocationSettingsDialog(message: String) {
        // The settings button is handled by DialogClickListener(this, 1) and cancel by
        // DialogDismissClickListener(7).
        CustomDialog.showAlert(
            this, message,
            getString(R.string.myaccount_change_settings_dialog),
            getString(R.string.settings),
            DialogClickListener(this, 1),
            getString(R.string.cancel),
            DialogDismissClickListener(7)
        )
    }
}
