/*
 * Runs the click-and-collect customer details step of native checkout, where the user sees the
 * chosen collection store and enters first name, last name and mobile number. populateFromIntent
 * reads the launching intent, and any later one through onNewIntent, to fill the store panel, the
 * distance to the store and the contact fields. When the intent has no usable distance or store,
 * it falls back to store details saved in preferences for the current order. The three validity
 * properties decide whether the save button is shown, and buildAddAddressRequest with
 * buildContactDetails turn the store and field values into an AddAddressRequest.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.appcompat.base.OfferCodeActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.common2.AppHelper
import app.login3.LoginUtils
import app.navigation2.AppUtils
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest
import com.nornenix.flagship.android.application.nativebasket.model.address.ContactDetails
import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.LocationModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreAddressModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Email
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Phone
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.EditTextAccessibilityDelegate
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.font.FontTextView
import com.calberel.mobile.android.bootscommon.R as BootsCommonR
import json.JsonHelper
import java.util.Locale

/**
 * Holds the bound views and the state read from intents (order id, user location, selected store).
 * All methods reach the views through the nullable fields, so onCreate must bind them before
 * anything else runs; the `!!` uses throw if a view id is missing from the layout.
 */
@StabilityInferred(parameters = 0)
class ClickAndCollectFormStoreActivity : OfferCodeActivity() {
        companion object {
            /**
             * Passed to EditTextAccessibilityDelegate for the mobile field.
             */
            private const val DEFAULT_VALUE = 0
        }

        /**
         * User's location from the intent's latitude and longitude extras, or from saved store
         * information. It is the start point for the distance shown next to the store.
         */
        var latLng: LatLng? = null
        var deliveryLayout: ConstraintLayout? = null
        /**
         * Selected collection store, taken from the intent or rebuilt from shipping details.
         * buildAddAddressRequest reads its location for the address, nickname and store id.
         */
        var store: StoreModel? = null

        var storeNameView: FontTextView? = null
        var storeAddressView: FontTextView? = null
        var distanceView: FontTextView? = null
        var fullAddressLayout: ConstraintLayout? = null
        var chooseDifferentAddressView: TextView? = null
        var deliveryAddressView: TextView? = null
        var saveButton: TextView? = null
        var separatorView: View? = null
        var firstNameField: EditText? = null
        var lastNameField: EditText? = null
        var mobileField: EditText? = null
        var firstNameErrorView: TextView? = null
        var lastNameErrorView: TextView? = null
        var mobileErrorView: TextView? = null
        var noStoreListView: TextView? = null

        /**
         * Kept across onNewIntent calls unless a new intent carries "orderId".
         * findLocalStoreInformation also matches saved entries against it.
         */
        var orderId: String? = null
        val appHelper = DialogManager.getInstance()
        var errorLayout: ConstraintLayout? = null
        /**
         * Object whose matchesRegex backs the three validity properties.
         */
        val validator = RegexUtils
        var selectedPaymentMethod: String? = null
        val analytics = CheckoutAnalyticsUtils.getInstance()
        /**
         * Read from the "BTT_TIMER" extra and ended in every onResume. It may be null when the
         * extra was absent.
         */
        var bttTimer: Timer? = null
        var pageTimer: Timer? = null

        val callback = CheckoutResultCallback(this, 3)

