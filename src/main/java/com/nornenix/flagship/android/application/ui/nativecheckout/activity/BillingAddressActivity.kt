/*
 * Collects a checkout billing address from first and last name fields, a country label and a
 * chosen address summary, and shows a Save button whose visibility follows the form's state.
 * populateFromIntent seeds the form from intent extras in onCreate and again in onNewIntent. A
 * country picked in CountrySelectionActivity returns through onActivityResult under request code
 * 1008. Searching for or editing an address opens other screens, with the current country and
 * flags copied into the new intent. The search layout, the selected-address layout, the "choose
 * different" link and the Save button switch visibility together to show whether an address is
 * chosen. Page views, form views and errors are reported as analytics events through
 * CheckoutAnalyticsUtils.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import android.appcompat.base.OfferCodeActivity
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.app.modernization.BackPressHandler
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.font.FontButton
import com.calberel.android.framework.font.FontTextView
import com.calberel.android.cui.model.CustomDialog
import json.JsonHelper
import app.login3.LoginUtils
import app.common2.AppHelper
import app.navigation2.AppUtils
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.modernization.ui.components.model.ActionHandler

class BillingAddressActivity : OfferCodeActivity(), View.OnClickListener {

    /**
     * These lateinit views are bound by findViewById in onCreate, so any method that reads them
     * before that binding throws UninitializedPropertyAccessException.
     */
    lateinit var tvFirstNameError: FontTextView
    lateinit var tvLastNameError: FontTextView
    lateinit var etFirstName: EditText
    lateinit var etLastName: EditText
    lateinit var tvCountry: FontTextView

    lateinit var tvBillingAddressSearch: FontTextView
    lateinit var billingAddressSearchLayout: ConstraintLayout
    lateinit var billingSelectedAddress: ConstraintLayout
    lateinit var editBillingAddress: FontTextView
    lateinit var billingAddressErrorLayout:ConstraintLayout
    lateinit var tvFullAddress: FontTextView
    lateinit var saveBtn: FontButton
    lateinit var saveBtnDivider: View
    lateinit var chooseDifferentBillingAddress: FontTextView

    /**
     * Set from the "isSavedAddress" extra and by refreshAddressForm; when true, the country field
     * is locked and the "choose different" link stays hidden.
     */
    var isSavedAddress: Boolean = false
    /**
     * The address received as the "billing_address" extra; the save click does nothing while it is
     * null, and the edit click forwards it unchanged.
     */
    var billingAddress: BillingAddress? = null
    /**
     * Read from preferences under "orderId" in onCreate.
     */
    var orderId: String? = null
    /**
     * Assigned only in onActivityResult; onClick prefers its code and name over the intent's
     * country extras.
     */
    var  selectedCountry:Country? = null
    var countries: List<Country?>? = null
    var selectedPaymentMethod: String? = null
    /**
     * Taken from the "BTT_TIMER" extra, or started fresh when that extra is present but yields
     * null; it is marked interactive in onStart and ended in each onResume.
     */
    var bttTimer: Timer? = null
    var bttTimerFallback: Timer? = null

    val TAG = "BillingAddressActivity"
    val regexUtilsLazy = lazy { RegexUtils }
    val helperLazy = lazy { DialogManager.getInstance() }
    @JvmField val tracker = CheckoutAnalyticsUtils.getInstance()

    val backPressHandler = CheckoutResultCallback(this, 0)


    /**
     * Runs action at once when the network is connected; otherwise an alert appears whose positive
     * button runs action, while the close button does nothing.
     */
    fun runWithInternetCheck(action: () -> Unit) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this,
                getString(R.string.common_ui_alert_InternetConnection_title),
                getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                { dialog, whichButton ->
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) action() },
                getString(R.string.alert_button_close),
                { dialog, _ -> }
            )
        } else {
            action()
        }
    }

    /**
     * A null intent is ignored. Because this runs from both onCreate and onNewIntent, each pass
     * resets the country field's enabled state and listener, the title, the button text and the
     * Save visibility, rather than relying on earlier state.
     */
    fun populateFromIntent(intent: Intent?) {
        intent?.let {
            val countryName = it.getStringExtra("billing_address_country_name")
            val countryCode = it.getStringExtra("billing_address_country_code")
            // The test covers both a missing extra and an empty one.
            if (countryName.isNullOrEmpty()) {
                // ActionHandler's billing kind (any above 10) fetches the country list for the
                // code.
                runWithInternetCheck(ActionHandler(11, this, countryCode))
            }
            // The flag defaults to false when the extra is absent, which puts the screen in the
            // editable-country branch.
            isSavedAddress = it.getBooleanExtra("isSavedAddress", false)
            if (isSavedAddress) {
                // Disable country field when editing an existing/saved address
                tvCountry.isEnabled = false
                tvCountry.setOnClickListener(null)
                // The login state changes only the title, the accessibility label and the button
                // text.
                val isLoggedIn = LoginUtils.isSessionValid()
                if (isLoggedIn) {
                    setTitle(R.string.edit_address)
                    setAccessibilityLabel(getString(R.string.edit_address), getString(R.string.str_heading))
                    saveBtn.text = getString(R.string.save_and_use_this_address)
                } else {
                    setTitle(R.string.str_billing_address)
                    setAccessibilityLabel(getString(R.string.str_billing_address), getString(R.string.str_heading))
                    saveBtn.text = getString(R.string.save)
                }
                // Explicitly show the Save button when editing a saved address
                setSaveButtonVisible(true)
            } else {
                // The listener is re-attached here because an earlier intent handled by this same
                // instance may have disabled the field.
                tvCountry.isEnabled = true
                tvCountry.setOnClickListener(this)
                updateTitleForMode()
            }

            if (it.hasExtra("billing_address")) {
                // On API 33 and above the address is read through the IntentExtras helper; on
                // older versions it is read with getSerializableExtra.
                val addr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.text.util.IntentExtras.getBillingAddress(it) as BillingAddress
                } else {
                    it.getSerializableExtra("billing_address") as BillingAddress
                }

                billingAddress = addr
                if(billingAddress != null) {
                    billingAddressSearchLayout.visibility = View.GONE
                    billingSelectedAddress.visibility = View.VISIBLE
                    // Builds the summary as building, street, locality and town, then the county
                    // and the postcode only when they are non-empty, with the space_empty_string
                    // resource between parts.
                    val builder: StringBuilder = StringBuilder()
                    builder.append(addr.address?.building ?: "")
                    builder.append(getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.space_empty_string))
                    builder.append(addr.address?.street ?: "")
                    builder.append(getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.space_empty_string))
                    if(!TextUtils.isEmpty(addr.address?.locality)) {
                        builder.append(addr.address?.locality)
                    }
                    builder.append(addr.address?.town ?: "")
                    builder.append(getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.space_empty_string))
                    if(!TextUtils.isEmpty(addr.address?.county)) {
                        builder.append(getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.space_empty_string))
                        builder.append(addr.address?.county)
                    }
                    if(!TextUtils.isEmpty(addr.address?.postcode)) {
                        builder.append(getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.space_empty_string))
                        builder.append(addr.address?.postcode)
                    }
                    tvFullAddress.text = builder

                    // The summary must be written before this check, because isFullAddressValid
                    // reads tvFullAddress.
                    if (isFirstNameValid() && isLastNameValid() && isCountryValid() && isFullAddressValid()) {
                        setSaveButtonVisible(true)
                    } else {
                        setSaveButtonVisible(false)
                    }
                    // Saved addresses cannot be swapped from this screen, so the link is shown
                    // only for non-saved ones.
                    chooseDifferentBillingAddress.visibility = if (isSavedAddress) View.GONE else View.VISIBLE
                }
            }

            if (it.hasExtra("SelectedPaymentMethod")) {
                // Kept only so the edit click can forward it.
                selectedPaymentMethod = it.getStringExtra("SelectedPaymentMethod")
            }
        }
    }
    /**
     * Characters up to ' ' (spaces and control characters) are trimmed and more than two must
     * remain: "  AB " becomes "AB", length 2, so it fails, while "ABC" passes; an empty label
     * returns false.
     */
    fun isFullAddressValid(): Boolean {
         return  if (TextUtils.isEmpty(tvFullAddress.text.toString())){
            false
        } else{
             tvFullAddress.text.toString().trim { it <= ' ' }.length > 2

         }
    }

    /**
     * Despite its name, it also checks the country and the address. It hides both name error
     * labels only on success and leaves them untouched on failure.
     */
    fun validateNames(): Boolean {
        return if (isFirstNameValid() && isLastNameValid() && isCountryValid() && isFullAddressValid()) {
            tvFirstNameError.visibility = View.GONE
            tvLastNameError.visibility = View.GONE
            true
        } else {
            false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1008 is the request code the country click uses; any result other than RESULT_OK leaves
        // the form unchanged.
        if (requestCode == 1008) {
            if (resultCode == Activity.RESULT_OK) {
                // Update UI title to match current mode
                updateTitleForMode()
                val country: Country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.let { androidx.core.text.util.IntentExtras.getSelectedCountry(it) } as Country
                } else {
                    data?.getSerializableExtra("selected_country_name") as Country
                }
                 // A different country code clears the chosen address and returns to the search
                 // layout. Because selectedCountry starts as null, the first pick always resets:
                 // null differs from, say, "GB". Re-picking the same code keeps the address.
                 if (country.code != selectedCountry?.code) {
                     selectedCountry = country
                     billingAddressSearchLayout.visibility = View.VISIBLE
                     billingSelectedAddress.visibility = View.GONE
                     chooseDifferentBillingAddress.visibility = View.GONE
                     tvFullAddress.text = ""
                }
                // The label comes from selectedCountry, so it keeps the earlier country's name
                // when the same code is picked again.
                tvCountry.text = selectedCountry?.displayName
                // validateNames also hides the name errors when all checks pass.
                setSaveButtonVisible(validateNames())
                // These three lines restore the button's clickable state, hide the error layout
                // and reset the background; onNewIntent does the same.
                saveBtn.isClickable = true
                billingAddressErrorLayout.visibility = View.GONE
                saveBtn.setBackgroundResource(R.drawable.bg_button_blue_filled)
            }
        }
    }
    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Sends an "error_message" event whose map holds page_id, message_type and error_message.
         */
        @JvmStatic
        fun reportErrorMessage(
            view: BillingAddressActivity,
            messageType: String,
            errorMessage: String
        ) {
            val map = JsonHelper.twoEntryMap("page_id", "Checkout: Add billing address", "message_type", messageType)
            map.put("error_message", errorMessage)
            CheckoutAnalyticsUtils.trackPageOrEvent(
                view,
                null,
                "error_message",
                map
            )
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        if (v != null) {
            // When no country has been picked on this screen, the code and name fall back to the
            // launch intent's extras.
            val countryCode = selectedCountry?.code ?: intent.getStringExtra("billing_address_country_code")
            val countryName = selectedCountry?.displayName ?: intent.getStringExtra("billing_address_country_name")

            when (v.id) {
                R.id.tv_search_billing_address -> {
                    val manualBillingAddressIntent = Intent()
                    manualBillingAddressIntent.putExtra("address_type", "BILLING")
                    manualBillingAddressIntent.putExtra("billing_address_country_code", countryCode)
                    manualBillingAddressIntent.putExtra("billing_address_country_name", countryName)
                    manualBillingAddressIntent.putExtra("isSavedAddress", isSavedAddress)
                    // Preserve add_address flag for downstream activities
                    manualBillingAddressIntent.putExtra("add_address", intent.getBooleanExtra("add_address", false))
                    // The extras are copied into an explicit intent that targets
                    // DeliveryAddressActivity by class name, with address_type "BILLING" marking
                    // the billing flow.
                    val searchBillingAddressIntent = Intent(manualBillingAddressIntent)
                    searchBillingAddressIntent.component = ComponentName(
                        this,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity"
                    )

                    startActivity(searchBillingAddressIntent)
                }
                // Opens the country picker with "from_billing" set, under request code 1008,
                // behind the internet check. This click is wired only in populateFromIntent, and
                // only for non-saved addresses.
                R.id.text_billing_country -> runWithInternetCheck {  startActivityForResult(
                    Intent(this, CountrySelectionActivity::class.java)
                        .putExtra("from_billing", true), 1008
                )
                }
                R.id.btn_save_billing_address -> {
                    // The confirm event fires before validation, so it counts every tap, including
                    // those that save nothing.
                    CheckoutAnalyticsUtils.trackPageOrEvent(
                        this,
                        null,
                        "billing_address_confirm",
                        null
                    )
                    // Saving needs a valid form and a chosen address. BillingAddressAction kind 1
                    // builds the request from the form, the address and the order id.
                    if (validateNames()) {
                        if (billingAddress != null) {
                            runWithInternetCheck(BillingAddressAction(this, 1))
                        }
                    }
                }
                R.id.text_full_billing_address_edit -> {
                    // Passes the inner address as "deliveryAddress" and the whole object as
                    // "billing_address", sets "billing_address_edit", and adds the payment method
                    // only when one is set.
                    val searchBillingAddressIntent = Intent().apply {
                        putExtra("isFromManualAddressFlow", false)
                        putExtra("deliveryAddress", billingAddress?.address)
                        putExtra("billing_address", billingAddress)
                        putExtra("isSavedAddress", isSavedAddress)
                        putExtra("address_type", "BILLING")
                        putExtra("billing_address_country_code", countryCode)
                        putExtra("billing_address_country_name", countryName)
                        putExtra("billing_address_edit", true)
                        // Preserve add_address flag for downstream activities
                        putExtra("add_address", intent.getBooleanExtra("add_address", false))
                        selectedPaymentMethod?.let { paymentMethod ->
                            putExtra("SelectedPaymentMethod", paymentMethod)
                        }
                    }
                    LaunchIntentManager.launchManualAddress(this, searchBillingAddressIntent)
                }
                R.id.choose_different_billing_address ->{
                    // Returns the screen to the search state. The billingAddress field stays set,
                    // but Save stays blocked because the cleared summary fails isFullAddressValid.
                    chooseDifferentBillingAddress.visibility = View.GONE
                    billingSelectedAddress.visibility = View.GONE
                    billingAddressSearchLayout.visibility = View.VISIBLE
                    tvFullAddress.text = ""
                    setSaveButtonVisible(false)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the layout is set first, then the views are bound, and only then does
        // populateFromIntent run, since it reads those views.
        setContentView(R.layout.activity_billing_address)
        toolbar.setNavigationContentDescription(getString(R.string.back))
        toolbar?.title = getString(R.string.str_billing_address)
        setAccessibilityLabel(getString(R.string.str_billing_address), getString(R.string.str_heading))
         orderId = PreferenceStore.getStringValue(
            this,
            "orderId"
        )
         
         tvFirstNameError = findViewById(R.id.tv_first_name_error)
         tvLastNameError = findViewById(R.id.tv_last_name_error)
         etFirstName = findViewById(R.id.et_first_name)
         etLastName = findViewById(R.id.et_last_name)
         tvCountry = findViewById(R.id.text_billing_country)
         tvBillingAddressSearch = findViewById(R.id.tv_search_billing_address)
         billingAddressSearchLayout = findViewById(R.id.constraint_billing_address_search)
         billingSelectedAddress = findViewById(R.id.constraint_billing_selected_address)
         editBillingAddress = findViewById(R.id.text_full_billing_address_edit)
         billingAddressErrorLayout = findViewById(R.id.billing_address_layout_error)
         tvFullAddress = findViewById(R.id.text_full_billing_address)
         saveBtn = findViewById(R.id.btn_save_billing_address)
         saveBtnDivider = findViewById(R.id.line_separator_billing_address)
         chooseDifferentBillingAddress = findViewById(R.id.choose_different_billing_address)

        val intent: Intent = getIntent()
        // The country label and both names are prefilled only when the country code extra is
        // present.
        if (intent.hasExtra("billing_address_country_code")) {
            tvCountry.setText(intent.getStringExtra("billing_address_country_name"))
            etFirstName.setText(intent.getStringExtra("billing_address_first_name"))
            etLastName.setText(intent.getStringExtra("billing_address_last_name"))
        }

        // The timer is read on API 33 and above through IntentExtras and on older versions with
        // getParcelableExtra.
        if (getIntent().hasExtra("BTT_TIMER")) {
            bttTimer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                androidx.core.text.util.IntentExtras.getTimer(getIntent()) as Timer?
            } else {
                getIntent().getParcelableExtra("BTT_TIMER")
            }
            if (bttTimer == null) {
                bttTimer = AppUtils.startTimer("Ntv Checkout Billingaddress")
            }
        }
        tvBillingAddressSearch.setOnClickListener(this)
        editBillingAddress.setOnClickListener(this)
        saveBtn.setOnClickListener(this)
        chooseDifferentBillingAddress.setOnClickListener(this)

        etFirstName.addTextChangedListener(ActivityTextWatcher(this, 0))
        etLastName.addTextChangedListener(ActivityTextWatcher(this, 0))
        etFirstName.onFocusChangeListener = CheckoutFocusListener(0, etFirstName,"FirstName", this)
        etLastName.onFocusChangeListener = CheckoutFocusListener(0, etLastName,"LastName", this)

        populateFromIntent(intent)

        // The toolbar arrow below calls finish directly, so it does not go through this dispatcher
        // callback.
        onBackPressedDispatcher?.addCallback(this,BackPressHandler(this, 3))

        // Toolbar back arrow closes the screen
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * getIntent still returns the launch intent after this call, so onClick's country fallbacks
     * and updateTitleForMode keep reading the original extras, while populateFromIntent reads the
     * new ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        populateFromIntent(intent)

        saveBtn.isClickable = true
        billingAddressErrorLayout.visibility = View.GONE
        saveBtn.setBackgroundResource(R.drawable.bg_button_blue_filled)
    }

    /**
     * The timer is ended, and the page-view and form_view events are sent, on every resume,
     * including returns from the country picker and the address screens.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.endTimer(bttTimer)
        CheckoutAnalyticsUtils.trackPageOrEvent(this, "Checkout: Add billing address", null, null)
        val formViewData = HashMap<String, String>()
        formViewData.put("form_name", "Billing address")
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "form_view", formViewData)
    }

    override fun onStart() {
        super.onStart()
        AppUtils.markTimerInteractive(bttTimer)
    }

    /**
     * Brings the form up to date once the country list has been answered: a saved address keeps
     * its country (the field is disabled) and can always be saved; any other address can be saved
     * once the names, the country and the address are all valid.
     */
    fun refreshAddressForm(isSaved: Boolean) {
        isSavedAddress = isSaved
        tvCountry.isEnabled = !isSaved
        tvCountry.setOnClickListener(if (isSaved) null else this)
        setSaveButtonVisible(
            isSaved || (isFirstNameValid() && isLastNameValid() && isCountryValid() && isFullAddressValid())
        )
    }

    /**
     * The divider always follows the button, and GONE collapses both out of the layout.
     */
    fun setSaveButtonVisible(visible: Boolean) {
        saveBtn.visibility = if (visible) View.VISIBLE else View.GONE
        saveBtnDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sends a "form_validation_error" event with page_id, form_field and error_message.
     */
    fun reportFormValidationError(formField: String?, errorMessage: String?) {
        val paramsMap = JsonHelper.twoEntryMap("page_id", "Checkout: Add billing address", "form_field", formField)
        paramsMap.put("error_message", errorMessage)
        CheckoutAnalyticsUtils.trackPageOrEvent(
            this,
            null,
            "form_validation_error",
            paramsMap
        )
    }

    /**
     * Reads "add_address" from the launch intent, and always resets the button text to "save",
     * replacing "save and use this address".
     */
    fun updateTitleForMode() {
        val isAddMode = intent.getBooleanExtra("add_address", false)
        if (isAddMode) {
            setTitle(R.string.add_a_new_billing_address)
            setAccessibilityLabel(getString(R.string.add_a_new_billing_address), getString(R.string.str_heading))
        } else {
            setTitle(R.string.str_billing_address)
            setAccessibilityLabel(getString(R.string.str_billing_address), getString(R.string.str_heading))
        }
        saveBtn.text = getString(R.string.save)
    }

    /**
     * Only requires the trimmed country label to be non-blank; it is not checked against any
     * country list.
     */
    fun isCountryValid(): Boolean {
        val country = tvCountry.text.toString().trim { it <= ' ' }
        return !TextUtils.isEmpty(country)
    }

    fun isFirstNameValid(): Boolean {
        val firstName = etFirstName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(firstName)) {
            return false
        }

        // The trimmed name must be 2 to 30 characters drawn from A–Z, a–z, 0–9, U+00C0 to U+02AF,
        // comma, period, apostrophe, backtick, space and hyphen: "Jo" and "Anne-Marie" pass, while
        // "J" and "J@ne" fail.
        return if (regexUtilsLazy.value.matchesRegex(etFirstName.text.toString().trim { it <= ' ' }, "^[A-Za-z0-9\\u00C0-\\u02AF,.\'` -]{2,30}$")) {
            true
        } else {
            false
        }
    }

    fun isLastNameValid(): Boolean {
        val lastName = etLastName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(lastName)) {
            return false
        }

        // Uses the same character set as the first name but allows up to 60 characters.
        return if (regexUtilsLazy.value.matchesRegex(etLastName.text.toString().trim { it <= ' ' }, "^[A-Za-z0-9\\u00C0-\\u02AF,.\'` -]{2,60}$")) {
            true
        } else {
            false
        }
    }
}
