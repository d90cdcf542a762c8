/*
 * Shows one click-and-collect store's details: name, address, distance, phone number, grouped
 * opening hours and a map marker under a bottom sheet. onCreate reads the intent extras and finds
 * the StoreModel, either from a JSON "StoreInfo" extra or from a cached store list in preferences
 * matched by storeId. It then fills the views and merges neighbouring days with the same hours
 * into ranges for the adapter. After layout it sizes the sheet's peek height, and once the map is
 * ready it centres the map on the latitude and longitude extras. onResume sends the page-view
 * analytics on every resume.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.StoreOpeningTimesAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.appcompat.base.OfferCodeActivity
import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreOperationalHoursModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberel.android.application.model.PreferenceStore
import json.JsonHelper
import app.basket.ClickDispatcher
import java.util.Locale

class ClickAndCollectStoreDetailsActivity : OfferCodeActivity() {
    /**
     * Set only from the "orderId" extra; onResume reads its own order id from preferences, so
     * analytics never use this field.
     */
    @JvmField var orderId: String? = null

    /**
     * Stays null when the extra is absent; the cached-store lookup runs only when this is above
     * DEFAULT_INT.
     */
    private var storeId: Int? = null
    /**
     * Checked only with == true, so a missing extra (null) behaves the same as false.
     */
    private var flowStartFrom: Boolean? = null
    private var tempView: View? = null
    private var locationImage: AppCompatImageView? = null
    private var milesText: TextView? = null
    private var storeNameText: TextView? = null
    private var addressText: TextView? = null
    private var phoneNumberText: TextView? = null
    private var saveAddressButton: TextView? = null
    private var openingTimesList: RecyclerView? = null
    private var contactContainer: ConstraintLayout? = null
    private var openingTimesAdapter: StoreOpeningTimesAdapter? = null
    /**
     * Null until onMapReady assigns it.
     */
    var map: GoogleMap? = null
    private var contactDetails: String? = null

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var bottomSheet: ConstraintLayout? = null
    private var bottomButtonContainer: ConstraintLayout? = null
    private var selectedPaymentMethod: String? = null
    private var selectedPaymentType: String? = null
    /**
     * Stays null if there is no "StoreInfo" extra and the cache has no match, which leaves the
     * store views unfilled and the hours list empty.
     */
    @JvmField var storeModel: StoreModel? = null
    private var latLng: LatLng? = null
    private val utils: CheckoutAnalyticsUtils = CheckoutAnalyticsUtils.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.checkout_click_collect_store_details)
        toolbar.setNavigationContentDescription(getString(R.string.back))

        tempView = findViewById(R.id.uiViewTemp)
        milesText = findViewById(R.id.tv_miles)
        locationImage = findViewById(R.id.image_location)
        storeNameText = findViewById(R.id.tv_store_name)
        addressText = findViewById(R.id.tv_store_address)
        phoneNumberText = findViewById(R.id.tv_phone_number)
        saveAddressButton = findViewById(R.id.btn_save_address)
        openingTimesList = findViewById(R.id.rvOpeningTimes)
        contactContainer = findViewById(R.id.constraint_contact)
        val nestedScrollView = findViewById<NestedScrollView>(R.id.nested_scroll)
        val parentLayout = findViewById<FrameLayout>(R.id.mapContainer)

        bottomSheet = findViewById(R.id.bottomSheet)
        bottomButtonContainer = findViewById(R.id.bottomButtonContainer)

        saveAddressButton?.setOnClickListener(ClickDispatcher(this, 14))

        if (intent.hasExtra("flowStartFrom")) {
            flowStartFrom = intent.getBooleanExtra("flowStartFrom", false)
        }
        if (intent.hasExtra("storeId")) {
            storeId = intent.getIntExtra("storeId", DEFAULT_INT)
        }
        if (intent != null && intent.hasExtra("selectedPaymentType")) {
            selectedPaymentType = intent.getStringExtra("selectedPaymentType")
        }
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId")
        }

        // Both coordinates default to 0.0, so missing extras put the camera and marker at 0,0
        // rather than leaving latLng null.
        val lat=intent.getDoubleExtra("latitude",0.0)
        val long=intent.getDoubleExtra("longitude",0.0)
        latLng= LatLng(lat,long)
        // A JSON store passed in the intent takes precedence over the preference cache.
        if (intent.hasExtra("StoreInfo")) {
            storeModel =
                JsonHelper.fromJson(StoreModel::class.java, intent.getStringExtra("StoreInfo"))
        } else {

            val storeStr: String? = PreferenceStore.getPreference(
                this@ClickAndCollectStoreDetailsActivity,
                "Key.Local.Store.Information"
            )

            // With no cached string, storeModel stays null.
            if (storeStr!=null) {
                val gson = Gson()
                // The TypeToken keeps the generic element type so Gson can build
                // LocalStoreInformationModel items rather than untyped maps.
                val listType = object : TypeToken<ArrayList<LocalStoreInformationModel>>() {}.type
                val storeList : ArrayList<LocalStoreInformationModel>? = gson.fromJson(storeStr, listType)
                // Picks the first cached entry whose bootsStoreId equals storeId; if none matches,
                // firstOrNull yields null and so does storeModel.
                if (NullSafeUtils.intOrZero(storeId) > DEFAULT_INT)
                {
                     storeModel = storeList!!.firstOrNull{
                        it.bootsStoreId == storeId
                    }?.storeModel
                }
            }

        }
        if (intent.hasExtra("ContactDetails")) {
            contactDetails = intent.getStringExtra("ContactDetails")
        }
        if (intent.hasExtra("SelectedPaymentMethod")) {
            selectedPaymentMethod = intent.getStringExtra("SelectedPaymentMethod")
        }
        contactContainer?.setVisibility(View.VISIBLE)

        // The address and distance are filled only when location.address is present; an empty
        // distance string hides both the distance text and its location icon.
        storeModel?.location?.let { location ->
            location.address?.let {
                // Nulls and blank parts are dropped, so street "1 High St", blank town and
                // postcode "AB1 2CD" give "1 High St, AB1 2CD".
                val formattedAddress = formatStoreAddress(storeModel)
                addressText?.text = formattedAddress
                val milesValue = NullSafeUtils.orEmpty(storeModel?.miles)
                milesText?.text = milesValue
                if (!NullSafeUtils.hasText(milesValue)) {
                    milesText?.visibility = View.GONE
                    locationImage?.visibility = View.GONE
                }
            }
            // The display name is used for the heading text, the screen title and the heading
            // accessibility label together.
            if (NullSafeUtils.hasText(location.displayName)) {
                storeNameText?.text = location.displayName
                title = location.displayName
                setAccessibilityLabel(location.displayName ,getString(R.string.str_heading))
            }
            location.contactDetails?.let {
                if (NullSafeUtils.hasText(it.phoneNumber)) {
                    phoneNumberText?.let { phoneText ->
                        var phoneNumber = location.contactDetails.phoneNumber
                        // Lower-case the number and capitalise its first character
                        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length != 1) {
                            // For example "FREEPHONE 0800" becomes "Freephone 0800"; empty or
                            // one-character values are shown unchanged.
                            val lowerCased = phoneNumber.lowercase(Locale.getDefault())
                            phoneNumber = lowerCased.substring(0, 1).uppercase(Locale.getDefault()) +
                                    lowerCased.substring(1)
                        }
                        phoneText.text = phoneNumber
                    }
                }
            }
        }

        // Hides the bottom button container only when flowStartFrom is true; computePeekHeight
        // also uses a smaller base height in that case.
        if (flowStartFrom == true) {
            bottomButtonContainer?.visibility = View.GONE
        } else {
            bottomButtonContainer?.visibility = View.VISIBLE
        }

        // Keeps, in their original order, only entries whose day, open time and close time all
        // have text and are not the literal word "null" in any letter case.
        val operationalHours = storeModel?.location?.operationalHours
        val validHours: ArrayList<StoreOperationalHoursModel?> = ArrayList()

        operationalHours?.let { hours ->
            for (i in hours.indices) {
                val operationalHoursModel = hours[i]
                if (NullSafeUtils.hasText(operationalHoursModel.day) && !operationalHoursModel.day.equals(
                        "null",
                        ignoreCase = true
                    ) && NullSafeUtils.hasText(operationalHoursModel
                        .openTime) && !operationalHoursModel.openTime
                        .equals("null", ignoreCase = true) && NullSafeUtils.hasText(operationalHoursModel
                        .closeTime) && !operationalHoursModel.closeTime
                        .equals("null", ignoreCase = true)
                ) {
                    validHours.add(operationalHoursModel)
                }
            }
        }

        // Merges runs of neighbouring days with the same open and close times into one row. For
        // example Mon 9-17, Tue 9-17, Wed 9-17, Thu 9-20 become "Mon - Wed" 9-17 and "Thu" 9-20.
        // Days with equal hours that are not next to each other stay as separate rows.
        val groupedHours = ArrayList<Any>()
        if (!validHours.isEmpty()) {
            var startDay = validHours[0]!!.day
            var previousOpenTime = validHours[0]!!.openTime
            var previousCloseTime = validHours[0]!!.closeTime

            for (i in 1 until validHours.size) {
                val currentHours = validHours[i]!!

                // A new row starts when the current entry's open or close time differs from those
                // of the run in progress.
                if (!(previousOpenTime != null && previousCloseTime != null &&
                            currentHours.openTime != null &&
                            currentHours.closeTime != null &&
                            currentHours.openTime.equals(previousOpenTime) &&
                            currentHours.closeTime.equals(previousCloseTime)) &&
                    !(previousOpenTime == null && previousCloseTime == null &&
                            currentHours.openTime == null &&
                            currentHours.closeTime == null)
                ) {
                    // The run's label becomes a range ending at the previous entry's day, unless
                    // that day equals startDay ignoring case, in which case it stays a single day.
                    if (!startDay.equals(validHours[i - 1]!!.day, ignoreCase = true)) {
                        startDay += " - " + validHours[i - 1]!!.day
                    }
                    groupedHours.add(
                        StoreOperationalHoursModel(
                            startDay,
                            previousOpenTime,
                            previousCloseTime
                        )
                    )
                    // The current entry opens the next run.
                    startDay = currentHours.day
                    previousOpenTime = currentHours.openTime
                    previousCloseTime = currentHours.closeTime
                }
            }

            // The last run is flushed after the loop; a single valid entry yields one row labelled
            // with just its day.
            if (!startDay.equals(validHours[validHours.size - 1]!!.day, ignoreCase = true)) {
                startDay += " - " + validHours[validHours.size - 1]!!.day
            }
            groupedHours.add(
                StoreOperationalHoursModel(
                    startDay,
                    previousOpenTime,
                    previousCloseTime
                )
            )
        }

        // The adapter gets an empty list when no hours passed the filter.
        openingTimesAdapter = StoreOpeningTimesAdapter(this, groupedHours)
        openingTimesList!!.layoutManager = LinearLayoutManager(this)
        openingTimesList!!.adapter = openingTimesAdapter


        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // With fit-to-contents off, BottomSheetBehavior treats half-expanded as its own state,
        // which the sheet is set to below.
        bottomSheetBehavior.isFitToContents = false
        // The peek height is computed once the sheet has been laid out, so addressText's line
        // count is known.
        bottomSheet!!.doOnLayout {
            // The spacer view gets the same height as the sheet's peek height; both values come
            // from the same address line count.
            bottomSheetBehavior.peekHeight = computePeekHeight()
            tempView!!.updateLayoutParams {
                height = computePeekHeight()
            }
        }
        tempView?.visibility = View.VISIBLE


        // Bottom Sheet Callback
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The sheet opens half-expanded rather than collapsed at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        // If the layout has no map fragment with this id, the map is never set up and map stays
        // null.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                map = googleMap
                map!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                map!!.isTrafficEnabled = false
                map!!.isIndoorEnabled = false
                map!!.isBuildingsEnabled = false
                // For zooming automatically to the location of the marker
                val cameraPosition = CameraPosition.Builder().target(latLng!!).zoom(16f).build()
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                // Add a marker
                map!!.addMarker(
                    MarkerOptions()
                        .position(latLng!!)
                        .icon(createMarkerIcon())
                )
            }
        })

    }

    /**
     * The order id sent here is read from the "orderId" preference, not from the intent.
     */
    override fun onResume() {
        super.onResume()
        val orderId=PreferenceStore.getPreference(this,"orderId")
        val analyticsUtils = CheckoutAnalyticsUtils.getInstance()
        // Records the basket checkout for the store details page, using the shared checkout
        // response from CheckoutLandingActivity and the payment type from the intent.
        CheckoutAnalyticsUtils.trackBasketCheckout(
            this,
            CheckoutLandingActivity.checkoutResponse,
            "Checkout: CFS: Store details",
            orderId,
            selectedPaymentType
        )
        // The page id is sent again under "page_id" with the "view_store_details" page-or-event
        // call.
        val omnitureHashMap = HashMap<String, String?>()
        omnitureHashMap["page_id"] = "Checkout: CFS: Store details"
        CheckoutAnalyticsUtils.trackPageOrEvent(
            this, null, "view_store_details",
            omnitureHashMap
        )
    }

    /**
     * Joins street, town and postcode with ", ", skipping null or blank parts; a store with none
     * of them gives an empty string.
     */
    internal fun formatStoreAddress(storeModel: StoreModel?): String {
        return listOfNotNull(
            storeModel?.location?.address?.street,
            storeModel?.location?.address?.town,
            storeModel?.location?.address?.postcode
        )
            .filter { it.isNotBlank() }
            .joinToString(", ")
    }


    /**
     * Scales the marker drawable to 32 by 56 dp, converted to pixels with the activity's density:
     * at density 2.0 that is 64 by 112 px. Passing false for filtering turns off bilinear
     * smoothing.
     */
    fun createMarkerIcon(): BitmapDescriptor {
        val original = BitmapFactory.decodeResource(resources, R.drawable.ic_small_marker)

        val width = Math.round(32 * resources.displayMetrics.density)
        val height = Math.round(56 * resources.displayMetrics.density)

        val resized = Bitmap.createScaledBitmap(original, width, height, false)
        return BitmapDescriptorFactory.fromBitmap(resized)
    }

    /**
     * Returns a peek height in pixels from a dp base plus extra space for a wrapped address. With
     * flowStartFrom false, three address lines and density 2.0, the result is (194 + 52) × 2 = 492
     * px. With flowStartFrom true and one line, it is 124 × density. The density comes from the
     * system resources, not the activity's. Before the address text has a layout, its line count
     * counts as zero. toInt truncates any fraction.
     */
    private fun computePeekHeight(): Int {
        val addressLineCount = NullSafeUtils.intOrZero(addressText?.layout?.lineCount)
        val density = Resources.getSystem().displayMetrics.density

        val basePx = if (flowStartFrom == true) {
            124F +  // Base height for flowStartFrom = true
                    if (addressLineCount > 2) 40F else if (addressLineCount > 1) 20F else 0F
        } else {
            194F + // base height for flowStartFrom = false
                    if (addressLineCount > 2) 52F else if (addressLineCount > 1) 30F else 0F
        }
        return (basePx * density).toInt()
    }

    companion object {
        /**
         * Used both as the default storeId when reading the extra and as the bound the id must
         * exceed for the cache lookup.
         */
        private const val DEFAULT_INT = 0
    }
}