        override fun onBackPressed() {
            // Sets a shared flag on CheckoutLandingActivity before the default back handling
            // finishes this screen.
            CheckoutLandingActivity.isOrderPlacing = true
            super.onBackPressed()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_click_collect_form_store)
            toolbar.navigationContentDescription = getString(R.string.back)
            setAccessibilityLabel(
                getString(R.string.collect_from),
                getString(R.string.str_heading)
            )
            supportActionBar?.apply {
                title = getString(R.string.str_collect_from)
            }
            setAccessibilityLabel(getString(R.string.str_collect_from), getString(R.string.str_heading))
            // Every view is looked up before populateFromIntent runs, because that method writes
            // text and visibility into these fields.
            deliveryLayout = findViewById(R.id.constraint_delivery)
            fullAddressLayout = findViewById(R.id.constraint_delivery_full_address)
            chooseDifferentAddressView = findViewById(R.id.text_choose_different_address)
            deliveryAddressView = findViewById(R.id.text_delivery_address)
            saveButton = findViewById(R.id.btn_save)
            separatorView = findViewById(R.id.line_separator)
            firstNameField = findViewById(R.id.editText_first_name)
            distanceView = findViewById(R.id.uiTvDistance)
            storeAddressView = findViewById(R.id.uiTvStoreAddress)
            storeNameView = findViewById(R.id.uiTvStoreName)
            lastNameField = findViewById(R.id.editText_last_name)
            mobileField = findViewById(R.id.editText_mobile)
            firstNameErrorView = findViewById(R.id.textvw_first_name_error)
            lastNameErrorView = findViewById(R.id.textvw_last_name_error)
            mobileErrorView = findViewById(R.id.textvw_mobile_error)
            errorLayout = findViewById(R.id.collect_error_layout)
            noStoreListView = findViewById(R.id.no_store_list)
            val bundle = intent
            // Runs before the text watchers are attached, so the setText calls it makes while
            // prefilling the fields do not reach ActivityTextWatcher.
            populateFromIntent(bundle)
            firstNameField!!.addTextChangedListener(ActivityTextWatcher(this, 3))
            lastNameField!!.addTextChangedListener(ActivityTextWatcher(this, 3))
            mobileField!!.addTextChangedListener(ActivityTextWatcher(this, 3))
            // Each field gets its own focus listener with the same first argument and a field
            // label that tells the three apart.
            firstNameField!!.let { it.onFocusChangeListener = CheckoutFocusListener(1, it, "FirstName", this) }
            lastNameField!!.let { it.onFocusChangeListener = CheckoutFocusListener(1, it, "LastName", this) }
            mobileField!!.let { it.onFocusChangeListener = CheckoutFocusListener(1, it, "MobileNumber", this) }

