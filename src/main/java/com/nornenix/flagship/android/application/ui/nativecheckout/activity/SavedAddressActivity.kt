/*
 * Lists saved addresses for checkout and lets the shopper pick, edit or add one, for delivery or,
 * when the address type is BILLING, for billing. onCreate reads the addresses, a preselected id,
 * the address type and a failure flag from the launching intent. It appends a row for adding a new
 * address and gives the list to SavedAddressAdapter, with this activity as the selection listener.
 * Choosing a row fills addressRequest and shows the confirm bar, whose click goes to a
 * ClickDispatcher; editing opens the address form through launchAddressForm.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.SavedAddressAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.appcompat.base.OfferCodeActivity
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress
import com.nornenix.flagship.android.application.nativebasket.model.address.SavedAddressResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.context.CookieHelper
import app.basket.ClickDispatcher
import app.navigation2.AppUtils

class SavedAddressActivity : OfferCodeActivity() {

    val appUtils = DialogManager.getInstance()
    var addressId = ""
    /**
     * Holds the saved addresses followed by one placeholder entry that carries only the add-new
     * label; the adapter gets this same list object through a cast, not a copy.
     */
    private val addressList: ArrayList<AddAddressRequest> = ArrayList()
    private var hasCheckoutFailure = false
    /**
     * Set only by a matching preselected id or by onAddressSelected; reading it before either
     * happens throws UninitializedPropertyAccessException.
     */
    lateinit var addressRequest: AddAddressRequest
    lateinit var btnConfirm: TextView
    lateinit var deliveryToLayout: ConstraintLayout
    private lateinit var layoutBottomContainer: ConstraintLayout
    private lateinit var noStoreList: TextView
    private lateinit var rvSavedAddressList: RecyclerView
    lateinit var tvErrorTxt: TextView
    var addressType: String? = null
    private var orderId = ""
    var savedAddressAdapter: SavedAddressAdapter? = null
    val TAG = SavedAddressActivity::class.java.simpleName
    private val omnitureTracker = CheckoutAnalyticsUtils.getInstance()

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_checkout_address_list)
        rvSavedAddressList = findViewById(R.id.rv_address_list)
        layoutBottomContainer = findViewById(R.id.layout_bottomButtonContainer)
        btnConfirm = findViewById(R.id.btn_confirm)
        deliveryToLayout = findViewById(R.id.delivery_to_layout)
        // tvErrorTxt and noStoreList are bound to the same view id, so both refer to one TextView.
        tvErrorTxt = findViewById(R.id.no_store_list)
        noStoreList = findViewById(R.id.no_store_list)
        // Uses the checkout response's order id when its string form is non-empty, otherwise the
        // stored orderId preference; the force unwrap throws if that preference is also absent.
        orderId =
            if (!TextUtils.isEmpty(CheckoutLandingActivity.checkoutResponse.orderDetails.orderId.toString())) CheckoutLandingActivity.checkoutResponse.orderDetails.orderId.toString() else PreferenceStore.getString(
                this,
                "orderId"
            )!!
        deliveryToLayout.visibility = View.GONE
        btnConfirm.setOnClickListener(ClickDispatcher(this, 21))
        toolbar.setNavigationContentDescription(getString(R.string.back))
        setAccessibilityLabel(getString(R.string.str_deliver_to), getString(R.string.str_heading))
        if (intent.hasExtra("KEY_CheckoutAddressFailure")) hasCheckoutFailure =
            intent.getBooleanExtra("KEY_CheckoutAddressFailure", false)
        // Runs after the views are bound because it writes to deliveryToLayout and tvErrorTxt;
        // with the failure flag set, it reverses the GONE set just above.
        updateErrorMessage()
        if (intent.hasExtra("address_type")) {
            addressType = intent.getStringExtra("address_type")
            if (addressType != null && addressType == "BILLING") title =
                getString(R.string.billing_address)
            setAccessibilityLabel(
                getString(R.string.billing_address),
                getString(R.string.str_heading)
            )
        }
        if (intent.hasExtra("KEY_SavedAddressResponse")) {
            // Android 13 and later use the typed getSerializableExtra, and older versions use the
            // untyped form. A null orderAddresses throws at the force unwrap below.
            val addressResponse: SavedAddressResponse =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("KEY_SavedAddressResponse", SavedAddressResponse::class.java) as SavedAddressResponse else intent.getSerializableExtra(
                    "KEY_SavedAddressResponse"
                ) as SavedAddressResponse
            addressList.addAll(addressResponse.orderAddresses!!)
            // The placeholder is appended last, so the add-new row follows every saved address;
            // its label depends on whether the screen is for billing.
            val addAddressRequest = AddAddressRequest()
            addAddressRequest.nickName = getString(
                if (!TextUtils.isEmpty(addressType) && "BILLING" == addressType) R.string.add_a_new_billing_address else R.string.add_a_new_address
            )
            addressList.add(addAddressRequest)
        }
        if (intent.hasExtra("KEY_CheckoutAddressId")) addressId =
            intent.getStringExtra("KEY_CheckoutAddressId")!!
        // A non-empty preselected id shows the confirm bar at once; if no address carries that id,
        // addressRequest stays unset.
        if (addressId.isNotEmpty()) {
            layoutBottomContainer.visibility = View.VISIBLE
            // Preselect the first address that matches the passed address id
            addressList.firstOrNull { it.addressId == addressId }?.let {
                addressRequest = it
            }
        } else layoutBottomContainer.visibility = View.GONE
        if (intent.hasExtra("SelectedPaymentMethod")) intent.getStringExtra("SelectedPaymentMethod")
        savedAddressAdapter = SavedAddressAdapter(this, addressList as ArrayList<Any>, addressId)
        rvSavedAddressList.layoutManager = LinearLayoutManager(this)
        rvSavedAddressList.adapter = savedAddressAdapter
        savedAddressAdapter?.selectionListener = this
    }

    override fun onResume() {
        super.onResume()
        CheckoutAnalyticsUtils.trackFulfilmentEvent(
            this,
            getString(com.calberel.mobile.android.bootscommon.R.string.omnitureCustomerExisting),
            null,
            "Home delivery"
        )
    }

    /**
     * Copies the given intent so the caller's extras stay unchanged, adds prefill extras when
     * isNewAccount is true, always attaches a timer, and passes the intent to
     * LaunchIntentManager.launchBillingAddress. The prefill takes the shipping contact's first and
     * last name from the checkout response. It sets the country to IE with the Ireland label when
     * the IS_ROI_BUILD resource is true, otherwise to GB with the United Kingdom label.
     */
    fun launchAddressForm(
        addressFormRequest: Intent,
        isNewAccount: Boolean
    ) {
        val addressFormRequest = Intent(addressFormRequest)
        if (isNewAccount) {
            addressFormRequest.putExtra(
                "billing_address_first_name",
                CheckoutLandingActivity.checkoutResponse.orderDetails.shippingDetails.shippingContactDetails.name.first
            )
            addressFormRequest.putExtra(
                "billing_address_last_name",
                CheckoutLandingActivity.checkoutResponse.orderDetails.shippingDetails.shippingContactDetails.name.last
            )
            addressFormRequest.putExtra("isSavedAddress", false)
            if (CookieHelper.application.resources.getBoolean(R.bool.IS_ROI_BUILD)) {
                addressFormRequest.putExtra(
                    "billing_address_country_code",
                    "IE"
                )
                addressFormRequest.putExtra(
                    "billing_address_country_name",
                    getString(R.string.str_ireland)
                )
            } else {
                addressFormRequest.putExtra(
                    "billing_address_country_code",
                    "GB"
                )
                addressFormRequest.putExtra(
                    "billing_address_country_name",
                    getString(R.string.str_united_kingdom)
                )
            }
            addressFormRequest.putExtra("add_address", true)
        }
        addressFormRequest.putExtra(
            "BTT_TIMER",
            AppUtils.startTimer("Ntv Checkout Billingaddress")
        )
        LaunchIntentManager.launchBillingAddress(this, addressFormRequest)
    }

    /**
     * Opens the address form on a saved address: the form shows the address and keeps its
     * country.
     */
    fun onEditAddressItem(item: AddAddressRequest) {
        val addressFormRequest = Intent()
        // isNewAccount is false below, so no name or country prefill is added; the country code
        // comes from the saved address and may be null.
        addressFormRequest.putExtra("isSavedAddress", true)
        val billingAddress = BillingAddress()
        billingAddress.address = item.address
        addressFormRequest.putExtra("billing_address", billingAddress)
        addressFormRequest.putExtra("billing_address_country_code", item.address?.countryCode)
        launchAddressForm(addressFormRequest, false)
    }

    /**
     * Turns the chosen entry, the same object held in addressList, into the request to submit. It
     * always marks a billing address as present and takes this order's id. It counts as the
     * shipping address too unless the screen is for billing: address type BILLING gives
     * sameShippingAndBillingAddress false, while null or any other type gives true. It then shows
     * the confirm bar and makes the button clickable and blue.
     */
    fun onAddressSelected(selectedItem: AddAddressRequest) {
        addressRequest = selectedItem
        addressRequest.billingAddressPresent = true
        addressRequest.sameShippingAndBillingAddress =
            !(!TextUtils.isEmpty(addressType) && "BILLING" == addressType)
        addressRequest.orderId = orderId
        layoutBottomContainer.visibility = View.VISIBLE
        addressId = selectedItem.addressId
        btnConfirm.isClickable = true
        updateErrorMessage()
        btnConfirm.setBackgroundResource(R.drawable.bg_button_blue_filled)
    }

    /**
     * After a checkout failure, shows the banner with the try-adding message; otherwise sets the
     * try-editing text but keeps the banner hidden.
     */
    fun updateErrorMessage() {
        if (hasCheckoutFailure) {
            deliveryToLayout.visibility = View.VISIBLE
            tvErrorTxt.text =
                getString(R.string.sorry_we_re_unable_to_save_your_address_please_try_adding_address_error)
        } else {
            tvErrorTxt.text =
                getString(R.string.sorry_we_re_unable_to_save_your_address_please_try_editing_the_address)
            deliveryToLayout.visibility = View.GONE
        }
    }
}
