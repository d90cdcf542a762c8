/*
 * Shows the checkout order summary: a product list, a totals panel built row by row, loyalty and
 * offer code state, and, in the two delivery modes, a delivery panel in place of the checkout
 * summary. All order data is read from the shared CheckoutLandingActivity.checkoutResponse, which
 * onCreate replaces from an intent extra when opened from order confirmation. onCreate binds every
 * view, reads the intent extras, picks a mode by comparing the isFrom extra with resource strings,
 * fills OrderSummaryAdapter and only then calls updateSummary, which dereferences those views with
 * !!. updateSummary also matches the offer code field to the promotions in the response and to
 * flags in PreferenceStore, writing the code back through saveOfferCode.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.appcompat.base.OfferCodeActivity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ClickHandler
import com.nornenix.flagship.android.app.ui.shop.activity.OfferCodeTextWatcher
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.font.FontTextView
import app.navigation2.AppUtils
import app.context.CookieHelper
import app.basket4.CheckoutService
import app.checkout.adapters.OrderSummaryAdapter
import java.util.Objects
import java.util.stream.Collectors

/**
 * Nearly every view field starts null and is assigned in onCreate, so any method that uses them
 * with !! must not run before onCreate has bound the layout.
 */
class OrderSummaryActivity : OfferCodeActivity() {
    var adCardGroup: Group? = null
    var btTimer: Timer? = null
    var checkoutSummaryLayout: ConstraintLayout? = null
    var deliveryOptionLayout: LinearLayout? = null
    var dropShipLayout: ConstraintLayout? = null
    var editBasketText: FontTextView? = null
    @JvmField var errorLayoutView: View? = null
    @JvmField var errorMessageText: TextView? = null
    /**
     * Holds the "isFrom" extra. Each mode check compares it case-insensitively with a resource
     * string, so an absent extra leaves it empty and selects the default mode.
     */
    var fromScreen = ""
    /**
     * Set in onCreate when fromScreen matches the click and collect string. updateSummary then
     * shows the outstanding amount and adds a delivery row.
     */
    @JvmField var isClickAndCollect = false
    /**
     * Set in onCreate when fromScreen matches the delivery option string. It has the same effect
     * on updateSummary as isClickAndCollect.
     */
    @JvmField var isDeliveryOption = false
    @JvmField var isOfferCodeFlagSet = false
    /**
     * Only assigned when the intent carries the extra, so it keeps false otherwise.
     */
    @JvmField var isPaymentOptionSelected = false
    var itemQuantity: FontTextView? = null
    var itemTotalValue: FontTextView? = null
    var itemTotalValueDesc: TextView? = null
    var offerCodeContainer: ConstraintLayout? = null
    @JvmField var offerCodeEditText: EditText? = null
    @JvmField var offerCodeMessage: TextView? = null
    var productsRecyclerView: RecyclerView? = null
    var standardSelectedText: FontTextView? = null
    /**
     * Built in onCreate and handed to productsRecyclerView. Its item list is chosen by the screen
     * mode.
     */
    @JvmField var summaryAdapter: OrderSummaryAdapter? = null
    var summaryDetailsContainer: LinearLayout? = null

    val nativeCheckoutUtils: CheckoutAnalyticsUtils = CheckoutAnalyticsUtils.getInstance()
    @JvmField var items: List<*> = ArrayList<Any?>()

    /**
     * Read from the intent and passed to the order confirmation analytics call in onResume.
     */
    var selectedPaymentType: String? = null
    @JvmField var applyOfferCodeText: TextView? = null
    var telreZaTitle: FontTextView? = null
    var telreZaDescription: FontTextView? = null
    /**
     * Read by onBackPressed. When true, it stops the back press from marking the order as being
     * placed.
     */
    @JvmField var skipBackNavigation = false
    var telreZaLine: FontTextView? = null
    var standardDeliveryText: FontTextView? = null
    var deliveryAmountText: FontTextView? = null

    /**
     * All three listeners are the same callback type, told apart only by their integer.
     * sessionRenewListener is the one passed to removeAllGiftCards in trackOrderStatus.
     */
    val backClickListener = OrderSummaryCallback(this, 0)
    val timerListener = OrderSummaryCallback(this, 1)
    val sessionRenewListener = OrderSummaryCallback(this, 2)

    companion object {
        @JvmField
        var isDeliveryBySuppliers: Boolean = false
        @JvmField
        val progressHelper = DialogManager.getInstance()

        @JvmStatic
        fun showRemoveItemError(activity: OrderSummaryActivity?) {
            val map = java.util.HashMap<String?, String?>()
            map.put("message_type", "Banner")
            // The argument is a non-empty literal, so this test always passes and "error_message"
            // is always put into the map.
            if (!TextUtils.isEmpty("Sorry, we are unable to remove this item currently. Please try it after some time.")) {
                map.put(
                    "error_message",
                    "Sorry, we are unable to remove this item currently. Please try it after some time."
                )
            }
            CheckoutAnalyticsUtils.getInstance()
            CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "error_message", map)
            // Scrolls the product list back to its first item before the error banner is made
            // visible.
            activity!!.productsRecyclerView!!.smoothScrollToPosition(0)
            activity.errorLayoutView!!.setVisibility(View.VISIBLE)
            activity.errorMessageText!!.setText("Sorry, we are unable to remove this item currently. Please try it after some time.")
            // Focusing the text, sending a focus event and announcing it lets screen readers move
            // to the error and read it straight away.
            activity.errorMessageText!!.requestFocus()
            activity.errorMessageText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            activity.errorMessageText!!.announceForAccessibility("Sorry, we are unable to remove this item currently. Please try it after some time.")
        }

