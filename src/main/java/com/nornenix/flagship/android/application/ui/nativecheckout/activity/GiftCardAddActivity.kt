/*
 * Collects a gift card number and PIN, checks them locally, and asks the checkout service to
 * attach the card to the current order. The card field holds only the digits typed after a fixed
 * localized prefix, and that prefix is added back whenever the full number is compared or sent. A
 * tap on the add button first passes a debounce, then a duplicate-card check against the order's
 * multi-tender payments, then the local length and digit checks. Only then is a PUT request built
 * from the order held in CheckoutLandingActivity.checkoutResponse. Failures are handled in
 * handleAddGiftCardError, which turns the status and error text into a banner, a banner with a
 * title, a field error or a return to the basket. The show and track helpers share the error
 * display, screen reader focus and analytics events.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.appcompat.base.OfferCodeActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.config2.ShopUtils
import app.common2.AppHelper
import app.storeutil.AppUtils
import app.basket4.CheckoutService
import net.NetworkResponseListener
import app.ui.listeners.TouchFocusListener
import requests.ServiceRequestBuilder
import app.session3.SessionCookieHelper
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel
import com.nornenix.flagship.android.application.nativebasket.model.giftcard.AddGiftCardRequest
import com.nornenix.flagship.android.application.nativebasket.model.giftcard.GiftCardAddRequest
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.EditTextAccessibilityDelegate
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.google.gson.Gson
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.android.framework.font.FontButton
import com.calberel.android.cui.Alert

/**
 * Screen for entering a gift card. It is the click listener for both the add button and the banner
 * close icon, and onClick tells them apart by view id.
 */
@Suppress("DEPRECATION")
class GiftCardAddActivity : OfferCodeActivity(), View.OnClickListener {

    /**
     * Receives the network result of the add request. It is handed to NetworkResponseListener in
     * onClick, and it is also called directly with 400 when building or sending the request
     * throws.
     */
    val responseCallback = CheckoutResultCallback(this, 8)
    lateinit var etPinCode: EditText
    lateinit var etCardNumber: EditText
    lateinit var pinCodeError: TextView
    lateinit var cardNumberError: TextView
    lateinit var addBtn: FontButton
    lateinit var addBtnDivider: View
    lateinit var errorLayout: ConstraintLayout
    lateinit var tvErrorMsg: TextView
    lateinit var tvErrorCloseView: ImageView
    lateinit var tvErrorMsgTitle: TextView
    lateinit var containerCardNumber: ConstraintLayout
    lateinit var containerNonEditable: ConstraintLayout
    lateinit var tvGiftCardPrefix: TextView

    /**
     * Progress dialog helper. onClick dismisses any open dialog and then shows it again before
     * each request is sent.
     */
    val appUtils = DialogManager.getInstance()
    /**
     * Time of the last accepted add tap, taken from SystemClock.elapsedRealtime, and used for the
     * 1200 ms debounce in onClick.
     */
    var lastClickTime: Long = 0
    val checkoutUtils = CheckoutAnalyticsUtils.getInstance()

