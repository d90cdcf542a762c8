/*
 * Routes the result of a checkout network call back to the screen that made it. The constructor's
 * kind picks which activity class the target is cast to and which branch of onSuccess or onError
 * runs. Most success branches dismiss the progress dialog, stop a timer, copy parts of the
 * returned response into the shared checkout response held through CheckoutLandingActivity's
 * static accessors, set shared flags, then open or return to the landing screen and finish the
 * target. Error branches usually submit the timer, report the failure, and either send the user to
 * the basket on 401 or show an inline error that is focused and announced for accessibility. The
 * kind must match the target's real class, or the first cast in a branch throws.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.calberel.android.framework.ui.BaseActivity
import callback.BasketCallback
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel
import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.CountryResponse
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutTrackingData
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.google.gson.Gson
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import appcontext.AppContextHolder as ContextProvider
import app.navigation2.AppUtils
import app.common2.AppHelper
import app.basket4.CheckoutService
import java.io.Serializable
import java.nio.file.NotDirectoryException
import java.nio.file.NotLinkException
import java.nio.file.ProviderMismatchException
import java.nio.file.ProviderNotFoundException

/**
 * Holds no state beyond target and kind, so one instance serves exactly one screen and one request
 * type. In onSuccess and onError, kinds 0 to 3 and 5 to 10 have their own branches. Every other
 * value, including 4, reaches the else branch, which casts the target to
 * SelectCardDetailsActivity.
 */
class CheckoutResultCallback(val target: BaseActivity, val kind: Int) : BasketCallback, StoreSelectionListener {

    /** Kind 4 (the click-and-collect store list): a tapped store opens its details screen. */
    override fun onStoreItemSelected(stores: ArrayList<StoreModel>, position: Int) {
        (target as ClickAndCollectStoreListMapActivity).openStoreDetails(stores[position])
    }