        @JvmStatic
        fun returnWithSessionRenewed(activity: OrderSummaryActivity?) {
            val intent: Intent = Intent()
            intent.putExtra("checkout_flow_wcs_session_renewed", true)
            LaunchIntentManager.launchBasketDirect(activity, intent)
        }

        @JvmStatic
        fun dismissProgress() {
            progressHelper.dismissDialog()
        }
    }

    /**
     * Rebuilds every part of the summary that depends on checkoutResponse: ad card, loyalty rows,
     * item count, headline total, detail rows, offer code field and gift card rows.
     * checkoutResponse must be non-null, because it is dereferenced with !! throughout, and the
     * views must already be bound.
     */
    fun updateSummary() {
        val fontBold = Typeface.createFromAsset(
            assets, resources.getString(R.string.font_boots_sharp_bold)
        )
        val fontRegular = Typeface.createFromAsset(
            assets, resources.getString(R.string.font_boots_sharp_regular)
        )
        // The ad card group is shown only outside order confirmation and only when the adjusted
        // total's currency code is "pts" (any case). Because of the short circuit, the currency is
        // never read on the confirmation screen.
        if (!getString(R.string.str_order_confirmation_name).equals(
                fromScreen,
                ignoreCase = true
            )
            && CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalAdjustedPrice.currencyCode
                .equals("pts", ignoreCase = true)
        ) {
            adCardGroup!!.setVisibility(View.VISIBLE)
        } else {
            adCardGroup!!.setVisibility(View.GONE)
        }
        // Adds a new OfferCodeTextWatcher to the field on each call. The two typefaces built above
        // are passed to it.
        offerCodeEditText!!.addTextChangedListener(
            OfferCodeTextWatcher(
                this,
                fontRegular,
                fontBold,
                2
            )
        )

        // The underline spans the whole text, from 0 to its length, with flags 0.
        val editBasketSpannableString: SpannableString = SpannableString(
            CookieHelper.application.getString(R.string.checkout_order_summary_edit_basket)
        )
        editBasketSpannableString.setSpan(
            UnderlineSpan(), 0, editBasketSpannableString.length, 0
        )
        editBasketText!!.setText(editBasketSpannableString)

        // The telreZa rows need all of these: a loyalty card linked to a registered user, a grand
        // total whose currency symbol is none of "points", "pts" or "point" (any case), and a
        // screen that is not order confirmation. Otherwise all three rows are hidden.
        if (CheckoutLandingActivity.checkoutResponse != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails.loyaltyCard != null
            && CheckoutLandingActivity.checkoutResponse!!.orderDetails.loyaltyCard.linkedToRegisteredUser
            && !CheckoutLandingActivity.checkoutResponse!!.orderDetails.grandTotal.currencySymbol.equals(
                "points",
                ignoreCase = true
            ) && !CheckoutLandingActivity.checkoutResponse!!.orderDetails.grandTotal.currencySymbol.equals(
                "pts",
                ignoreCase = true
            ) &&
            !CheckoutLandingActivity.checkoutResponse!!.orderDetails.grandTotal.currencySymbol.equals(
                "point", ignoreCase = true
            ) && !getString(R.string.str_order_confirmation_name).equals(
                fromScreen, ignoreCase = true
            )
        ) {
            telreZaTitle!!.setVisibility(View.VISIBLE)
            telreZaDescription!!.setVisibility(View.VISIBLE)

            // Even when the card conditions hold, the rows stay visible only if points were
            // earned. For example, loyaltyPointsEarned of 0 hides the title, description and line.
            // A value of 12 shows them, with 12 formatted into the message.
            if (CheckoutLandingActivity.checkoutResponse!!.orderDetails.loyaltyPointsEarned > 0) {
                telreZaLine!!.setVisibility(View.VISIBLE)
                telreZaDescription!!.setText(
                    getString(
                        R.string.checkout_summary_ad_card_message,
                        CheckoutLandingActivity.checkoutResponse!!.orderDetails.loyaltyPointsEarned
                    )
                )
            } else {
                telreZaTitle!!.setVisibility(View.GONE)
                telreZaDescription!!.setVisibility(View.GONE)
                telreZaLine!!.setVisibility(View.GONE)
            }
        } else {
            telreZaTitle!!.setVisibility(View.GONE)
            telreZaDescription!!.setVisibility(View.GONE)
            telreZaLine!!.setVisibility(View.GONE)
        }
        // Only counts above 1 get the plural. A count of 1 reads "1 item", and a count of 0 also
        // reads "0 item".
        if (CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalItemCount > 1) {
            itemQuantity!!.setText(CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalItemCount.toString() + " items")
        } else {
            itemQuantity!!.setText(CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalItemCount.toString() + " item")
        }
        // The starting headline amount is the outstanding amount when a gift card is added, and
        // the adjusted total otherwise. The checks below can override it.
        var amount = if (CheckoutLandingActivity.checkoutResponse!!.orderDetails.isGCAdded
        ) CheckoutLandingActivity.checkoutResponse!!.orderDetails.outstandingOrderAmount.amount
        else CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalAdjustedPrice.amount
        // For click and collect, delivery option or dropship shipping, the outstanding amount
        // always wins and the description under the total is hidden. For example, adjusted 30.0
        // and outstanding 25.0 shows 25.0.
        if (isClickAndCollect || isDeliveryOption || getString(R.string.str_dropship)
                .equals(
                    CheckoutUtils.getShippingMethod(
                        CheckoutLandingActivity.checkoutResponse!!
                    ), ignoreCase = true
                )
        ) {
            amount = CheckoutLandingActivity.checkoutResponse!!.orderDetails.outstandingOrderAmount.amount
            itemTotalValueDesc!!.setVisibility(View.GONE)
        } else {
            itemTotalValueDesc!!.setVisibility(View.VISIBLE)
        }
        // Order confirmation overrides both earlier choices with the grand total. This check runs
        // last, so it takes priority.
        if (fromScreen.equals(getString(R.string.str_order_confirmation_name), ignoreCase = true)) {
            amount = CheckoutLandingActivity.checkoutResponse!!.orderDetails.grandTotal.amount
            itemTotalValueDesc!!.setVisibility(View.GONE)
        }
        // A negative result is shown as zero. For example, an outstanding amount of -4.5 after a
        // gift card displays as 0.0.
        if (amount < 0) amount = 0.0
        val displayAmount = amount
        // The currency symbol always comes from totalAdjustedPrice, even when the amount came from
        // another price field.
        itemTotalValue!!.setText(
            ShopUtils.getFormattedAmount(
                CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalAdjustedPrice
                    .currencySymbol, displayAmount, false
            )
        )

        // Clears any earlier removal error, so each refresh starts without a banner.
        errorLayoutView!!.setVisibility(View.GONE)
        errorMessageText!!.setText("")
        // Empties the detail rows first, so calling updateSummary again rebuilds the panel and
        // does not append duplicates.
        summaryDetailsContainer!!.removeAllViews()
        var totalItemView: View = getLayoutInflater().inflate(
            R.layout.checkout_summary_details_item, null
        )
        val itemTitle: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_title)
        val itemValue: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_value)
        itemTitle.setText("Subtotal")
        // The subtotal row always comes first and uses totalPrice's amount and symbol.
        val subtotal = CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalPrice.amount

        itemValue.setText(
            ShopUtils.getFormattedAmount(
                CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalPrice
                    .currencySymbol, subtotal, true
            )
        )

        summaryDetailsContainer!!.addView(totalItemView)

        // Adds one negative row per saving, in response order. Entries with an amount of exactly
        // 0.0 are skipped. "promocode" rows get the applied promo colour, while "total" and every
        // other type get the offer title colour.
        if (CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalSavingsPrices != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalSavingsPrices.size > 0) {
            for (price in CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalSavingsPrices) {
                if (price.price.amount != 0.0) {
                    if (price.priceType == "total") {
                        totalItemView = getLayoutInflater().inflate(
                            R.layout.checkout_summary_details_item, null
                        )
                        val title: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_title)
                        val value: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_value)
                        title.setText(price.label)
                        value.setText(
                            "-" + ShopUtils.getFormattedAmount(
                                price.price
                                    .currencySymbol, price.price.amount, true
                            )
                        )
                        value.setTextColor(getColor(R.color.ism_offer_title))
                        summaryDetailsContainer!!.addView(totalItemView)
                    } else if (price.priceType == "promocode") {
                        totalItemView = getLayoutInflater().inflate(
                            R.layout.checkout_summary_details_item, null
                        )
                        val title: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_title)
                        val value: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_value)
                        title.setText(price.label)
                        value.setText(
                            "-" + ShopUtils.getFormattedAmount(
                                price.price
                                    .currencySymbol, price.price.amount, true
                            )
                        )
                        value.setTextColor(getColor(R.color.applied_promo_code_offer_color))
                        summaryDetailsContainer!!.addView(totalItemView)
                    } else {
                        totalItemView = getLayoutInflater().inflate(
                            R.layout.checkout_summary_details_item, null
                        )
                        val title: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_title)
                        val value: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_value)
                        title.setText(price.label)
                        value.setText(
                            "-" + ShopUtils.getFormattedAmount(
                                price.price
                                    .currencySymbol, price.price.amount, true
                            )
                        )
                        value.setTextColor(getColor(R.color.ism_offer_title))
                        summaryDetailsContainer!!.addView(totalItemView)
                    }
                }
            }
        }

        // A delivery row is added for click and collect, delivery option, dropship or order
        // confirmation. On confirmation the title comes from shippingDetails.shippingMethod, and
        // otherwise from getShippingMethod.
        if (isClickAndCollect || isDeliveryOption || getString(R.string.str_dropship)
                .equals(
                    CheckoutUtils.getShippingMethod(CheckoutLandingActivity.checkoutResponse), ignoreCase = true
                ) ||
            fromScreen.equals(getString(R.string.str_order_confirmation_name), ignoreCase = true)
        ) {
            // The delivery row title comes from shippingDetails.shippingMethod on confirmation and
            // from CheckoutUtils.getShippingMethod otherwise, each formatted by
            // formatDeliveryMethod.
            totalItemView = getLayoutInflater().inflate(
                R.layout.checkout_summary_details_item, null
            )
            val title: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_title)
            val value: TextView = totalItemView.findViewById<FontTextView>(R.id.tv_value)
            val shippingAmount = CheckoutLandingActivity.checkoutResponse!!.orderDetails.shippingDetails.shippingAmount
                .amount

            title.setText(
                if (fromScreen.equals(
                        getString(R.string.str_order_confirmation_name),
                        ignoreCase = true
                    )
                ) CheckoutUtils.formatDeliveryMethod(
                    this,
                    CheckoutLandingActivity.checkoutResponse!!.orderDetails.shippingDetails.shippingMethod
                )
                else CheckoutUtils.formatDeliveryMethod(
                    this,
                    CheckoutUtils.getShippingMethod(
                        CheckoutLandingActivity.checkoutResponse!!
                    )
                )
            )
            // Any amount above 0.0 is formatted with totalPrice's currency symbol. Zero or a
            // negative amount shows the free string.
            if (shippingAmount > 0.0) {
                value.setText(
                    ShopUtils.getFormattedAmount(
                        CheckoutLandingActivity.checkoutResponse!!.orderDetails.totalPrice
                            .currencySymbol, shippingAmount, false
                    )
                )
            } else {
                value.setText(R.string.str_free)
            }

            summaryDetailsContainer!!.addView(totalItemView)
        }

        // Stays empty when the response, its order details or its order items are null, in which
        // case the item-level loop below does nothing.
        var appliedPromotions: List<BasketOrderItem> = ArrayList<BasketOrderItem>()
        if (CheckoutLandingActivity.checkoutResponse != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails.orderItems != null) {
            appliedPromotions =
                CheckoutLandingActivity.checkoutResponse!!.orderDetails.orderItems
        }
        // The code to display when the applied code equals the code stored under the second
        // preference read below. The field then shows this value, not the server code.
        val temporaryMediaCode: String? =
            PreferenceStore.getString(this, "UNIQODO_ACTUALLY_OFFER_CODE", "")
        val uniqodoOfferCodePrefix: String? =
            PreferenceStore.getString(this, "UNIQODO_OFFER_CODE", "")
        // Configured code prefixes, comma separated, with trailing empty entries dropped. For
        // example, "AB,CD," becomes ["AB", "CD"]. The value must exist, or the !! throws.
        val offerCodeStarts =
            app.config2.ShopUtils.lookupString("Basket", "uniqodoCodeStarts")!!.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray<String>()
        // Read before the flag is cleared further down, so the "applied" message is shown only on
        // the first refresh after the flag was set.
        val isOfferCodeApplied: Boolean =
            PreferenceStore.getBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", false)
        // The code found in the promotions. It is passed to the apply/remove click handler and
        // stays empty when no MediaCode promotion exists.
        var offerCodeApplied = ""
        // Set once an item-level MediaCode promotion is found. It ends the outer loop and stops
        // the reset branch further down.
        var removePreviousOfferCode = false
        // Scans order items in order and stops at the first item whose item-level promotions
        // include a "MediaCode" type (any case). That promotion's code drives the field's applied
        // state.
        for (i in appliedPromotions.indices) {
            if (appliedPromotions.get(i).orderItemLevelAppliedPromotions != null &&
                !appliedPromotions.get(i).orderItemLevelAppliedPromotions.isEmpty()
            ) {
                for (j in appliedPromotions.get(i).orderItemLevelAppliedPromotions.indices) {
                    if (appliedPromotions.get(i).orderItemLevelAppliedPromotions.get(j).type.equals(
                            "MediaCode", ignoreCase = true
                        )
                    ) {
                        offerCodeEditText!!.setBackground(getDrawable(R.drawable.bg_green_round_corner))
                        offerCodeMessage!!.setText(getString(R.string.basket_offer_code_applied))
                        offerCodeMessage!!.setTextColor(getColor(R.color.applied_promo_code_offer_color))
                        offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_offer_applied,
                            0
                        )
                        applyOfferCodeText!!.setText(getString(R.string.basket_offer_code_remove))
                        offerCodeApplied =
                            appliedPromotions.get(i).orderItemLevelAppliedPromotions.get(j).code
                        // A code different from the stored one (case-insensitive) is shown as it
                        // is. A matching code is shown as temporaryMediaCode and always saved with
                        // the prefix flag set to true.
                        if (!offerCodeApplied.equals(uniqodoOfferCodePrefix, ignoreCase = true)
                        ) {
                            offerCodeEditText!!.setText(offerCodeApplied)
                            var offerIsFromUniqodo = false
                            // The code is saved with the flag only when it starts with one of the
                            // configured prefixes. For example, with prefixes ["AB", "CD"],
                            // "CD123" is saved as ("CD123", true) and "XY9" clears the saved code
                            // with ("", false).
                            for (prefix in offerCodeStarts) {
                                if (!TextUtils.isEmpty(offerCodeApplied) && offerCodeApplied.startsWith(
                                        prefix
                                    )
                                ) {
                                    offerIsFromUniqodo = true
                                    break
                                }
                            }
                            if (offerIsFromUniqodo) {
                                saveOfferCode(offerCodeApplied, true)
                            } else {
                                saveOfferCode("", false)
                            }
                            removePreviousOfferCode = true
                        } else {
                            offerCodeEditText!!.setText(temporaryMediaCode)
                            saveOfferCode(offerCodeApplied, true)
                            removePreviousOfferCode = true
                        }
                        // An applied code is locked. The user cannot edit it until it is removed,
                        // after which the reset paths enable the field again.
                        offerCodeEditText!!.setEnabled(false)
                        offerCodeMessage!!.setVisibility(if (isOfferCodeApplied) View.VISIBLE else View.GONE)
                        // Only the first MediaCode promotion of this item is used.
                        break
                    }
                }
            }
            // Stops scanning further items once a code has been applied, so later items cannot
            // override it.
            if (removePreviousOfferCode) {
                break
            }
            // Reached only when the last item is checked and no code was found. The field is reset
            // to its empty, editable "apply" state, and the saved code is cleared.
            if (i == appliedPromotions.size - 1) {
                offerCodeEditText!!.setBackground(getDrawable(
                    R.drawable.bg_grey_rectangle
                ))
                offerCodeMessage!!.setTextColor(getColor(
                    R.color.tab_content_text_color
                ))
                offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                offerCodeEditText!!.setOnTouchListener(null)
                applyOfferCodeText!!.setText(getString(R.string.basket_offer_code_apply))
                offerCodeEditText!!.setText("")
                offerCodeEditText!!.setEnabled(true)
                offerCodeMessage!!.setVisibility(View.GONE)
                saveOfferCode("", false)
            }
        }
        // Repeats the same handling for order-level promotions. This runs even when an item-level
        // code was found, so an order-level MediaCode code replaces what the field shows.
        var orderLevelOfferApplied = false
        for (i in 0 until CheckoutLandingActivity.checkoutResponse!!.orderDetails
            .orderLevelAppliedPromotions.size) {
            if (CheckoutLandingActivity.checkoutResponse!!.orderDetails
                    .orderLevelAppliedPromotions.get(i).type.equals(
                        "MediaCode", ignoreCase = true
                    )
            ) {
                offerCodeEditText!!.setBackground(getDrawable(
                    R.drawable.bg_green_round_corner
                ))
                offerCodeMessage!!.setText(getString(R.string.basket_offer_code_applied))
                offerCodeMessage!!.setTextColor(getColor(
                    R.color.applied_promo_code_offer_color
                ))
                offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_offer_applied,
                    0
                )
                applyOfferCodeText!!.setText(getString(R.string.basket_offer_code_remove))
                offerCodeApplied = CheckoutLandingActivity.checkoutResponse!!.orderDetails
                    .orderLevelAppliedPromotions.get(i).code
                // Uses the same stored-code and prefix rules as the item-level branch, but without
                // touching removePreviousOfferCode.
                if (!offerCodeApplied.equals(uniqodoOfferCodePrefix, ignoreCase = true)) {
                    offerCodeEditText!!.setText(offerCodeApplied)
                    var offerIsFromUniqodo = false
                    for (uniqodoCodeStart in offerCodeStarts) {
                        if (!TextUtils.isEmpty(
                                offerCodeApplied
                            ) && offerCodeApplied.startsWith(uniqodoCodeStart)
                        ) {
                            offerIsFromUniqodo = true
                            break
                        }
                    }
                    if (offerIsFromUniqodo) {
                        saveOfferCode(offerCodeApplied, true)
                    } else {
                        saveOfferCode("", false)
                    }
                } else {
                    offerCodeEditText!!.setText(temporaryMediaCode)
                    saveOfferCode(offerCodeApplied, true)
                }
                offerCodeEditText!!.setEnabled(false)
                offerCodeMessage!!.setVisibility(if (isOfferCodeApplied) View.VISIBLE else View.GONE)
                orderLevelOfferApplied = true
                break
            }
        }
        // With no MediaCode promotion at either level, the field returns to the apply state. Once
        // a code has been shown, the applied flag is cleared instead.
        if (!orderLevelOfferApplied && !removePreviousOfferCode) {
            offerCodeEditText!!.setBackground(getDrawable(
                R.drawable.bg_grey_rectangle
            ))
            offerCodeMessage!!.setTextColor(getColor(
                R.color.tab_content_text_color
            ))
            offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            applyOfferCodeText!!.setText(getString(R.string.basket_offer_code_apply))
            offerCodeEditText!!.setText("")
            offerCodeEditText!!.setEnabled(true)
            offerCodeMessage!!.setVisibility(View.GONE)
            saveOfferCode("", false)
        } else {
            // The applied offer code has been shown, so clear the applied flag.
            PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", false)
        }

        // A pending "removed" flag takes priority over everything above. It shows the removed
        // message in the applied colour, empties and enables the field, then clears both the flag
        // and the saved code.
        if (PreferenceStore.getBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", false)) {
            offerCodeMessage!!.setVisibility(View.VISIBLE)
            offerCodeMessage!!.setText(getString(R.string.basket_offer_code_removed))
            offerCodeMessage!!.setTextColor(getColor(
                R.color.applied_promo_code_offer_color
            ))
            offerCodeEditText!!.setBackground(getDrawable(
                R.drawable.bg_grey_rectangle
            ))
            offerCodeEditText!!.setText("")
            applyOfferCodeText!!.setText(getString(R.string.basket_offer_code_apply))
            offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            offerCodeEditText!!.setEnabled(true)
            PreferenceStore.putBoolean(this, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", false)
            saveOfferCode("", false)
        }

        // Rebound on each refresh. The integer selects the behaviour inside
        // OrderSummaryClickListener, and 0 is the one used for the toolbar in onCreate.
        editBasketText!!.setOnClickListener(
            OrderSummaryClickListener(
                this,
                1
            )
        )
        // offerCodeApplied is captured now, so the handler gets the code found in this refresh, or
        // an empty string when none was found.
        applyOfferCodeText!!.setOnClickListener(
            ClickHandler(
                2,
                this,
                offerCodeApplied
            )
        )

        // Gift card rows are added only when the response has multi-tender payments and at least
        // one of them has the gift card payment type (case-insensitive).
        if (CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails.size > 0) {
            var list: List<MultiTenderPaymentDetails?> = CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails

            list = list.stream()
                .filter { e: MultiTenderPaymentDetails? ->
                    PlaceToOrderPaymentMode.GIFTCARD.paymentType
                        .equals(
                            e!!.paymentType, ignoreCase = true
                        )
                }
                .collect(Collectors.toList<MultiTenderPaymentDetails>())

            // The list is filtered a second time from the response with the same test, so the
            // result is the same as the check above.
            if (!list.isEmpty()) {
                list = CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails

                list = list.stream()
                    .filter { e: MultiTenderPaymentDetails? ->
                        PlaceToOrderPaymentMode.GIFTCARD.paymentType
                            .equals(e!!.paymentType, ignoreCase = true)
                    }
                    .collect(Collectors.toList<MultiTenderPaymentDetails>())

                if (!list.isEmpty()) {
                    var paymentDetails: MultiTenderPaymentDetails?
                    for (i in CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails.indices) {
                        paymentDetails =
                            CheckoutLandingActivity.checkoutResponse!!.orderDetails.multiTenderPaymentDetails[i]

                        if (paymentDetails != null && paymentDetails.giftCardDetails != null && paymentDetails.giftCardDetails.paymentAmount != null && paymentDetails.giftCardDetails.paymentAmount != null && paymentDetails.giftCardDetails
                                .paymentAmount.amount != 0.0
                        ) {
                            totalItemView = getLayoutInflater().inflate(
                                R.layout.checkout_summary_details_item, null
                            )
                            val title: TextView =
                                totalItemView.findViewById<FontTextView>(R.id.tv_title)

                            val value: TextView =
                                totalItemView.findViewById<FontTextView>(R.id.tv_value)
                            // The card number is passed through CheckoutHelper.maskCardNumber
                            // before it is shown.
                            title.setText(
                                "Gift Card " +
                                        CheckoutHelper.maskCardNumber(paymentDetails.giftCardDetails.cardNumber)
                            )
                            // Shown as a negative amount in green, with the gift card amount's own
                            // currency symbol.
                            value.setText(
                                "-" + ShopUtils.getFormattedAmount(
                                    paymentDetails
                                        .giftCardDetails.paymentAmount
                                        .currencySymbol, paymentDetails.giftCardDetails
                                        .paymentAmount.amount, true
                                )
                            )
                            value.setTextColor(getColor(R.color.green))
                            summaryDetailsContainer!!.addView(totalItemView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the collect-from-store flags on the shared response, then returns to
     * CheckoutLandingActivity with "isAllDropshipItemsRemoved" set to true. The landing screen
     * sees updated order state without a reload.
     */
    fun navigateAfterDropshipRemoval() {
        CheckoutLandingActivity.checkoutResponse!!.orderDetails.setCfsEnabledOrder(false)
        CheckoutLandingActivity.checkoutResponse!!.orderDetails.shippingDetails.setCFS(false)
        val intent: Intent = Intent()
        intent.putExtra("isAllDropshipItemsRemoved", true)
        // Copies the intent that holds the extra, then sets the flags and the target component on
        // that copy.
        val homeIntent: Intent = Intent(intent)
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
        // CheckoutLandingActivity and delivers this intent to that instance, not a new one.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        homeIntent.setComponent(
            ComponentName(
                this,
                "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity"
            )
        )
        startActivity(homeIntent)
    }

    /**
     * Marks the order as being placed unless back navigation is skipped or the payment dialog is
     * showing. For example, false and false gives true, and either flag set to true gives false.
     */
    override fun onBackPressed() {
        CheckoutLandingActivity.isOrderPlacing =
            !(skipBackNavigation || CheckoutLandingActivity.isPaymentDialogShown)
        super.onBackPressed()
    }

    /**
     * Binds the views, reads the extras, selects one of four modes from fromScreen, sets up the
     * adapter and then calls updateSummary. updateSummary must come after adapter setup and after
     * any replacement of checkoutResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_summary)
        // Gives the toolbar's back button a spoken label and marks the screen title as a heading
        // for accessibility.
        toolbar.setNavigationContentDescription(getString(R.string.back))
        setAccessibilityLabel(
            getString(R.string.str_order_summary),
            getString(R.string.str_heading)
        )
        adCardGroup = findViewById<Group>(R.id.uiAdCardInformationViews)
        adCardGroup!!.setVisibility(View.GONE)
        productsRecyclerView = findViewById<RecyclerView>(R.id.rv_products)
        itemQuantity = findViewById<FontTextView>(R.id.item_quantity)
        itemTotalValue = findViewById<FontTextView>(R.id.item_total_value)
        editBasketText = findViewById<FontTextView>(R.id.txt_edit_basket)
        itemTotalValueDesc = findViewById<TextView>(R.id.item_total_value_desc)
        offerCodeEditText = findViewById<EditText>(R.id.edit_text_offer_code)
        offerCodeMessage = findViewById<TextView>(R.id.tv_offer_code_message)
        applyOfferCodeText = findViewById<TextView>(R.id.tv_apply_offer_code)
        telreZaLine = findViewById<FontTextView>(R.id.checkout_advantage_card_line)
        telreZaTitle = findViewById<FontTextView>(R.id.advantage_card_title)
        telreZaDescription = findViewById<FontTextView>(R.id.advantage_card_description)
        offerCodeContainer = findViewById<ConstraintLayout>(R.id.container_offer_code)
        deliveryAmountText = findViewById<FontTextView>(R.id.delivery_amount_text)
        standardSelectedText = findViewById<FontTextView>(R.id.standard_selected_text)
        checkoutSummaryLayout = findViewById<ConstraintLayout>(R.id.checkout_summary_layout)
        dropShipLayout = findViewById<ConstraintLayout>(R.id.drop_ship_layout)
        deliveryOptionLayout =
            findViewById<LinearLayout>(R.id.delivery_option_constraint_layout)
        standardDeliveryText = findViewById<FontTextView>(R.id.standard_delivery_text)
        errorLayoutView = findViewById<View>(R.id.error_layout_view)
        errorMessageText =
            errorLayoutView!!.findViewById<TextView>(R.id.tv_error_message)
        val notEarnAnyPointsText: TextView = findViewById<TextView>(R.id.tv_not_earn_any_points)
        val pointInfoIcon: ImageView = findViewById<ImageView>(R.id.img_point_info_circle)
        summaryDetailsContainer =
            findViewById<LinearLayout>(R.id.container_checkout_summary_details)

        val checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress
        val extras = getIntent().getExtras()
        // The timer is only taken when the extra is present. Otherwise btTimer stays null when it
        // is passed to AppUtils in onStart and onResume.
        if (getIntent().hasExtra("BTT_TIMER")) {
            btTimer = getIntent().getParcelableExtra<Timer?>("BTT_TIMER")
        }
        if (getIntent() != null && getIntent().hasExtra("selectedPaymentType")) {
            selectedPaymentType = getIntent().getStringExtra("selectedPaymentType")
        }
        // Throws if the intent has no extras at all. A missing "isFrom" key gives an empty string.
        fromScreen = extras!!.getString("isFrom", "")
        if (getIntent() != null && getIntent().hasExtra("isPaymentOptionSelected")) {
            isPaymentOptionSelected = extras.getBoolean("isPaymentOptionSelected", false)
        }
        // The order confirmation mode hides basket editing and offer code entry.
        if (fromScreen.equals(getString(R.string.str_order_confirmation_name), ignoreCase = true)
        ) {
            editBasketText!!.setVisibility(View.GONE)
            offerCodeContainer!!.setVisibility(View.GONE)
            if (getIntent() != null && getIntent().hasExtra("KEY_PlaceOrderResponse")) {
                // Replaces the shared response with the placed-order response from the intent and
                // rebuilds the analytics items from it. Without the extra, the existing shared
                // response is used.
                CheckoutLandingActivity.checkoutResponse = getIntent().getExtras()!!.getSerializable(
                    "KEY_PlaceOrderResponse"
                ) as CheckoutInitialiseResponse?
                CheckoutLandingActivity.buildAnalyticsItems(CheckoutLandingActivity.checkoutResponse, this)
            }
        } else if (getString(R.string.str_click_and_collect).equals(
                fromScreen,
                ignoreCase = true
            )
        ) {
            isClickAndCollect = true
        } else if (getString(R.string.str_delivery_option).equals(
                fromScreen,
                ignoreCase = true
            )
        ) {
            isDeliveryOption = true
        }

        // The integer selects the behaviour inside InputBorderFocusListener.
        offerCodeEditText!!.setOnFocusChangeListener(InputBorderFocusListener(this, 1))

        val layoutInflater = getLayoutInflater()

        // The adapter starts with an empty list. Each mode below fills it, and the default mode
        // leaves it empty when order items are null.
        val adapter = OrderSummaryAdapter()
        adapter.items = java.util.ArrayList<BasketOrderItem>()
        adapter.summaryActivity = this
        adapter.inflater = layoutInflater
        adapter.checkoutActivity = this
        summaryAdapter = adapter
        // Reset on every creation so that a value left by an earlier instance does not carry over.
        isDeliveryBySuppliers = false

        // The delivery by suppliers mode shows the valid items, the dropship panel, the date and
        // amount from the extras and the other service name. It hides offer code, edit basket and
        // the checkout summary.
        if (getString(R.string.str_delivery_by_suppliers)
                .equals(fromScreen, ignoreCase = true)
        ) {
            setTitle(R.string.str_delivery_by_suppliers_space)
            setAccessibilityLabel(
                getString(R.string.str_delivery_by_suppliers_space),
                getString(R.string.str_heading)
            )
            summaryAdapter!!.setItems(
                CheckoutUtils.filterValidItems(
                    CheckoutLandingActivity.checkoutResponse!!
                        .orderDetails.orderItems
                )
            )
            dropShipLayout!!.setVisibility(View.VISIBLE)
            // The date extra is HTML, so fromHtml renders its markup. The !! throws if the extra
            // is missing.
            standardSelectedText!!.setText(
                HtmlCompat.fromHtml(
                    getIntent().getExtras()!!.getString("deliveryOptionDate")!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            deliveryAmountText!!.setText(getIntent().getExtras()!!
                .getString("deliveryAmount"))
            standardDeliveryText!!.setText(
                CheckoutUtils.getOtherDeliveryServiceName(
                    CheckoutLandingActivity.checkoutResponse
                )
            )
            isDeliveryBySuppliers = true
            offerCodeContainer!!.setVisibility(View.GONE)
            editBasketText!!.setVisibility(View.GONE)
            checkoutSummaryLayout!!.setVisibility(View.GONE)
        } else if (getString(R.string.str_delivery_by_boots).equals(
                fromScreen,
                ignoreCase = true
            )
        ) {
            // The alternative delivery mode shows the items that pass ShopItemFilter(13), with
            // delivery shown as free. It hides the dropship panel, offer code, edit basket and
            // checkout summary.
            setTitle(R.string.str_delivery_by_boots_space)
            setAccessibilityLabel(
                getString(R.string.str_delivery_by_boots_space),
                getString(R.string.str_heading)
            )
            summaryAdapter!!.setItems(
                CheckoutLandingActivity.checkoutResponse!!
                    .orderDetails.orderItems.stream()
                    .filter(ShopItemFilter(13))
                    .collect(Collectors.toList())
            )
            deliveryAmountText!!.setText(
                getString(
                    R.string.basket_free
                )
            )
            standardSelectedText!!.setText(
                HtmlCompat.fromHtml(
                    Objects.requireNonNull<Bundle?>(getIntent().getExtras())
                        .getString("deliveryOptionDate")!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            dropShipLayout!!.setVisibility(View.GONE)
            offerCodeContainer!!.setVisibility(View.GONE)
            editBasketText!!.setVisibility(View.GONE)
            checkoutSummaryLayout!!.setVisibility(View.GONE)
            standardDeliveryText!!.setText(getString(R.string.delivered_by_boots))
        } else {
            // The default mode hides both delivery panels. It shows all order items only when the
            // response, details and item list are all non-null.
            deliveryOptionLayout!!.setVisibility(View.GONE)
            dropShipLayout!!.setVisibility(View.GONE)
            if (CheckoutLandingActivity.checkoutResponse != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails != null && CheckoutLandingActivity.checkoutResponse!!.orderDetails.orderItems != null
            ) {
                summaryAdapter!!.setItems(CheckoutLandingActivity.checkoutResponse!!.orderDetails.orderItems)
            }
        }
        productsRecyclerView!!.setLayoutManager(
            LinearLayoutManager(getApplicationContext())
        )
        productsRecyclerView!!.setAdapter(summaryAdapter)
        // Runs after the adapter is attached and every field is set, because it reads those fields
        // and the chosen mode flags.
        updateSummary()

        // The integer selects the toolbar behaviour inside OrderSummaryClickListener.
        toolbar.setNavigationOnClickListener(
            OrderSummaryClickListener(
                this,
                0
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Closes btTimer each time the screen resumes.
        AppUtils.endTimer(btTimer)
        // On order confirmation, the checkout is tracked with the stored "orderId" and the
        // selected payment type. On every other screen, only a page view with the basket landing
        // page id is tracked.
        if (fromScreen.equals(getString(R.string.str_order_confirmation_name), ignoreCase = true)
        ) {
            val omnitureChannelOrderConfirmation: String =
                getString(com.calberel.mobile.android.bootscommon.R.string.omnitureCheckoutOrderDetails)
            val orderId: String? = PreferenceStore.getString(this, "orderId")
            CheckoutAnalyticsUtils.getInstance()
            CheckoutAnalyticsUtils.trackBasketCheckout(
                this,
                CheckoutLandingActivity.checkoutResponse,
                omnitureChannelOrderConfirmation,
                orderId,
                selectedPaymentType
            )
        } else {
            val channel: String = getString(com.calberel.mobile.android.bootscommon.R.string.omnitureBasketLanding)
            val layer: PageDataLayer = PageDataLayer()
            layer.setPage_id(channel)
            CheckoutAnalyticsUtils.getInstance()
            CheckoutAnalyticsUtils.trackPage(this, layer, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks btTimer as interactive once the screen is started.
        AppUtils.markTimerInteractive(btTimer)
    }

    /**
     * Does nothing unless the response, its details and its order id are all present. Otherwise it
     * shows a progress dialog and asks CheckoutService to remove every gift card from the order,
     * with sessionRenewListener as the callback.
     */
    fun trackOrderStatus() {
        if ((CheckoutLandingActivity.checkoutResponse != null) && (CheckoutLandingActivity.checkoutResponse!!.orderDetails != null) && (CheckoutLandingActivity.checkoutResponse!!.orderDetails
                .orderId != null)
        ) {
            // Dismissing first keeps a second dialog from stacking on one already shown.
            dismissProgress()
            progressHelper.showDialog(this)
            // The order id is converted to Int before it is passed to removeAllGiftCards.
            val orderId: Int = CheckoutLandingActivity.checkoutResponse!!.orderDetails.orderId.toInt()
            CheckoutService.removeAllGiftCards(this, sessionRenewListener, orderId)
        }
    }

    /**
     * Stores the prefix flag and the code together. Callers pass ("", false) to clear the saved
     * code and (code, true) when the code matched a configured prefix or the stored code.
     */
    fun saveOfferCode(offerCodeApplied: String?, isOfferCodeFromUniqodo: Boolean) {
        PreferenceStore.putBoolean(
            this,
            "IS_UNIQODO_LOCAL_STORAGE", isOfferCodeFromUniqodo
        )
        PreferenceStore.putString(
            this, "UNIQODO_OFFER_MEDIA_CODE",
            offerCodeApplied
        )
    }
}