    companion object {
        const val DEFAULT_CODE = 0

        // Removes all whitespace, then requires a non-empty, digits-only string that is strictly
        // longer than length. Example with length 12: "1234 5678 9012" becomes 12 digits and
        // fails, while 13 digits pass. "12a4" fails the pattern whatever its length.
        @JvmStatic
        fun isValidNumericInput(editText: EditText, length: Int): Boolean = editText.text.toString()
            .replace("\\s".toRegex(), "")
            .let { inputText ->
                !inputText.isEmpty() && inputText.length > length && inputText.matches(Regex("^[0-9]{1,}$"))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_add)
        // Gives the toolbar navigation icon a spoken label, and the next call marks the screen
        // title as a heading for accessibility.
        toolbar.navigationContentDescription = getString(R.string.back)
        this.setAccessibilityLabel(
            getString(R.string.str_add_gift_card),
            getString(R.string.str_heading)
        )

        intent?.let {
            if (it.hasExtra("SelectedPaymentMethod")) {
                it.getStringExtra("SelectedPaymentMethod")
            }
        }

        // Views are bound before updatePrefixColor and the listeners below run, because those read
        // the lateinit fields.
        cardNumberError = findViewById(R.id.tv_card_number_error)
        pinCodeError = findViewById(R.id.tv_pin_code_error)
        etCardNumber = findViewById(R.id.et_card_number)
        etPinCode = findViewById(R.id.et_pin_code)
        addBtnDivider = findViewById(R.id.line_separator_gift_card)
        addBtn = findViewById(R.id.btn_add_git_card)
        errorLayout = findViewById(R.id.error_layout)
        tvErrorMsg = findViewById(R.id.message_info)
        tvErrorCloseView = findViewById(R.id.img_cross)
        tvErrorMsgTitle = findViewById(R.id.message_title)
        containerCardNumber = findViewById(R.id.container_card_number)
        containerNonEditable = findViewById(R.id.container_non_editable)
        tvGiftCardPrefix = findViewById(R.id.et_non_editable)
        // The banner, its title and its close icon start hidden. showErrorBanner and
        // showErrorTitle reveal them later.
        tvErrorMsgTitle.visibility = View.GONE
        tvErrorCloseView.visibility = View.GONE
        errorLayout.visibility = View.GONE
        // Fixed prefix shown beside the card field. The same localized value is put in front of
        // the typed digits in the duplicate check, in the request and in the not-found match, so
        // all of these must stay in step.
        tvGiftCardPrefix.text = ShopUtils.getLocalizedText("Checkout", "giftCardConstantPrefix")
        updatePrefixColor()
        // Each field gets a watcher tagged with its field id. These ids are the same strings that
        // validateField and showFieldError compare against.
        etCardNumber.addTextChangedListener(
            CheckoutTextWatcher(
                this,
                "gift_card_number"
            )
        )
        etPinCode.addTextChangedListener(
            CheckoutTextWatcher(
                this,
                "gift_card_pin_number"
            )
        )

        // The focus listeners are tagged with the same field ids as the watchers above.
        etCardNumber.onFocusChangeListener = CheckoutFocusListener(
            2,
            etCardNumber,
            "gift_card_number",
            this
        )
        etPinCode.onFocusChangeListener = CheckoutFocusListener(
            2,
            etPinCode,
            "gift_card_pin_number",
            this
        )
        // The add button and its divider start hidden. handleAddGiftCardError hides them again
        // after a failure.
        setAddButtonVisible(false)
        tvErrorCloseView.setOnClickListener(this)
        addBtn.setOnClickListener(this)
        // The prefix's content description comes from AppUtils.spaceOutDigits of its text, so
        // screen readers read that value instead of the raw text.
        tvGiftCardPrefix.contentDescription = AppUtils.spaceOutDigits(tvGiftCardPrefix.text.toString())
        ViewCompat.setAccessibilityDelegate(etCardNumber, EditTextAccessibilityDelegate(etCardNumber, 0))
        ViewCompat.setAccessibilityDelegate(etPinCode, EditTextAccessibilityDelegate(etPinCode, 0))
        addBtn.setOnTouchListener(TouchFocusListener(2))
        // A second watcher, this one without a field id, is added to the card number field next to
        // the one attached above.
        etCardNumber.addTextChangedListener(CheckoutTextWatcher(this))
    }

    /**
     * The prefix is grey while the card field is empty and black once it holds any text, even
     * spaces. This is called at creation and on every validateInputs.
     */
    fun updatePrefixColor() {
        if (etCardNumber.text.isEmpty()) {
            tvGiftCardPrefix.setTextColor(resources.getColor(R.color.mid_grey))
        } else {
            tvGiftCardPrefix.setTextColor(resources.getColor(R.color.black))
        }
    }