    /**
     * Each branch casts result to the type its request returns. Branches that cast with a nullable
     * type (0, 1, 3, 5, 6, 10) accept a null result. Branches 2, 7, 8, 9 and else cast to a
     * non-null type, so a null result throws at the cast.
     */
    override fun onSuccess(result: Serializable?) {
        when (kind) {
            0 -> {
                // Kind 0, billing address saved: the saved-address list and the stored billing
                // address are synced with the server's copy, then the landing screen is
                // relaunched.
                val response = result as CheckoutInitialiseResponse?
                val activity = target as BillingAddressActivity
                // The in-place update needs both the current billing address, to get the id to
                // look for, and the saved-address response, to get the list to search.
                if (CheckoutLandingActivity.getBillingAddress() != null && CheckoutLandingActivity.getSavedAddressResponse() != null) {
                    // Finds the saved entry whose id equals the current billing address id. If no
                    // entry matches, find returns null and the three setters below are skipped.
                    // Example: the current billing id is A1 and the server returns B7, so the
                    // entry with id A1 takes id B7 along with the new address and nickname.
                    val defaultAddress = CheckoutLandingActivity.getSavedAddressResponse().getOrderAddresses()?.find {
                        it.addressId == CheckoutLandingActivity.getBillingAddress().addressId
                    }
                    defaultAddress?.setAddressId(response?.orderDetails?.billingDetails?.address?.addressId)
                    defaultAddress?.setAddress(response?.orderDetails?.billingDetails?.address?.address)
                    defaultAddress?.setNickName(response?.orderDetails?.billingDetails?.address?.addressNickname)
                }
                // This must run after the lookup above, which compares against the old billing
                // address id. Storing the new address first would make the search look for the
                // server's new id, and the old entry would no longer match.
                CheckoutLandingActivity.setBillingAddress(response?.orderDetails?.billingDetails?.address)
                // Assumes getCheckoutResponse is already populated. Only billingDetails is
                // replaced, and the other order details are kept.
                CheckoutLandingActivity.getCheckoutResponse().orderDetails.billingDetails = response?.orderDetails?.billingDetails
                (activity.helperLazy.value as DialogManager).dismissDialog()
                // Ends the screen's timer on success. The error path for kind 0 submits the same
                // timer instead.
                AppUtils.endTimer(activity.bttTimerFallback)
                CheckoutLandingActivity.setCheckoutInProgress(true)
                val intent = Intent()
                // The extra is named isCollectionDateSelected but carries isBillingAddressChosen.
                // The landing screen reads it under this key.
                intent.putExtra("isCollectionDateSelected", CheckoutLandingActivity.isBillingAddressChosen())
                intent.putExtra("billing_address", response?.orderDetails?.billingDetails?.address)
                // The landing screen is launched with the new billing address as an extra, and
                // this screen is finished immediately afterwards.
                LaunchIntentManager.launchCheckoutLandingNewTask(activity, intent)
                activity.finish()
            }
            1 -> {
                // Kind 1, delivery option chosen: the new order details and options are merged
                // into the shared response, and the pending labels for the landing screen are
                // built.
                val response = result as CheckoutInitialiseResponse?
                val activity = target as CheckoutDeliveryOptionActivity
                // Dismissed before the null check, so the dialog closes even when the response is
                // null. In that case nothing else runs and the activity stays open.
                DialogManager.instance.dismissDialog()
                if (response != null) {
                    // If the stored checkout response still carries a delivery-date-invalid
                    // message, its messages are cleared and the cleared response is passed to
                    // mergeInitialiseResponse. The same step appears in kinds 3 and 6.
                    if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(CheckoutLandingActivity.getCheckoutResponse())) {
                        CheckoutLandingActivity.getCheckoutResponse().messages.clear()
                        CheckoutLandingActivity.mergeInitialiseResponse(CheckoutLandingActivity.getCheckoutResponse())
                    }
                    // Only parts present in the response overwrite the shared copy, so a response
                    // without orderDetails or deliveryOptions keeps the previous values.
                    if (response.orderDetails != null)
                        CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                    if (response.deliveryOptions != null)
                        CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions
                    // Runs after the merge, so the tracking maps are built from the updated shared
                    // response.
                    CheckoutTrackingData.populateTrackingMaps(CheckoutLandingActivity.getCheckoutResponse())
                    if (response.deliveryOptions != null && response.deliveryOptions.deliveryOptions != null) {
                        for (option in response.deliveryOptions.deliveryOptions) {
                            // Matches by substring, not equality, so every option whose service
                            // name contains the selected type matches. If several match, each
                            // overwrites the pending labels, and the last match wins.
                            if (option.serviceName.contains(CheckoutDeliveryOptionActivity.selectedDeliveryType)) {
                                var labelP: String = CheckoutUtils.getDeliveryDateMessage(activity, option.serviceName, true)
                                // Takes the first delivery date of the matching option, so each
                                // matching option must have at least one date. Otherwise the index
                                // throws.
                                val date: String = CheckoutUtils.stripLeadingZero(option.deliveryDates[0].dateOfTheMonth)
                                // The label is HTML: the delivery-date message followed by the
                                // formatted first date, wrapped in a font tag that uses the green
                                // colour resource.
                                labelP += " <font color=\"" + activity.getColor(R.color.green) + "\">" + CheckoutUtils.formatOrdinalLabel(option.deliveryDates[0].dayOfWeek, date, option.deliveryDates[0].month) + "</font>"
                                CheckoutDeliveryOptionActivity.pendingOptionLabel = labelP
                                // A positive charge is written as the currency symbol plus the
                                // amount with two decimals in the shop locale. For example, symbol
                                // £ and amount 3.5 give £3.50. A charge of zero or less uses the
                                // localised free string.
                                if (option.getDeliveryCharge().getAmount() > 0.0) {
                                    CheckoutDeliveryOptionActivity.pendingSlotLabel = "" + option.getDeliveryCharge().currencySymbol + String.format(ShopUtils.getLocale(), "%.2f", option.getDeliveryCharge().getAmount())
                                } else {
                                    CheckoutDeliveryOptionActivity.pendingSlotLabel = activity.getString(R.string.str_free)
                                }
                                // The option label, not an address id, is what gets stored through
                                // setSelectedAddressId. The landing screen reads it back from
                                // there.
                                CheckoutLandingActivity.setSelectedAddressId(CheckoutDeliveryOptionActivity.pendingOptionLabel)
                                CheckoutLandingActivity.setDeliveryOptionSelected(true)
                                CheckoutDeliveryOptionActivity.pendingNoteLabel = option.serviceName
                            }
                        }
                    }
                    // Set whether or not any option matched, as long as the response was non-null.
                    CheckoutLandingActivity.setCheckoutInProgress(true)
                    // The address-saved flag is raised only when a payment option was already
                    // chosen on this screen.
                    if (activity.isPaymentOptionSelected)
                        CheckoutLandingActivity.setAddressSaved(true)

                    AppUtils.endTimer(activity.secondaryTimer)
                    // Loading is cleared just before finishing, so the landing screen this
                    // activity returns to is no longer shown as loading.
                    CheckoutLandingActivity.setCheckoutLoading(false)
                    activity.finish()
                }

            }
            2 -> {
                // Kind 2, click-and-collect date chosen. The cast is non-null, and the code below
                // indexes deliveryOptions[0] without checks, so the response must contain at least
                // one delivery option.
                val response = result as CheckoutInitialiseResponse
                val activity = target as ClickAndCollectDateSelectionActivity
                AppUtils.endTimer(activity.secondaryTimer)

                val allVariableSet = HashMap<String, String>()
                // Tracks the date selection as checkout step 4. Kind 6 sends the same event with
                // the same step.
                allVariableSet["checkout_step"] = "4"
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "checkout_delivery_date_selected", allVariableSet)

                DialogManager.instance.dismissDialog()

                // Unlike kind 1, both fields are overwritten unconditionally, even when null.
                CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions

                CheckoutTrackingData.populateTrackingMaps(CheckoutLandingActivity.getCheckoutResponse())
                val intent = Intent()
                // Built by string concatenation, so a null cutOffMessage or selectedDateText
                // becomes the literal text null inside the label.
                var labelP = response.deliveryOptions.deliveryOptions[0].cutOffMessage + " <font color=\"" + activity.getColor(R.color.green) + "\">" + ClickAndCollectDateSelectionActivity.selectedDateText + "</font>"
                // Any label containing null, including one produced by a null part above, is left
                // off the intent, and the landing screen receives no cut-off message.
                if (!labelP.contains("null"))
                    intent.putExtra("deliveryCutOffMessageAndDate", labelP)

                // The slot label joins the currency symbol and the raw amount without the
                // two-decimal formatting used in kind 1.
                CheckoutDeliveryOptionActivity.pendingSlotLabel = response.deliveryOptions.deliveryOptions[0].deliveryCharge.currencySymbol + response.deliveryOptions.deliveryOptions[0].deliveryCharge.amount
                CheckoutDeliveryOptionActivity.pendingNoteLabel = response.deliveryOptions.deliveryOptions[0].serviceName
                CheckoutLandingActivity.setCheckoutInProgress(true)
                intent.putExtra("isCollectionDateSelected", true)
                intent.putExtra("deliveryStandardValue", response.deliveryOptions.deliveryOptions[0].serviceName)
                intent.putExtra("deliveryAmount", response.deliveryOptions.deliveryOptions[0].deliveryCharge.currencySymbol + response.deliveryOptions.deliveryOptions[0].deliveryCharge.amount)
                // The payment method is forwarded and the delivery-date-changed flag is set only
                // when this screen holds a payment method.
                activity.paymentMethod?.let { intent.putExtra("SelectedPaymentMethod", it); CheckoutLandingActivity.setDeliveryDateChanged(true) }
                // The intent is copied and given CLEAR_TOP and SINGLE_TOP. An existing
                // CheckoutLandingActivity in the task is brought to the front, with the activities
                // above it cleared, and receives the intent as a new intent instead of being
                // recreated.
                val newIntent = Intent(intent)
                newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                newIntent.component = ComponentName(activity, CheckoutLandingActivity::class.java)
                activity.startActivity(newIntent)

                // Loading is cleared only after the landing screen has been started.
                CheckoutLandingActivity.setCheckoutLoading(false)
                activity.finish()
            }
            3 -> {
                // Kind 3, collection store confirmed: the chosen store is saved locally and the
                // order details are updated before this screen finishes.
                val response = result as CheckoutInitialiseResponse?
                val activity = target as ClickAndCollectFormStoreActivity
                val allVariableSet = HashMap<String, String>()
                // The page id comes from a string resource in a different R class than the rest of
                // this file.
                allVariableSet["page_id"] = activity.getString(com.calberel.mobile.android.bootscommon.R.string.omniturePageCustomerDetails)
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "checkout_confirm_customer_details", allVariableSet)