            // The listener picks the action for each view by its index
            deliveryLayout?.setOnClickListener(ClickAndCollectFormStoreClickListener(this, 1))
            saveButton?.setOnClickListener(ClickAndCollectFormStoreClickListener(this, 2))
            chooseDifferentAddressView?.setOnClickListener(ClickAndCollectFormStoreClickListener(this, 3))
            // Index 0 sends the toolbar navigation tap through the same listener as the three view
            // actions.
            toolbar?.setNavigationOnClickListener(ClickAndCollectFormStoreClickListener(this, 0))
            mobileField?.let {
                ViewCompat.setAccessibilityDelegate(it, EditTextAccessibilityDelegate(
                    it, DEFAULT_VALUE))
            }
        }

        /**
         * Reuses the same fill logic for a new intent. Fields are only overwritten when the
         * matching extra is present, so values from the earlier intent stay otherwise.
         */
        override fun onNewIntent(intent: Intent) {
            super.onNewIntent(intent)
            populateFromIntent(intent)
        }

        override fun onResume() {
            super.onResume()
            // Ends the timer handed over by the previous screen, which may be null.
            AppUtils.endTimer(bttTimer)
            CheckoutAnalyticsUtils.trackFulfilmentEvent(
                this, getString(BootsCommonR.string.omniturePageCustomerDetails), null, "Collect in store"
            )
            // Marks this page as checkout step "2" in the page-tracking call below.
            val contextData = HashMap<String?, String?>().apply {
                put("checkout_step", "2")
            }
            CheckoutAnalyticsUtils.trackPageOrEvent(this, null, getString(BootsCommonR.string.omniturecheckoutCustomerDetails), contextData)
        }

        /**
         * Assembles the add-address call from the selected store and the form. The store's address
         * model is serialised with Gson and parsed back as an Address, so fields carry over by
         * matching JSON names. If store, location or address is null, the request address is null.
         */
        fun buildAddAddressRequest(): AddAddressRequest {
            val request = AddAddressRequest()
            
            val address = store?.location?.address?.let {
                Gson().toJson(it)?.let { it1 ->
                    JsonHelper.fromJson<Address>(
                        Address::class.java,
                        it1
                    )
                }
            }
            // An empty or missing building is replaced with the literal "string" before the
            // address is sent.
            if (TextUtils.isEmpty(address?.building)) {
                address?.building = "string"
            }
            request.address = address
            request.billingAddressPresent = true
            request.sameShippingAndBillingAddress = true
            request.orderId = orderId
            request.contactDetails = buildContactDetails()
            // Nickname is the store display name (or empty), a space, then a generated id. A null
            // display name gives a nickname that starts with the space.
            request.nickName = NullSafeUtils.orEmpty(store?.location?.displayName) + " " + AppHelper.generateRandomId()
            // A missing store id is sent as 0.
            request.bootsStoreId = NullSafeUtils.intOrZero(store?.location?.id)
            return request
        }

        /**
         * Reads the current field values into a ContactDetails with one phone and one email.
         */
        fun buildContactDetails(): ContactDetails {
            val contactDetails = ContactDetails()

            val name = Name()
            // Name parts are set only when the field is non-empty; the length check counts
            // untrimmed text, so a field of only spaces is still copied.
            firstNameField!!.let { if (it.length() > 0) name.first = it.text.toString() }
            lastNameField!!.let { if (it.length() > 0) name.last = it.text.toString() }

            val phone = Phone().apply {
                phone = mobileField!!.text.toString()
                // This flag only checks raw length, unlike isPhoneValid. For example "1234 5678"
                // has length 9 and is flagged valid here, but fails isPhoneValid because of the
                // inner space.
                isValid = mobileField!!.length() >= 8
            }
            val phones: MutableList<Phone?> = mutableListOf(phone)

            val email = Email()
            // A logged-in user's email comes from "USER_EMAIL_ADDRESS", which may read as null. A
            // guest's email comes from "NATIVE_CHECKOUT_GUEST_EMAIL" with "" as default. Either
            // way the email is marked valid.
            val userEmail: String? = if (LoginUtils.isSessionValid()) {
                PreferenceStore.readString(this, "USER_EMAIL_ADDRESS")
            } else {
                PreferenceStore.readStringOrDefault(this, "NATIVE_CHECKOUT_GUEST_EMAIL", "")
            }
            email.email = userEmail
            email.isValid = true


            val contact = Contact().apply {
                this.setEmail(email)
                this.phones = phones
            }

            contactDetails.setContact(contact)
            contactDetails.setName(name)

            return contactDetails
        }

        /**
         * 1. Populate the first name, last name and mobile
         * 2. Show the local add address and distance, if we already select it.
         */
        fun populateFromIntent(intent: Intent) {
            // Sets the default heading first; the store and shipping branches below replace it
            // when they apply.
            deliveryAddressView?.text = getString(R.string.str_find_a_store)
            if (intent.hasExtra("BTT_TIMER")) {
                // On API 33 and above the timer is read through IntentExtras; older versions use
                // the deprecated parcelable getter.
                bttTimer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.text.util.IntentExtras.getTimer(intent) as Timer?
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Timer>("BTT_TIMER")
                }
            }
            if (intent.hasExtra("orderId")) {
                orderId = intent.getStringExtra("orderId")
            }
            if (intent.hasExtra("latitude")) {
                // Only "latitude" is checked, so a missing "longitude" reads as 0.0.
                latLng = LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
            }
            if (intent.hasExtra("ContactDetails")) {
                // Prefills the three fields from JSON contact details, taking the first phone in
                // the list. This runs before the store branch, so the validity checks there see
                // these values.
                Gson().fromJson(intent.getStringExtra("ContactDetails"), ContactDetails::class.java)?.let { contactDetails ->
                    firstNameField?.setText(contactDetails.name.first)
                    lastNameField?.setText(contactDetails.name.last)
                    mobileField?.setText(contactDetails.contact.phones.get(0).phone)
                }
            }

            if (intent.hasExtra("Key.Selected.Store.Address")) {
                // The store extra is read the same way as the timer: IntentExtras on API 33+, the
                // deprecated serializable getter below that.
                store = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.text.util.IntentExtras.getStoreAddress(intent) as StoreModel?
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("Key.Selected.Store.Address") as StoreModel?
                }
                // A selected store switches the screen from the find-a-store row to the store
                // panel. The distance starts hidden and is shown only once a non-zero value is
                // found.
                store?.let { currentStore ->
                    deliveryAddressView?.text = getString(R.string.str_collection_store)
                    fullAddressLayout?.visibility = View.VISIBLE
                    chooseDifferentAddressView?.visibility = View.VISIBLE
                    saveButton?.visibility = View.VISIBLE
                    separatorView?.visibility = View.VISIBLE
                    deliveryLayout!!.visibility = View.GONE
                    distanceView?.visibility = View.GONE

                    currentStore.location?.let { location ->
                        var addressLine = ""
                        // Builds the shown address, for example street "1 High St", no town and
                        // postcode "AB1 2CD" give "1 High St, , AB1 2CD".
                        location.address?.let { address ->
                            addressLine = NullSafeUtils.orEmpty(address.street) + ", " +
                                    NullSafeUtils.orEmpty(address.town) + ", " +
                                    NullSafeUtils.orEmpty(address.postcode)

                            // Distance between the user's location and the selected store
                            val distanceString = CheckoutUtils.formatDistanceMiles(
                                NullSafeUtils.doubleOrZero(latLng?.latitude),
                                NullSafeUtils.doubleOrZero(latLng?.longitude),
                                NullSafeUtils.doubleOrZero(address.gridLocation.latitude),
                                NullSafeUtils.doubleOrZero(address.gridLocation.longitude)
                            )
                            storeAddressView?.text = addressLine

                            // The distance is shown only when it is non-empty and not "0.0" after
                            // trimming. Otherwise the distance saved for this store and order is
                            // tried.
                            if (!TextUtils.isEmpty(distanceString) && distanceString.toString().trim() != "0.0") {
                                distanceView?.visibility = View.VISIBLE
                                distanceView?.text = "$distanceString miles"
                            } else {
                                // Starts as "0.0" with a UK locale, so when no saved entry is
                                // found the check below hides the distance.
                                var localDistance = String.format(Locale.UK, "%.1f", 0.0)
                                findLocalStoreInformation(currentStore.location.id)?.let { temp ->
                                    localDistance = CheckoutUtils.formatDistanceMiles(
                                        temp.sourceLatitude,
                                        temp.sourceLongitude,
                                        NullSafeUtils.doubleOrZero(temp.storeModel?.location?.address?.gridLocation?.latitude),
                                        NullSafeUtils.doubleOrZero(temp.storeModel?.location?.address?.gridLocation?.longitude)
                                    )
                                }
                                if (!TextUtils.isEmpty(localDistance) && localDistance.toString().trim() != "0.0") {
                                    distanceView?.visibility = View.VISIBLE
                                    distanceView?.text = "$localDistance miles"
                                } else {
                                    distanceView?.visibility = View.GONE
                                }
                            }
                        }

                        // The title, heading label and save button are updated only when the store
                        // has a display name.
                        if (NullSafeUtils.hasText(location.displayName)) {
                            storeNameView?.text = location.displayName
                            title = location.displayName
                            setAccessibilityLabel(location.displayName, getString(R.string.str_heading))

                            // The save button and separator appear only when all three fields pass
                            // validation at this moment. Later edits are handled by the text
                            // watchers, not here.
                            if (isFirstNameValid && isLastNameValid && isPhoneValid) {
                                enableSaveButton()
                                saveButton!!.visibility = View.VISIBLE
                                separatorView!!.visibility = View.VISIBLE
                            } else {
                                saveButton!!.visibility = View.GONE
                                separatorView!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Kept for later use; nothing in this screen reads it.
            if (intent.hasExtra("SelectedPaymentMethod")) {
                selectedPaymentMethod = intent.getStringExtra("SelectedPaymentMethod")
            }
            // Shipping details from an earlier save overwrite the three fields, even if
            // "ContactDetails" already filled them. The cast to ShippingDetails assumes the extra
            // is present and of that type.
            if (intent.hasExtra("shippingDetails")) {
                deliveryAddressView?.text = getString(R.string.str_collection_store)
                val shippingDetails: ShippingDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.text.util.IntentExtras.getShippingDetails(intent) as ShippingDetails
                } else {
                    @Suppress("DEPRECATION")
                    (intent.getSerializableExtra("shippingDetails")) as ShippingDetails
                }
                fullAddressLayout?.visibility = View.VISIBLE
                chooseDifferentAddressView?.visibility = View.VISIBLE
                deliveryLayout!!.visibility = View.GONE
                val name = shippingDetails.shippingContactDetails.name
                firstNameField?.setText(name.first)
                lastNameField?.setText(name.last)
                val contact: Contact = shippingDetails.shippingContactDetails.contact
                mobileField?.setText(contact.phones[0].phone)
                val address = shippingDetails.shippingContactDetails.address
                /** Uses the store information saved locally for this store,
                 * or builds the store from the shipping address when none is saved.
                 */
                if (store == null) {
                    // With no store from the intent, the entry saved for this store id and the
                    // current orderId gives both the store and the user's location.
                    val temp = findLocalStoreInformation(shippingDetails.bootsStoreId.toInt())
                    if (temp != null) {
                        store = temp.storeModel
                        latLng = LatLng(temp.sourceLatitude, temp.sourceLongitude)
                    } else {

                        // Without a saved entry, a minimal store is rebuilt from the shipping
                        // address. Gson copies the address into StoreAddressModel by field name,
                        // and the store id and nickname come from the shipping details.
                        store = StoreModel()
                        store?.location = LocationModel()
                        store?.location?.address = JsonHelper.fromJson<StoreAddressModel>(
                            StoreAddressModel::class.java,
                            Gson().toJson(address)
                        )
                        store?.location?.id = shippingDetails.bootsStoreId.toInt()
                        store?.location?.displayName = shippingDetails.shippingContactDetails.addressNickname
                    }
                }
                val street = NullSafeUtils.orEmpty(address.street) + ", " +
                        NullSafeUtils.orEmpty(address.town) + ", " +
                        NullSafeUtils.orEmpty(address.postcode)
                // This branch never shows a distance, even when a saved location was found above.
                distanceView?.visibility = View.GONE
                storeAddressView?.text = street
                // The store name, title and save button are refreshed only when the shipping
                // address is marked valid.
                if (address.isValid) {
                    storeNameView?.text = shippingDetails.shippingContactDetails.addressNickname
                    title = shippingDetails.shippingContactDetails.addressNickname
                    setAccessibilityLabel(shippingDetails.shippingContactDetails.addressNickname, getString(R.string.str_heading))
                    if (isFirstNameValid && isLastNameValid && isPhoneValid) {
                        enableSaveButton()
                        saveButton!!.visibility = View.VISIBLE
                        separatorView!!.visibility = View.VISIBLE
                    } else {
                        saveButton!!.visibility = View.GONE
                        separatorView!!.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Check the local list for store information
         * @param storeID that we selected from the storeList
         * @return LocalStoreInformationModel of this store and order, or null
         */
        fun findLocalStoreInformation(storeID: Int): LocalStoreInformationModel? {
            // Parses the JSON list saved under "Key.Local.Store.Information" and returns the first
            // entry whose store id and order id both match. A null orderId only matches entries
            // whose order id is also null. Malformed JSON makes Gson throw.
            var localStoreInformationModel: LocalStoreInformationModel? = null
            val localStoreInf = PreferenceStore.readString(this, "Key.Local.Store.Information")
            if (!TextUtils.isEmpty(localStoreInf)) {
                if (localStoreInf != null) {
                    val nearbyStoreListToken = object : TypeToken<List<LocalStoreInformationModel>>() {}
                    val temp = Gson().fromJson<List<LocalStoreInformationModel>>(localStoreInf, nearbyStoreListToken.type)

                    for (storeInf in temp) {
                        if (storeInf.bootsStoreId == storeID && storeInf.orderId == orderId) {
                            localStoreInformationModel = storeInf
                            break // Exit loop once found
                        }
                    }
                }
            } else {
                // Also hides the distance view when nothing is saved, so every caller gets that
                // side effect.
                distanceView?.visibility = View.GONE
            }
            return localStoreInformationModel
        }

        /**
         * Shows the filled button style, makes it clickable and hides the error layout. Nothing in
         * this class reverses these steps.
         */
        fun enableSaveButton() {
            errorLayout?.visibility = View.GONE
            saveButton?.setBackgroundResource(R.drawable.bg_button_blue_filled)
            saveButton?.isClickable = true
        }

        /**
         * Validate First name, last name, mobile
         * @return valid or not
         */
        fun validateForm(): Boolean {
            // Error views are hidden only when every field passes. On failure their visibility is
            // left as it was.
            val validation = isFirstNameValid && isLastNameValid && isPhoneValid
            if (validation) {
                firstNameErrorView!!.visibility = View.GONE
                lastNameErrorView!!.visibility = View.GONE
                mobileErrorView!!.visibility = View.GONE
                return true
            }
            return false
        }
        /**
         * Trimming drops leading and trailing characters up to and including space. The pattern
         * then accepts 2 to 30 of: ASCII letters, digits, the U+00C0 to U+02AF range, comma,
         * period, apostrophe, backtick, space and hyphen. "Jo" and "Anne-Marie" pass, "J" fails.
         */
        val isFirstNameValid: Boolean
            get() {
                if (!TextUtils.isEmpty(firstNameField!!.text.toString().trim { it <= ' ' })) {
                    return validator.matchesRegex(
                        firstNameField!!.text.toString().trim { it <= ' ' },
                        "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,30}$"
                    )
                }
                return false
            }
        /**
         * Same rule as the first name, but up to 60 characters.
         */
        val isLastNameValid: Boolean
            get() {
                if (!TextUtils.isEmpty(lastNameField!!.text.toString().trim { it <= ' ' })) {
                    return validator.matchesRegex(
                        lastNameField!!.text.toString().trim { it <= ' ' },
                        "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,60}$"
                    )
                }
                return false
            }
        /**
         * After trimming, 8 to 30 characters of digits, parentheses, plus or hyphen are accepted,
         * with no inner spaces. "+44(0)1234" passes, "1234 5678" and "1234567" fail.
         */
        val isPhoneValid: Boolean
            get() {
                if (!TextUtils.isEmpty(mobileField!!.text.toString().trim { it <= ' ' })) {
                    return validator.matchesRegex(
                        mobileField!!.text.toString().trim { it <= ' ' },
                        "^[0-9()+-]{8,30}$"
                    )
                }
                return false
            }
    }