    /**
     * On every resume both fields lose focus, and the page view plus a form_view event for the
     * card details form are tracked again.
     */
    override fun onResume() {
        super.onResume()
        etCardNumber.clearFocus()
        etPinCode.clearFocus()
        CheckoutAnalyticsUtils.trackPageOrEvent(this, "Checkout: Add new gift card", null, null)
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "form_view", hashMapOf("form_name" to "Card details form"))
    }

    /**
     * Only hides the error labels of fields that pass and never shows one, so a failing field
     * keeps whatever error state validateField or showFieldError left on it. The card number needs
     * at least 13 digits and the PIN at least 8, because isValidNumericInput requires more than 12
     * and more than 7.
     */
    fun validateInputs(): Boolean {
        val isCardNumberValid = isValidNumericInput(etCardNumber, 12)
        if (isCardNumberValid) {
            cardNumberError.visibility = View.GONE
        }
        updatePrefixColor()
        val isPinCodeValid = isValidNumericInput(etPinCode, 7)
        if (isPinCodeValid) {
            pinCodeError.visibility = View.GONE
        }
        return isCardNumberValid && isPinCodeValid
    }

    /**
     * Styles one field as valid or in error and announces any error to accessibility services. A
     * non-empty value shorter than minLength gets the minimum-length message and returns early, so
     * the digit check below cannot overwrite it. Otherwise, digits-only input restores the normal
     * backgrounds and hides the label. Anything else, an empty field included, gets the format
     * message. Example with minLength 13: "12345" shows the length error, and "12345abcdef12"
     * shows the format error.
     */
    fun validateField(editText: EditText, errorView: TextView, fieldId: String?, minLength: Int) {
        // Card number errors restyle three views: the field, the prefix container and the outer
        // container. Any other id restyles only the field passed in.
        val isGiftCardNumber = "gift_card_number" == fieldId
        // Whitespace is removed before the length and digit checks, so spaced input such as "1234
        // 5678" counts as 8 digits.
        val inputText = editText.text.toString().replace("\\s".toRegex(), "")
        if (!TextUtils.isEmpty(inputText) && inputText.length < minLength) {
            if (isGiftCardNumber) {
                etCardNumber.setBackgroundResource(R.drawable.bg_white_round_red)
                containerNonEditable.setBackgroundResource(R.drawable.bg_gc_round_red)
                containerCardNumber.setBackgroundResource(R.drawable.checkout_login_error_input_background)
            } else {
                editText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
            }
            errorView.visibility = View.VISIBLE
            // Focus moves to the label, and a focus event plus an announcement are sent, so screen
            // readers read the new error.
            errorView.requestFocus()
            errorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            errorView.announceForAccessibility(
                getString(
                    if (isGiftCardNumber) R.string.str_add_gift_card_number_min_error
                    else R.string.str_add_gift_card_pin_min_error
                )
            )
            errorView.text = getString(
                if (isGiftCardNumber) R.string.str_add_gift_card_number_min_error
                else R.string.str_add_gift_card_pin_min_error
            )
            return
        }
        if (inputText.matches(Regex("^[0-9]{1,}$"))) {
            if (isGiftCardNumber) {
                etCardNumber.setBackgroundResource(R.drawable.bg_white_round_black)
                containerNonEditable.setBackgroundResource(R.drawable.bg_gray_round_black)
                containerCardNumber.setBackgroundResource(R.drawable.checkout_login_input_background)
            } else {
                editText.setBackgroundResource(R.drawable.checkout_login_input_background)
            }
            errorView.visibility = View.GONE
        } else {
            if (isGiftCardNumber) {
                etCardNumber.setBackgroundResource(R.drawable.bg_white_round_red)
                containerNonEditable.setBackgroundResource(R.drawable.bg_gc_round_red)
                containerCardNumber.setBackgroundResource(R.drawable.checkout_login_error_input_background)
            } else {
                editText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
            }
            errorView.visibility = View.VISIBLE
            errorView.text = getString(
                if (isGiftCardNumber) R.string.str_add_gift_card_number_error
                else R.string.str_add_gift_card_pin_error
            )
            errorView.requestFocus()
            errorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            errorView.announceForAccessibility(
                getString(
                    if (isGiftCardNumber) R.string.str_add_gift_card_number_error
                    else R.string.str_add_gift_card_pin_error
                )
            )
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.img_cross -> {
                    errorLayout.visibility = View.GONE
                }

                R.id.btn_add_git_card -> {
                    // Taps within 1200 ms of the last accepted one are ignored. lastClickTime is
                    // updated only for taps that pass.
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1200) {
                        return
                    }

                    lastClickTime = SystemClock.elapsedRealtime()
                    errorLayout.visibility = View.GONE
                    // The duplicate check runs only when the card field holds non-whitespace text.
                    // It compares the prefix plus the stripped digits with the card numbers
                    // already on the order.
                    if (!TextUtils.isEmpty(etCardNumber.text.toString().replace("\\s".toRegex(), ""))) {
                        val multiTenderPaymentDetails: MutableList<MultiTenderPaymentDetails> =
                            CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails

                        // Example: if the prefix is P and the field reads "1234 5678", the text
                        // compared is P followed by "12345678".
                        val fullText =
                            ShopUtils.getLocalizedText("Checkout", "giftCardConstantPrefix") +
                                    etCardNumber.text.toString().replace("\\s".toRegex(), "")

                        val giftCardList = multiTenderPaymentDetails
                            .filter {
                                it.paymentType.equals(
                                    PlaceToOrderPaymentMode.GIFTCARD.paymentType,
                                    ignoreCase = true
                                )
                            }
                        // The search runs only when the order already holds at least one gift card
                        // payment. A match shows a banner without analytics and returns before
                        // validation or any request.
                        if (NullSafeUtils.isNotEmptyCollection(ArrayList(giftCardList))) {
                            val cardAlreadyExist = multiTenderPaymentDetails.firstOrNull {
                                it.giftCardDetails.cardNumber == fullText
                            }
                            cardAlreadyExist?.let {
                                showErrorBanner(getString(R.string.str_add_gift_card_is_exist), false)
                                return
                            }
                        }
                    }
                    // The local length and digit rules run after the duplicate check. On failure
                    // no error text is shown here; only the labels of passing fields are hidden.
                    if (!validateInputs()) {
                        return
                    }
                    // Without a connection, the standard internet error alert is shown and nothing
                    // is sent.
                    if (AppHelper.isNetworkConnected(this)) {
                        val orderData = CheckoutLandingActivity.checkoutResponse?.orderDetails
                        // A request is built only when the stored order has an id.
                        if (orderData?.orderId != null) {
                            appUtils.dismissDialog()
                            appUtils.showDialog(this)
                            // The payment amount copies the order's outstanding amount, currency
                            // code and symbol, so the amount sent equals what is still owed on the
                            // order.
                            val request = GiftCardAddRequest().apply {
                                val cardAddRequest = AddGiftCardRequest()
                                cardAddRequest.paymentAmount = BasketPriceDetails().apply {
                                    amount = orderData.outstandingOrderAmount.amount
                                    val currencyCode = orderData.outstandingOrderAmount.currencyCode
                                    val currencySymbol = orderData.outstandingOrderAmount.currencySymbol
                                    this.currencyCode = currencyCode
                                    this.currencySymbol = currencySymbol
                                }
                                // The PIN is sent as stripped digits with no prefix. Only the card
                                // number gets the localized prefix.
                                cardAddRequest.pin = etPinCode.text.toString().replace("\\s".toRegex(), "")
                                cardAddRequest.cardNumber =
                                    ShopUtils.getLocalizedText("Checkout", "giftCardConstantPrefix") +
                                            etCardNumber.text.toString().replace("\\s".toRegex(), "")
                                giftCard = cardAddRequest
                            }
                            // The order id is formatted into the localized addGiftCard path
                            // template, which SessionCookieHelper.buildUrl then joins to the shop
                            // domain.
                            val orderId = orderData.orderId.toInt()
                            try {
                                val domainUrl = ShopUtils.getLocalizedText("Shop", "Shop_domain_url")
                                val addGiftCardPath = ShopUtils.getLocalizedText("Checkout", "addGiftCard")
                                val url = SessionCookieHelper.buildUrl(
                                    *arrayOf(domainUrl, String.format(addGiftCardPath!!, orderId.toString()))
                                )
                                val builder = ServiceRequestBuilder(url)
                                // The request is a PUT with a JSON body and no caching. It carries
                                // localized site, client and holding headers, and its timeout
                                // comes from CheckoutService.
                                builder.verb = HttpVerb.PUT
                                builder.cachePolicy = CachePolicy.NEVER
                                builder.contentType = ContentType.JSON.value()
                                builder.addHeader(
                                    "siteId",
                                    resources.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.site_id)
                                )
                                builder.addHeader("x-client-id", ShopUtils.getLocalizedText("Shop", "x-client-id"))
                                builder.addHeader(
                                    "HoldingBypass",
                                    ShopUtils.getLocalizedText("Shop", "HoldingBypass_Adaptive_Value")
                                )
                                builder.addHeader("channel", "Mobile")
                                builder.contentType = ContentType.JSON.value()
                                builder.body = request.toJson()
                                builder.timeout = CheckoutService.getTimeoutMillis().toInt()
                                builder.utfEncodingRequired = true
                                NetworkManager2.execute(
                                    this,
                                    builder.build(),
                                    NetworkResponseListener(7, responseCallback, this)
                                )
                            } catch (e: Exception) {
                                // Any failure while building or sending is passed to
                                // responseCallback as status 400 with the exception text, then
                                // logged through StoreUtils.
                                responseCallback.onError(400, e.toString())
                                val logMessage = androidx.core.graphics.a_2.g(
                                    CheckoutService::class.java,
                                    StringBuilder("class : "),
                                    "method: getOrderApi"
                                )
                                StoreUtils.logException(e, logMessage)
                            }
                        }
                    } else {
                        Alert.showInternetConnectionError(this)
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the add button together with its divider line.
     */
    fun setAddButtonVisible(visible: Boolean) {
        addBtn.visibility = if (visible) View.VISIBLE else View.GONE
        addBtnDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Maps a failed add request to one visible outcome. The failure is reported first, then the
     * title and close icon are reset and the add button is hidden. The branches below are tested
     * top to bottom and the first match wins. For example, a message containing both "locked" and
     * "Invalid Pin" produces the PIN field error, not the locked banner.
     */
    fun handleAddGiftCardError(statusCode: Int, errorMessage: String) {
        AppHelper.reportDirectoryError(
            this,
            "GiftCardAddActivity",
            "NATIVE_CHECKOUT_ADD_GIFT_CARD_ERROR",
            CheckoutService.buildFailureDetails(this, errorMessage).toString()
        )

        tvErrorCloseView.visibility = View.GONE
        tvErrorMsgTitle.visibility = View.GONE
        setAddButtonVisible(false)

        // For non-401 statuses the error text is parsed as a CheckoutBaseResponseModel. A parse
        // failure, a 401, or a parsed status of 0 leaves the status at 12345, which matches
        // neither 401 nor 500 below. Example: plain text with statusCode 0 fails to parse, gets
        // 12345, and reaches the statusCode == 0 branch unless an earlier check matches.
        val addGiftCardResponse = if (statusCode != 401) {
            try {
                Gson().fromJson(errorMessage, CheckoutBaseResponseModel::class.java)
                    .apply { if (this.status == 0) this.status = 12345 }
            } catch (e: Exception) {
                CheckoutBaseResponseModel().apply { this.status = 12345 }
            }
        } else {
            CheckoutBaseResponseModel().apply { this.status = 12345 }
        }
        when {
            // A 401 in either the HTTP status or the parsed body sends the user back to the shop
            // basket with IS_FROM_CHECKOUT_ERROR_FLOW set, and closes this screen.
            statusCode == 401 || addGiftCardResponse.status == 401 -> {
                listOf(500, 501, 502, 503, 504)
                mapOf(
                    500 to "Sorry, we are experiencing technical issues. Please try again later.",
                    501 to "Sorry, we are experiencing technical issues. Please try again later.",
                    502 to "Sorry, we are experiencing technical issues. Please try again later.",
                    503 to "Sorry, we are experiencing technical issues. Please try again later.",
                    504 to "Sorry, we are experiencing technical issues. Please try again later.",
                    403 to "Sorry, we are experiencing technical issues. Please try again later."
                )
                mapOf(
                    400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                )
                LaunchIntentManager.launchShopBasket(this, Intent().putExtra("IS_FROM_CHECKOUT_ERROR_FLOW", true))
                finish()
            }

            // From here on, every banner case passes trackError as true, so each also logs an
            // error_message analytics event with the text shown.
            CheckoutHelper.errorMessageContains(errorMessage, "GC_LIMIT_EXCEEDE") ||
                    CheckoutHelper.hasErrorCode(errorMessage, "53") -> {
                showErrorBanner(getString(R.string.str_add_gift_card_error_msg), true)
            }

            CheckoutHelper.errorMessageContains(errorMessage, "zero-giftcard-balance") -> {
                showErrorBanner(getString(R.string.str_gift_card_balance_empty), true)
            }

            CheckoutHelper.errorMessageContains(
                errorMessage,
                getString(R.string.str_gift_card_is_not_active)
            ) || CheckoutHelper.errorMessageContains(errorMessage, "not active") -> {
                showErrorBanner(getString(R.string.str_gift_card_not_active), true)
            }

            CheckoutHelper.errorMessageContains(errorMessage, "lost") ||
                    CheckoutHelper.errorMessageContains(errorMessage, "stolenCard") -> {
                showErrorBanner(getString(R.string.str_gift_card_is_lost), true)
            }

            // The "Invalid Pin" text is matched as written. The PIN field is marked, and the error
            // is tracked against the pin code label.
            CheckoutHelper.errorMessageContains(errorMessage, "Invalid Pin") -> {
                showFieldError(
                    "gift_card_pin_number",
                    etPinCode,
                    pinCodeError,
                    getString(R.string.str_gift_card_incorrect_pin)
                )
                trackValidationError(
                    getString(R.string.str_pin_code),
                    getString(R.string.str_gift_card_incorrect_pin)
                )
            }

            CheckoutHelper.errorMessageContains(errorMessage, "GIFTCARD_MONETARY_LIMIT_REACHED") -> {
                showErrorBanner(getString(R.string.str_gift_card_reached_limt), true)
            }

            CheckoutHelper.errorMessageContains(errorMessage, "locked") -> {
                showErrorBanner(getString(R.string.str_gift_card_is_locked), true)
            }

            // The two exchange-rate messages differ only in the order of the numbers. Each shows
            // the cannot-redeem title above a banner with its own text; the title is set before
            // showErrorBanner makes the layout visible.
            CheckoutHelper.errorMessageContains(errorMessage, "No exchange rate for 978 and 826") -> {
                showErrorTitle(getString(R.string.str_gift_card_cannot_redeemed))
                showErrorBanner(getString(R.string.str_gift_card_wrong_roi), true)
            }

            CheckoutHelper.errorMessageContains(errorMessage, "No exchange rate for 826 and 978") -> {
                showErrorTitle(getString(R.string.str_gift_card_cannot_redeemed))
                showErrorBanner(getString(R.string.str_gift_card_wrong_uk), true)
            }

            CheckoutHelper.errorMessageContains(errorMessage, "expired gift card") ||
                    CheckoutHelper.errorMessageContains(
                        errorMessage,
                        "Savvy returned - statusCode: 60 - response:"
                    ) ||
                    CheckoutHelper.hasErrorCode(errorMessage, "60") -> {
                showErrorBanner(getString(R.string.str_gift_card_expired), true)
            }

            // The expected not-found text is the str_gift_card_not_found resource formatted with
            // c_2.m of the prefix and the currently typed digits. Editing the field before the
            // response arrives therefore changes what is matched.
            CheckoutHelper.errorMessageContains(
                errorMessage,
                String.format(
                    getString(R.string.str_gift_card_not_found),
                    androidx.compose.material3.c_2.m(
                        ShopUtils.getLocalizedText("Checkout", "giftCardConstantPrefix"),
                        etCardNumber.text.toString().replace("\\s".toRegex(), "")
                    )
                )
            ) -> {
                // A card that is not found is shown as a card number field error rather than a
                // banner, and is tracked as a validation error on that field.
                showFieldError(
                    "gift_card_number",
                    etCardNumber,
                    cardNumberError,
                    getString(R.string.str_gift_card_not_recognised)
                )
                trackValidationError(
                    getString(R.string.str_card_number),
                    getString(R.string.str_gift_card_not_recognised)
                )
            }

            // A status of 500 from either source gets the generic gift card banner.
            statusCode == 500 || addGiftCardResponse.status == 500 -> {
                showErrorBanner(getString(R.string.str_gift_card_error), true)
            }

            statusCode == 0 || addGiftCardResponse.status == 500 -> {
                showErrorBanner(getString(R.string.str_gift_card_time_out_error), true)
            }

            else -> {
                // Any other failure shows the payment setup banner.
                showErrorBanner(getString(R.string.str_error_payment_setup), true)
            }
        }
    }

    /**
     * Shows the text in the banner and moves accessibility focus to it. Analytics fire only when
     * the text is non-empty and trackError is true; the duplicate-card path in onClick passes
     * false.
     */
    fun showErrorBanner(errorMessage: String, trackError: Boolean) {
        if (!TextUtils.isEmpty(errorMessage) && trackError) {
            val map = hashMapOf("message_type" to "Banner")
            if (!TextUtils.isEmpty(errorMessage)) map["error_message"] = errorMessage
            CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "error_message", map)
        }
        errorLayout.visibility = View.VISIBLE
        tvErrorMsg.text = errorMessage
        tvErrorMsg.requestFocus()
        tvErrorMsg.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        tvErrorMsg.announceForAccessibility(errorMessage)
    }

    /**
     * Shows the banner title and hides the close icon. It does not make the banner itself visible,
     * so callers follow it with showErrorBanner.
     */
    fun showErrorTitle(errorMessage: String) {
        tvErrorCloseView.visibility = View.GONE
        tvErrorMsgTitle.visibility = View.VISIBLE
        tvErrorMsgTitle.text = errorMessage
    }

    /**
     * Applies the same error styling as validateField, but with a message chosen from the server
     * error. The card number id also restyles the prefix and outer containers, and the label takes
     * focus and is announced.
     */
    fun showFieldError(
        fieldName: String,
        editText: EditText,
        errorText: TextView,
        errorMsg: String,
    ) {
        if (fieldName == "gift_card_number") {
            etCardNumber.setBackgroundResource(R.drawable.bg_white_round_red)
            containerNonEditable.setBackgroundResource(R.drawable.bg_gc_round_red)
            containerCardNumber.setBackgroundResource(R.drawable.checkout_login_error_input_background)
        } else {
            editText.setBackgroundResource(R.drawable.checkout_login_error_input_background)
        }
        errorText.visibility = View.VISIBLE
        errorText.text = errorMsg
        errorText.requestFocus()
        errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        errorText.announceForAccessibility(errorMsg)
    }

    /**
     * Sends a form_validation_error event tagged with this page's id, the field label string and
     * the message shown.
     */
    fun trackValidationError(fieldName: String, errorMessage: String) {
        val map = hashMapOf("page_id" to "Checkout: Add new gift card", "form_field_error" to fieldName)
        map["error_message"] = errorMessage
        CheckoutAnalyticsUtils.trackPageOrEvent(
            this,
            null,
            "form_validation_error",
            map
        )
    }
}