                AppUtils.endTimer(activity.pageTimer)
                activity.appHelper.dismissDialog()
                // Re-enables the save button on success. The kind 3 error path disables it.
                activity.enableSaveButton()

                // When the IS_ROI_BUILD boolean resource is true, the delivery option is marked as
                // selected right away.
                if (ContextProvider.applicationContext.resources.getBoolean(R.bool.IS_ROI_BUILD)) {
                    CheckoutLandingActivity.setDeliveryOptionSelected(true)
                }
                if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(CheckoutLandingActivity.getCheckoutResponse())) {
                    CheckoutLandingActivity.getCheckoutResponse().messages.clear()
                    CheckoutLandingActivity.mergeInitialiseResponse(CheckoutLandingActivity.getCheckoutResponse())
                }
                // The store is persisted and the shared order details replaced only when the
                // response carries shipping details. Otherwise only the flags below are set.
                if (response != null && response.orderDetails != null && response.orderDetails.shippingDetails != null) {
                    CheckoutLandingActivity.setBillingAddressChosen(false)
                    val request = activity.buildAddAddressRequest()
                    // Requires that a store was chosen: a null store throws here.
                    val store = activity.store!!
                    // The add-address request is turned into JSON and read back as
                    // LocalStoreInformationModel, so fields with matching JSON names carry over.
                    // The store, order id and coordinates are then set directly.
                    val model = Gson().fromJson(request.toJson(), LocalStoreInformationModel::class.java)
                    model.storeModel = store
                    model.orderId = activity.orderId
                    // A missing location yields a null coordinate, which is passed through
                    // NullSafeUtils.doubleOrZero before storing.
                    model.sourceLongitude = NullSafeUtils.doubleOrZero(activity.latLng?.longitude)
                    model.sourceLatitude = NullSafeUtils.doubleOrZero(activity.latLng?.latitude)
                    // A new one-element list is written under the key each time, so the stored
                    // JSON holds only the store from this call.
                    val lastAddedStoreList = ArrayList<LocalStoreInformationModel>()
                    lastAddedStoreList.add(model)
                    PreferenceStore.putString(activity, "Key.Local.Store.Information", Gson().toJson(lastAddedStoreList))
                    CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                    if (response.deliveryOptions != null)
                        CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions
                }

                // These two flags are set even when the response is null or lacks shipping
                // details. The payment background flag is reset to false.
                CheckoutLandingActivity.setCheckoutInProgress(true)
                PreferenceStore.putBoolean(activity, "IS_APP_IN_BACKGROUND_DURING_PAYMENT", false)
                activity.finish()
            }
            5 -> {
                // Kind 5, country list loaded: the home country is moved to the top, and the list
                // is handed to the adapter and announced.
                val response = result as CountryResponse?
                val activity = target as CountrySelectionActivity

                activity.sessionHelper.dismissDialog()
                if (response != null) {
                    // The home country code is IE when IS_ROI_BUILD is true and GB otherwise.
                    val countryName = (if (ContextProvider.applicationContext.resources.getBoolean(R.bool.IS_ROI_BUILD)) "IE" else "GB")
                    // indexOfFirst returns -1 when the code is absent, and getOrNull(-1) returns
                    // null, so the list is left unchanged. Example: [FR, GB, US] with GB at index
                    // 1 becomes [GB, FR, US].
                    response.countriesData?.indexOfFirst { it.code == countryName }?.let { index ->
                        response.countriesData?.getOrNull(index)?.let {
                            // Move the found item to the top
                            response.countriesData?.removeAt(index)
                            response.countriesData?.add(0, it)
                        }
                    }
                    // The adapter receives the reordered list, which can be null when the response
                    // has no country data.
                    activity.countryAdapter.updateData(response.countriesData)
                    if (response.countriesData != null && response.countriesData!!.isNotEmpty()) {
                        val count: Int = response.countriesData!!.size
                        // The announced text is the result-count string with the count appended,
                        // for example the string followed by 3 for three countries. Nothing is
                        // announced for an empty or null list.
                        activity.searchCountryAutoComplete.announceForAccessibility(activity.getString(R.string.auto_complete_result_count_appeared) + count)
                    }
                }
            }
            6 -> {
                // Kind 6, named-day delivery date chosen: the shared response is updated, and the
                // landing screen is opened for each named-day option.
                val response = result as CheckoutInitialiseResponse?
                val activity = target as DeliveryDateSelectionActivity
                val allVariableSet = HashMap<String, String>()
                allVariableSet["checkout_step"] = "4"
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "checkout_delivery_date_selected", allVariableSet)

                DialogManager.instance.dismissDialog()
                // A null response only tracks the event and dismisses the dialog. The timer keeps
                // running and the activity stays open.
                if (response != null) {
                    if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(CheckoutLandingActivity.getCheckoutResponse())) {
                        CheckoutLandingActivity.getCheckoutResponse().messages.clear()
                        CheckoutLandingActivity.mergeInitialiseResponse(CheckoutLandingActivity.getCheckoutResponse())
                    }
                    AppUtils.endTimer(activity.bttTimer)
                    CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                    CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions

                    CheckoutTrackingData.populateTrackingMaps(CheckoutLandingActivity.getCheckoutResponse())
                    // Iterates deliveryOptions without a null check, so a non-null response must
                    // contain a delivery options list.
                    for (value in response.deliveryOptions.deliveryOptions) {
                        // Only options whose service name equals the named-day string resource,
                        // ignoring case, are handled.
                        if (activity.getString(R.string.named_day_delivery).equals(value.serviceName, ignoreCase = true)) {
                            var labelP: String = CheckoutUtils.getDeliveryDateMessage(activity, value.serviceName, true)
                            // The label ends with the screen's selected delivery time in green, in
                            // place of the first date used by kind 1.
                            labelP += " <font color=\"" + activity.getColor(R.color.green) + "\">" + activity.selectedDeliveryTime + "</font>"
                            CheckoutLandingActivity.setSelectedAddressId(labelP)
                            // The slot label is the symbol plus the raw amount, while
                            // deliveryAmount below is formatted separately and used only for the
                            // intent.
                            CheckoutDeliveryOptionActivity.pendingSlotLabel = value.getDeliveryCharge().getCurrencySymbol() + value.getDeliveryCharge().getAmount()
                            CheckoutDeliveryOptionActivity.pendingNoteLabel = value.serviceName
                            val deliveryAmount: String
                            // A positive charge is formatted to two decimals in the shop locale,
                            // so 4 becomes 4.00 after the symbol. Zero or less uses the free
                            // string.
                            if (value.getDeliveryCharge().getAmount() > 0.0) {
                                deliveryAmount = "" + value.getDeliveryCharge().getCurrencySymbol() +
                                        String.format(ShopUtils.getLocale(), "%.2f", value.getDeliveryCharge().getAmount())
                            } else {
                                deliveryAmount = activity.getString(R.string.str_free)
                            }

                            CheckoutLandingActivity.setCheckoutInProgress(true)
                            // The landing screen is started inside the loop, so it is started once
                            // for each matching option and none at all if nothing matches.
                            val intent = Intent()
                            intent.putExtra("deliveryStandardValue", value.serviceName)
                            intent.putExtra("deliveryCutOffMessageAndDate", labelP)
                            intent.putExtra("deliveryAmount", deliveryAmount)
                            activity.paymentMethod?.let { intent.putExtra("SelectedPaymentMethod", it) }
                            val newIntent = Intent(intent)
                            newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            newIntent.component = ComponentName(activity, CheckoutLandingActivity::class.java)
                            activity.startActivity(newIntent)
                        }
                    }
                    // The address-saved flag depends only on whether this screen holds a payment
                    // method, not on whether an option matched.
                    if (activity.paymentMethod != null)
                        CheckoutLandingActivity.setAddressSaved(true)

                    CheckoutLandingActivity.setCheckoutLoading(false)
                    activity.finish()
                }
            }
            7 -> {
                // Kind 7, delivery address saved. A response that arrives through onSuccess can
                // still carry an error status, so the status is checked before the success
                // handling.
                val response = result as CheckoutInitialiseResponse
                val activity = target as DeliveryToActivity
                activity.appHelper.dismissDialog()
                // The confirm-customer-details event is sent with no extra variables, before the
                // status is checked.
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "checkout_confirm_customer_details", null)

                val errorCodes = listOf(500, 501, 502, 503, 504)
                val errorMessages = hashMapOf(
                    500 to "Sorry, we are experiencing technical issues. Please try again later.",
                    501 to "Sorry, we are experiencing technical issues. Please try again later.",
                    502 to "Sorry, we are experiencing technical issues. Please try again later.",
                    503 to "Sorry, we are experiencing technical issues. Please try again later.",
                    504 to "Sorry, we are experiencing technical issues. Please try again later.",
                    403 to "Sorry, we are experiencing technical issues. Please try again later."
                )
                val errorMessageMap = hashMapOf(
                    400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                )
                val status = response.status
                // A status of 0 is treated as unset. Any status from 400 to 599 is recorded
                // through recordExceptionWithKeys, with the serialized response and user context.
                // The NotDirectoryException is built just to carry the message.
                if (status != 0 && status in 400..599) {
                    val errorDetails = CheckoutService.buildFailureDetails(activity, Gson().toJson(response)).toString()
                    val exceptionMessage = "DeliveryToActivity -NATIVE_CHECKOUT_ADD_ADDRESS_ERROR - onFailure:  - " + errorDetails
                    AppHelper.recordExceptionWithKeys(NotDirectoryException(exceptionMessage), AppHelper.buildUserContextMap(activity))
                }

                // A 400 status is treated as a failed save: the timer is submitted and
                // handleResponseErrors shows the response's errors.
                if (response.status == 400) {
                    AppUtils.submitTimer(activity.secondaryTimer)
                    CheckoutErrorUtils().handleResponseErrors(activity, response, activity.saveButton, activity.noStoreListText, activity.deliveryLayout)
                    // When the screen was adding a new address, the failure text is also shown in
                    // a banner and inline. The inline text is focused and announced.
                    if (activity.isAddNewAddress) {
                        activity.unusedFlag = true
                        activity.deliveryLayout.visibility = View.VISIBLE
                        activity.showErrorBanner(activity.getString(R.string.str_api_delivery_save_address_failure_error))
                        val errorCodes1 = listOf(500, 501, 502, 503, 504)
                        val errorMessages1 = hashMapOf(
                            500 to "Sorry, we are experiencing technical issues. Please try again later.",
                            501 to "Sorry, we are experiencing technical issues. Please try again later.",
                            502 to "Sorry, we are experiencing technical issues. Please try again later.",
                            503 to "Sorry, we are experiencing technical issues. Please try again later.",
                            504 to "Sorry, we are experiencing technical issues. Please try again later.",
                            403 to "Sorry, we are experiencing technical issues. Please try again later."
                        )
                        val errorMessageMap1 = hashMapOf(
                            400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                        )
                        // Puts the same failure string into the inline text view, then moves focus
                        // and accessibility to it.
                        val errorText = activity.getString(R.string.str_api_delivery_save_address_failure_error)
                        activity.noStoreListText.text = errorText
                        activity.deliveryLayout.visibility = View.VISIBLE
                        activity.noStoreListText.requestFocus()
                        activity.noStoreListText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        activity.noStoreListText.announceForAccessibility(errorText)
                    }
                } else if (!CheckoutErrorUtils().handleResponseErrors(activity, response, activity.saveButton, activity.noStoreListText, activity.deliveryLayout)) {
                    AppUtils.endTimer(activity.secondaryTimer)
                    // Restores the save button's clickability and its filled background, and hides
                    // the error layout.
                    activity.saveButton.isClickable = true
                    activity.deliveryLayout.visibility = View.GONE
                    activity.saveButton.setBackgroundResource(R.drawable.bg_button_blue_filled)
                    // Only parts present in the response overwrite the shared copy.
                    if (response.orderDetails != null)
                        CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                    if (response.deliveryOptions != null)
                        CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions
                    CheckoutTrackingData.populateTrackingMaps(CheckoutLandingActivity.getCheckoutResponse())
                    // Every link of the chain is checked for null before the address id is copied.
                    // When orderDetails is non-null it has just been stored in the shared
                    // response, so the id read there is the one from this response.
                    if (response.orderDetails != null && response.orderDetails.shippingDetails != null && response.orderDetails.shippingDetails.shippingContactDetails != null && response.orderDetails.shippingDetails.shippingContactDetails.addressId != null) {
                        activity.addressId = CheckoutLandingActivity.getCheckoutResponse().orderDetails.shippingDetails.shippingContactDetails.addressId
                    }
                    val intent = Intent()
                    activity.selectedPaymentMethod?.let { intent.putExtra("SelectedPaymentMethod", it) }
                    intent.putExtra("edit_address", true)
                    // The landing screen opens with edit_address set. The selected-address label
                    // and delivery-charge label are cleared to null so the landing screen does not
                    // show the previous delivery choice.
                    LaunchIntentManager.launchCheckoutLandingNewTask(activity, intent)
                    CheckoutLandingActivity.setSelectedAddressId(null)
                    CheckoutLandingActivity.setDeliveryChargeLabel(null)
                    CheckoutLandingActivity.setCheckoutInProgress(true)
                    activity.finish()
                }
            }
            8 -> {
                // Kind 8, gift card added. As in kind 7, the success callback can carry an error
                // status.
                val response = result as CheckoutInitialiseResponse
                val activity = target as GiftCardAddActivity
                activity.appUtils.dismissDialog()
                val errorCodes = listOf(500, 501, 502, 503, 504)
                val errorMessages = hashMapOf(
                    500 to "Sorry, we are experiencing technical issues. Please try again later.",
                    501 to "Sorry, we are experiencing technical issues. Please try again later.",
                    502 to "Sorry, we are experiencing technical issues. Please try again later.",
                    503 to "Sorry, we are experiencing technical issues. Please try again later.",
                    504 to "Sorry, we are experiencing technical issues. Please try again later.",
                    403 to "Sorry, we are experiencing technical issues. Please try again later."
                )
                val errorMessageMap = hashMapOf(
                    400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                )
                val status = response.status
                // A status from 400 to 599 is reported as a gift-card error with the serialized
                // response.
                if (status != 0 && status in 400..599) {
                    AppHelper.reportCheckoutError(activity, "GiftCardAddActivity", "NATIVE_CHECKOUT_ADD_GIFT_CARD_ERROR", CheckoutService.buildFailureDetails(activity, Gson().toJson(response)).toString())
                    val responseJson = Gson().toJson(response)
                    // Status 12345 marks a body whose status could not be read
                    val errorModel: CheckoutBaseResponseModel = try {
                        val parsedModel = Gson().fromJson(responseJson, CheckoutBaseResponseModel::class.java)
                        if (parsedModel.status == 0) {
                            parsedModel.status = 12345
                        }
                        parsedModel
                    } catch (e: Exception) {
                        val fallbackModel = CheckoutBaseResponseModel()
                        fallbackModel.status = 12345
                        fallbackModel
                    }
                    // The screen's error handler is called with the response's status only when
                    // the re-parsed status is real. Example: status 404 survives the round trip,
                    // so the handler gets 404.
                    if (errorModel.status != 12345) {
                        activity.handleAddGiftCardError(response.status, Gson().toJson(response))
                    }
                } else {
                    // On success, only orderDetails in the shared response is replaced.
                    CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                    val intent = Intent()
                    intent.putExtra("checkout_gift_card_added", true)
                    // The entered card number and PIN go to the landing screen as intent extras.
                    // This screen is not finished here.
                    intent.putExtra("checkout_gift_card_number", activity.etCardNumber.text.toString())
                    intent.putExtra("checkout_gift_pin_code", activity.etPinCode.text.toString())
                    CheckoutLandingActivity.setCheckoutInProgress(true)
                    LaunchIntentManager.launchCheckoutLandingNewTask(activity, intent)
                    // The gift-card analytics flag is reset to false after the landing screen is
                    // launched.
                    CheckoutLandingActivity.setGiftCardAnalyticsSent(false)
                }
            }
            9 -> {
                // Kind 9, checkout initialised: the response is stored statically and summary
                // fields are filled in.
                val response = result as CheckoutInitialiseResponse
                val activity = target as InitialiseCheckoutActivity
                activity.checkoutHelper.dismissDialog()
                // The response is stored first because the next two lines read it back through the
                // static field.
                InitialiseCheckoutActivity.initialiseResponse = response
                // Walks billingDetails.address.contact.email without null checks, so each step
                // must be present or this throws.
                activity.emailText.text = response.orderDetails.billingDetails.address.contact.email.email
                activity.orderItemsText.text = InitialiseCheckoutActivity.initialiseResponse.orderDetails.orderItems.size.toString() + "items"
                // Shows the billing address street in the view named deliveryAddressText.
                activity.deliveryAddressText.text = InitialiseCheckoutActivity.initialiseResponse.orderDetails.billingDetails.address.address.street
            }
            10 -> {
                // Kind 10, saved address chosen. Whether the request succeeded is decided by
                // handleResponseErrors, not by which callback fired.
                val response = result as CheckoutInitialiseResponse?
                val activity = target as SavedAddressActivity
                // The error layout is hidden before the check, so an earlier error is cleared on
                // every response.
                activity.deliveryToLayout.visibility = View.GONE
                activity.appUtils.dismissDialog()
                // The !! throws when the response is null. A true result means errors were found:
                // the failure is recorded, and the adapter's addressId is cleared and the list
                // redrawn.
                if (CheckoutErrorUtils().handleResponseErrors(activity, response!!, activity.btnConfirm, activity.tvErrorTxt, activity.deliveryToLayout)) {
                    val errorDetails = CheckoutService.buildFailureDetails(activity, Gson().toJson(response)).toString()
                    val exceptionMessage = "${activity.TAG} -NATIVE_CHECKOUT_ADD_ADDRESS_ERROR - onFailure:  - $errorDetails"
                    AppHelper.recordExceptionWithKeys(NotLinkException(exceptionMessage), AppHelper.buildUserContextMap(activity))
                    activity.savedAddressAdapter?.addressId = ""
                    activity.savedAddressAdapter?.notifyDataSetChanged()
                } else {
                    CheckoutLandingActivity.setCheckoutInProgress(true)
                    // For a BILLING address, only the stored billing address changes. For any
                    // other type, orderDetails and deliveryOptions are overwritten
                    // unconditionally.
                    if (activity.addressType == "BILLING") {
                        CheckoutLandingActivity.setBillingAddress(response.orderDetails?.billingDetails?.address)
                        val intent = Intent()
                        // Uses the same extras as kind 0's success path, so the landing screen
                        // handles both billing updates the same way.
                        intent.putExtra("isCollectionDateSelected", CheckoutLandingActivity.isBillingAddressChosen())
                        intent.putExtra("billing_address", response.orderDetails?.billingDetails?.address)
                        LaunchIntentManager.launchCheckoutLandingNewTask(activity, intent)
                    } else {
                        CheckoutLandingActivity.getCheckoutResponse().orderDetails = response.orderDetails
                        CheckoutLandingActivity.getCheckoutResponse().deliveryOptions = response.deliveryOptions
                        val intent = Intent()
                        intent.putExtra("edit_address", true)
                        LaunchIntentManager.launchCheckoutLandingNewTask(activity, intent)
                    }
                    // The screen is finished only on the no-error path. After errors it stays open
                    // so the user can choose again.
                    activity.finish()
                }
            }

            else -> {
                // Payment setup branch, reached for every kind without its own branch. The result
                // must be a non-null PaymentSetupResponse.
                val response = result as PaymentSetupResponse
                response.checkoutId
                val checkoutId = response.checkoutId
                val activity = target as SelectCardDetailsActivity
                // The checkout id is stored on the activity before returnToLanding and
                // trackAddPaymentInfo are called.
                activity.checkoutId = checkoutId
                response.appBundleSignature
                activity.appUtils.dismissDialog()
                activity.returnToLanding()
                activity.trackAddPaymentInfo()

                val selectedCard = activity.selectedCard
                // The saved-card event is sent only when a card is selected and its payment brand
                // is not the add-a-new-card entry.
                if (selectedCard != null && selectedCard.paymentBrand != "Add a new card") {
                    CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "saved_payment_card_selected", null)
                }
            }
        }
    }

    /**
     * errorCode is the failure code and errorMessage the raw failure body. In most branches 401
     * sends the user back to the basket with the session-renewed extra. Branches 1, 2, 3 and 6
     * also treat code 0 as a timeout.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        when (kind) {
            0 -> {
                // Kind 0, the billing address save failed.
                val activity = target as BillingAddressActivity
                (activity.helperLazy.value as DialogManager).dismissDialog()
                AppUtils.submitTimer(activity.bttTimerFallback)
                // The report label says whether an existing saved address was being updated or a
                // new one added.
                val actionTaken: String = if (activity.isSavedAddress) {
                    activity.getString(R.string.str_update)
                } else {
                    activity.getString(R.string.str_new)
                }
                AppHelper.reportNativeCheckoutError(activity, activity.TAG, "NATIVE_CHECKOUT_ADD_ADDRESS_BILLING_ERROR - " + actionTaken, "onFailure: ", CheckoutService.buildFailureDetails(activity, errorMessage).toString())

                // On 401 the basket screen is started with the session-renewed extra, and no
                // inline error is shown.
                if (errorCode == 401) {
                    BillingAddressActivity.reportErrorMessage(activity, "error: banner", errorMessage)
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketNewTask(activity, intent)
                } else {
                    BillingAddressActivity.reportErrorMessage(activity, "error: message", errorMessage)
                    // For any other code, the save button is greyed out and made unclickable, and
                    // the error layout is shown.
                    activity.saveBtn.setBackgroundResource(R.drawable.bg_button_blue_filled_disabled)
                    activity.saveBtn.isClickable = false
                    activity.billingAddressErrorLayout.visibility = View.VISIBLE
                    val error = activity.getString(R.string.sorry_we_re_unable_to_save_your_address_please_try_editing_the_address)

                    // Error message analytics
                    val allVariableSet = HashMap<String, String>()
                    // The analytics event always includes the message type. The message text is
                    // added only when the string resource is non-empty. The same pattern repeats
                    // in kinds 3, 10 and the payment branch.
                    allVariableSet["message_type"] = "Banner"
                    if (!TextUtils.isEmpty(error)) {
                        allVariableSet["error_message"] = error
                    }
                    CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "error_message", allVariableSet)
                }
            }
            1 -> {
                // Kind 1, the delivery option request failed: the adapter shows its error option
                // and accessibility moves to the first row.
                val activity = target as CheckoutDeliveryOptionActivity
                DialogManager.instance.dismissDialog()
                AppUtils.submitTimer(activity.secondaryTimer)
                if (errorCode == 401) {
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketNewTask(activity, intent)
                } else {
                    activity.deliveryOptionAdapter.setShowErrorOption(true)
                    activity.deliveryOptionAdapter.notifyDataSetChanged()
                    // Assumes the list has at least one child view on screen. getChildAt(0)
                    // returns null otherwise.
                    activity.optionList.getChildAt(0).requestFocus()
                    activity.optionList.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    activity.optionList.getChildAt(0).announceForAccessibility("Sorry, we're experiencing technical issues. Please try again later.")

                    //Timeout event for analytics
                    if (errorCode == 0) {
                        // Code 0 is reported as a delivery-option timeout using CheckoutService's
                        // simple class name as the tag.
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService::class.java.simpleName, "NATIVE_CHECKOUT_ADD_DELIVERY_OPTION_TIMEOUT_ERROR", "Timeout: ", CheckoutService.buildFailureDetails(activity, errorMessage).toString())
                    }
                }
            }
            2 -> {
                // Kind 2, the collection date request failed: the date list scrolls to the top and
                // the adapter switches to its error state.
                val activity = target as ClickAndCollectDateSelectionActivity
                AppUtils.submitTimer(activity.secondaryTimer)
                DialogManager.instance.dismissDialog()
                if (errorCode == 401) {
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketNewTask(activity, intent)
                } else {
                    activity.dateList.scrollToPosition(0)
                    activity.dateAdapter.setError(true)
                    activity.dateAdapter.notifyDataSetChanged()

                    //Timeout event for analytics
                    if (errorCode == 0) {
                        // A timeout is reported through reportStoreLocatorError rather than
                        // reportNativeCheckoutError.
                        AppHelper.reportStoreLocatorError(activity, CheckoutService::class.java.simpleName, "NATIVE_CHECKOUT_PREFERRED_COLLECTION_DATE_TIMEOUT_ERROR", "onFailure: ", CheckoutService.buildFailureDetails(activity, errorMessage).toString())
                    }
                }
            }
            3 -> {
                // Kind 3, the store confirmation failed.
                val activity = target as ClickAndCollectFormStoreActivity
                AppUtils.submitTimer(activity.pageTimer)
                activity.appHelper.dismissDialog()
                if (errorCode == 401) {
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketNewTask(activity, intent)
                } else {
                    val string = activity.getString(R.string.str_error_technical_issues)

                    // Error message analytics
                    val allVariableSet = HashMap<String, String>()
                    allVariableSet["message_type"] = "Banner"
                    if (!TextUtils.isEmpty(string)) {
                        allVariableSet["error_message"] = string
                    }
                    CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "error_message", allVariableSet)
                    // The error layout, text view and save button are nullable here, and each call
                    // is skipped for a view that is null.
                    activity.errorLayout?.visibility = View.VISIBLE
                    activity.noStoreListView?.text = string
                    // The save button is disabled and greyed out until a later successful response
                    // re-enables it in onSuccess.
                    activity.saveButton?.setBackgroundResource(R.drawable.bg_button_blue_filled_disabled)
                    activity.saveButton?.isClickable = false
                    activity.noStoreListView?.requestFocus()
                    activity.noStoreListView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    activity.noStoreListView?.announceForAccessibility(string)

                    //Timeout event for analytics
                    if (errorCode == 0) {
                        AppHelper.reportStoreLocatorError(activity, CheckoutService::class.java.simpleName, "NATIVE_CHECKOUT_ADD_STORE_ADDRESS_TIMEOUT_ERROR", "onFailure: ", CheckoutService.buildFailureDetails(activity, errorMessage).toString())
                    }
                }
            }
            5 -> {
                // Kind 5 only dismisses the dialog, so the country list keeps whatever data it
                // had.
                val activity = target as CountrySelectionActivity
                activity.sessionHelper.dismissDialog()
            }
            6 -> {
                // Kind 6, the named-day date request failed: the adapter shows its header, the
                // list scrolls to the top and its first child is focused and announced.
                val activity = target as DeliveryDateSelectionActivity
                DialogManager.instance.dismissDialog()
                AppUtils.submitTimer(activity.bttTimer)
                if (errorCode == 401) {
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketNewTask(activity, intent)
                } else {
                    activity.dateAdapter.setHeaderVisible(true)
                    activity.recyclerView.smoothScrollToPosition(0)
                    activity.dateAdapter.notifyDataSetChanged()
                    // Like kind 1, this needs at least one child view on screen.
                    activity.recyclerView.getChildAt(0).requestFocus()
                    activity.recyclerView.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    activity.recyclerView.getChildAt(0).announceForAccessibility("Sorry, we're experiencing technical issues. Please try again later.")

                    //Timeout event for analytics
                    if (errorCode == 0) {
                        AppHelper.reportNativeCheckoutError(activity, "DeliveryDateSelectionActivity", "NATIVE_CHECKOUT_ADD_DELIVERY_OPTION_TIMEOUT_ERROR", "Timeout: ", CheckoutService.buildFailureDetails(activity, errorMessage).toString())
                    }
                }
            }
            7 -> {
                // Kind 7, the address save failed. The failure is always recorded first, then the
                // code decides between the bad-request path and the generic banner.
                val activity = target as DeliveryToActivity
                activity.appHelper.dismissDialog()
                AppUtils.submitTimer(activity.secondaryTimer)
                val actionTaken = "NATIVE_CHECKOUT_ADD_ADDRESS_ERROR - " + if (activity.isSavedAddress) {
                    activity.getString(R.string.str_update)
                } else {
                    activity.getString(R.string.str_new)
                }
                val errorDetails = CheckoutService.buildFailureDetails(activity, errorMessage).toString()
                val exceptionMessage = "DeliveryToActivity -" + actionTaken + " - onFailure:  - " + errorDetails
                // The ProviderMismatchException only carries the message, which includes the
                // new-or-update label and the failure details.
                AppHelper.recordExceptionWithKeys(ProviderMismatchException(exceptionMessage), AppHelper.buildUserContextMap(activity))

                // A 400 status inside the error body is handled like a 400 response
                var isBadRequest = errorCode == 400
                // For any code other than 400, errorMessage is parsed as JSON. A parse exception
                // gives null, which leaves isBadRequest false.
                if (!isBadRequest) {
                    val errorCodes = listOf(500, 501, 502, 503, 504)
                    val errorMessages = hashMapOf(
                        500 to "Sorry, we are experiencing technical issues. Please try again later.",
                        501 to "Sorry, we are experiencing technical issues. Please try again later.",
                        502 to "Sorry, we are experiencing technical issues. Please try again later.",
                        503 to "Sorry, we are experiencing technical issues. Please try again later.",
                        504 to "Sorry, we are experiencing technical issues. Please try again later.",
                        403 to "Sorry, we are experiencing technical issues. Please try again later."
                    )
                    val errorMessageMap = hashMapOf(
                        400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )
                    // The first parse only tests whether the body parses to a non-null model. The
                    // status comes from the second parse below.
                    val errorCodeGson: CheckoutBaseResponseModel? = try {
                        Gson().fromJson(errorMessage, CheckoutBaseResponseModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (errorCodeGson != null) {
                        val errorCodes1 = listOf(500, 501, 502, 503, 504)
                        val errorMessages1 = hashMapOf(
                            500 to "Sorry, we are experiencing technical issues. Please try again later.",
                            501 to "Sorry, we are experiencing technical issues. Please try again later.",
                            502 to "Sorry, we are experiencing technical issues. Please try again later.",
                            503 to "Sorry, we are experiencing technical issues. Please try again later.",
                            504 to "Sorry, we are experiencing technical issues. Please try again later.",
                            403 to "Sorry, we are experiencing technical issues. Please try again later."
                        )
                        val errorMessageMap1 = hashMapOf(
                            400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                        )
                        val parsedErrorCode: CheckoutBaseResponseModel? = try {
                            Gson().fromJson(errorMessage, CheckoutBaseResponseModel::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        // Example: errorCode 500 with a body whose status is 400 sets isBadRequest
                        // true and takes the shared 400 handling. A body with status 500 or a
                        // malformed body takes the banner path.
                        isBadRequest = parsedErrorCode?.status == 400
                    }
                    // Outside a bad request, the generic banner is shown and handleCheckoutError
                    // updates the button and views. The early return skips the new-address
                    // handling below.
                    if (!isBadRequest) {
                        activity.showErrorBanner(activity.getString(R.string.sorry_we_re_unable_to_save_your_address_please_try_editing_the_address))
                        CheckoutErrorUtils().handleCheckoutError(activity, errorCode, errorMessage, activity.saveButton, activity.noStoreListText, activity.deliveryLayout)
                        return
                    }
                }
                // Reached when errorCode is 400 or the body's status is 400.
                CheckoutErrorUtils().handleCheckoutError(activity, errorCode, errorMessage, activity.saveButton, activity.noStoreListText, activity.deliveryLayout)
                // A new address that failed to save also gets the failure banner and an inline
                // text that is focused and announced. This mirrors the 400 handling in onSuccess.
                if (activity.isAddNewAddress) {
                    activity.unusedFlag = true
                    activity.deliveryLayout.visibility = View.VISIBLE
                    activity.showErrorBanner(activity.getString(R.string.str_api_delivery_save_address_failure_error))
                    val errorCodes = listOf(500, 501, 502, 503, 504)
                    val errorMessages = hashMapOf(
                        500 to "Sorry, we are experiencing technical issues. Please try again later.",
                        501 to "Sorry, we are experiencing technical issues. Please try again later.",
                        502 to "Sorry, we are experiencing technical issues. Please try again later.",
                        503 to "Sorry, we are experiencing technical issues. Please try again later.",
                        504 to "Sorry, we are experiencing technical issues. Please try again later.",
                        403 to "Sorry, we are experiencing technical issues. Please try again later."
                    )
                    val errorMessageMap = mapOf(
                        400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )
                    val errorText = activity.getString(R.string.str_api_delivery_save_address_failure_error)
                    activity.noStoreListText.text = errorText
                    activity.deliveryLayout.visibility = View.VISIBLE
                    activity.noStoreListText.requestFocus()
                    activity.noStoreListText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    activity.noStoreListText.announceForAccessibility(errorText)
                }
            }
            8 -> {
                // Kind 8 passes the code and body straight to the screen's gift-card error
                // handler.
                val activity = target as GiftCardAddActivity
                activity.appUtils.dismissDialog()
                activity.handleAddGiftCardError(errorCode, errorMessage)
            }
            9 -> {
                // Kind 9 only dismisses the dialog. The summary fields keep their previous values.
                val activity = target as InitialiseCheckoutActivity
                activity.checkoutHelper.dismissDialog()
            }
            10 -> {
                // Kind 10, saving the chosen address failed.
                val activity = target as SavedAddressActivity
                activity.appUtils.dismissDialog()
                // The adapter's addressId is cleared and the list redrawn, the same step as the
                // error path in onSuccess.
                activity.savedAddressAdapter?.addressId = ""
                activity.savedAddressAdapter?.notifyDataSetChanged()
                val actionTaken = CheckoutService.buildFailureDetails(activity, errorMessage).toString()
                val exceptionMessage = "${activity.TAG} -NATIVE_CHECKOUT_ADD_ADDRESS_ERROR - onFailure:  - $actionTaken"
                AppHelper.recordExceptionWithKeys(ProviderNotFoundException(exceptionMessage), AppHelper.buildUserContextMap(activity))
                // handleCheckoutError receives the confirm button, error text and error layout of
                // this screen.
                CheckoutErrorUtils().handleCheckoutError(activity, errorCode, errorMessage, activity.btnConfirm, activity.tvErrorTxt, activity.deliveryToLayout)

                // Error message analytics
                val errors = activity.getString(R.string.sorry_we_re_unable_to_save_your_address_please_try_editing_the_address)
                val allVariableSet = HashMap<String, String>()
                allVariableSet["message_type"] = "Banner"
                if (!TextUtils.isEmpty(errors)) {
                    allVariableSet["error_message"] = errors
                }
                CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "error_message", allVariableSet)
            }
            else -> {
                // Parses to 401, the same code the other branches compare against.
                val unauthorizedCode = "401".toInt()
                val activity = target as SelectCardDetailsActivity
                // On 401 the basket opens through launchBasketDirect, where other branches use
                // launchBasketNewTask. The dialog is not dismissed on this path.
                if (errorCode == unauthorizedCode) {
                    val intent = Intent()
                    intent.putExtra("checkout_flow_wcs_session_renewed", true)
                    LaunchIntentManager.launchBasketDirect(activity, intent)
                } else {
                    activity.appUtils.dismissDialog()
                    val error = activity.getString(R.string.str_error_payment_setup)

                    // Error message analytics
                    val allVariableSet = HashMap<String, String>()
                    allVariableSet["message_type"] = "Banner"
                    if (!TextUtils.isEmpty(error)) {
                        allVariableSet["error_message"] = error
                    }
                    CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "error_message", allVariableSet)
                    // The payment-setup error text is shown, focused and announced. The continue
                    // layout is then hidden.
                    activity.errorLayout.visibility = View.VISIBLE
                    activity.errorText.setText(R.string.str_error_payment_setup)
                    activity.errorText.requestFocus()
                    activity.errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    activity.errorText.announceForAccessibility(activity.getString(R.string.str_error_payment_setup))
                    activity.continueLayout.visibility = View.GONE
                    // -1 is outside any list index, so after the redraw the adapter has no
                    // selected position.
                    activity.cardAdapter.selectedPosition = -1
                    activity.cardAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
