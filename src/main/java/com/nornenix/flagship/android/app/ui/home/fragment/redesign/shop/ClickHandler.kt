/*
 * Sends clicks from many unrelated screens and library views through one View.OnClickListener.
 * Each instance is built with an integer kind, a receiver and a data object, and onClick picks the
 * branch for that kind, casts receiver and data to the types that branch expects, and runs its
 * steps. The class keeps no state of its own. What a click changes lives in fields of the
 * receiver, in PreferenceStore and in the static checkout response on CheckoutLandingActivity.
 * Kinds 3 and 16 to 22 always throw, and any kind not listed falls through to the
 * country-selection branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop

import app.checkout.adapters.CountryViewHolder
import app.checkout.adapters.FaqItem
import app.checkout.adapters.FaqViewHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import app.basket3.BasketItemHolder
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.ui.nativecheckout.R as CheckoutR
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryCallback
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.onetrust.otpublishers.headless.UI.adapter.c0_2
import com.onetrust.otpublishers.headless.UI.adapter.d0_2
import com.onetrust.otpublishers.headless.UI.adapter.g0_2
import com.onetrust.otpublishers.headless.UI.adapter.o0_2
import com.onetrust.otpublishers.headless.UI.adapter.q0_2
import com.zentero.mobile.connect.checkout.dialog.fragment.PaymentDetailsFragment
import com.zentero.mobile.connect.checkout.dialog.fragment.card.CardPaymentDetailsFragment
import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction
import com.zentero.mobile.connect.payment.BillingAddress
import com.paypal.android.paymentbuttons.PaymentButton
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.modal.ModalActivity
import com.urbanairship.iam.view.InAppButtonLayout
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.Alert
import app.common2.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import app.basket4.CheckoutService
import app.navigation2.AppUtils

/**
 * Shared click listener; [kind] selects which handler runs for [receiver] and [data].
 */
class ClickHandler(
    val kind: Int,
    val receiver: Any?,
    val data: Any?
) : View.OnClickListener {

    /**
     * Called as the view's click callback on the main thread. The clicked view v is passed on only
     * by kinds 14, 15, 23, 24, 25 and 27; the other branches work from receiver and data alone.
     */
    override fun onClick(v: View) {
        // Every branch casts with as, so a receiver or data of the wrong type throws
        // ClassCastException at click time, not when the handler is built.
        when (kind) {
            0 -> { // RebuyHomeFragment
                val fragment = receiver as RebuyHomeFragment
                // The carousel counts as open when the toggle currently shows the minus icon. The
                // check compares constant states, so a drawable loaded from the same resource
                // matches. Both !! throw if the image view has no drawable or the resource cannot
                // be loaded.
                val isOpen = fragment.rebuyToggleImage.drawable.constantState!!.equals(
                        fragment.rebuyToggleImage.context.getDrawable(R.drawable.rebuy_placeholder_minus_icon)!!.constantState)
                
                // data must be the fragment's root view, since the rebuy ids below are looked up
                // inside it.
                val view = data as View
                // The click flips the state. With the minus icon showing, the carousel and its
                // error panel are hidden and the plus icon is set. With the plus icon showing, the
                // reverse happens.
                if (isOpen) {
                    fragment.rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(fragment.activity!!, R.drawable.rebuy_placeholder_plus_icon))
                    view.findViewById<View>(R.id.rebuy_view).visibility = View.GONE
                    view.findViewById<View>(R.id.rebuy_service_error).visibility = View.GONE
                    PreferenceStore.saveBoolean(fragment.context, "rebuy_carousel_state_isOpen", false)
                } else {
                    fragment.rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(fragment.activity!!, R.drawable.rebuy_placeholder_minus_icon))
                    view.findViewById<View>(R.id.rebuy_view).visibility = View.VISIBLE
                    // The service error panel reappears only when the favourites container is
                    // gone, so opening the carousel never shows the error over loaded items.
                    if (view.findViewById<View>(R.id.recycler_view_fav_items_container).visibility == View.GONE) {
                        view.findViewById<View>(R.id.rebuy_service_error).visibility = View.VISIBLE
                    }
                    PreferenceStore.saveBoolean(fragment.context, "rebuy_carousel_state_isOpen", true)
                }
            }
            // Hides the button strip after taking the given child view out of it.
            1 -> { // CheckoutLandingActivity
                val activity = receiver as CheckoutLandingActivity
                activity.buttonLayout.removeView(data as View)
                activity.buttonLayout.visibility = View.GONE
            }
            2 -> { // OrderSummaryActivity
                val activity = receiver as OrderSummaryActivity
                // Trimming makes a field holding only spaces count as empty.
                val isEmpty = TextUtils.isEmpty(activity.offerCodeEditText!!.text.toString().trim())
                val callback: OrderSummaryCallback? = activity.backClickListener
                
                // The apply path runs only when the field has text and the action label reads the
                // apply string. Anything else goes to remove-or-error, where remove needs
                // non-empty text and the label reading the remove string. Example: empty text with
                // label "Apply" makes isEmpty true, the remove test then fails on the empty text,
                // and the error message is shown.
                if (isEmpty || !activity.applyOfferCodeText!!.text.toString().trim().equals(activity.getString(CheckoutR.string.basket_offer_code_apply), ignoreCase = true)) {
                    // Remove or Error
                    if (!TextUtils.isEmpty(activity.offerCodeEditText!!.text.toString().trim()) && activity.applyOfferCodeText!!.text.toString().equals(activity.getString(CheckoutR.string.basket_offer_code_remove), ignoreCase = true)) {
                        // When offline, only the connection alert is shown; no flag, analytics or
                        // request changes happen.
                        if (AppHelper.isNetworkConnected(activity)) {
                            // dismissProgress runs before the shared static progressHelper shows a
                            // dialog for this activity.
                            OrderSummaryActivity.dismissProgress()
                            OrderSummaryActivity.progressHelper.showDialog(activity)
                            activity.isOfferCodeFlagSet = false
                            
                            val map = HashMap<String, String>()
                            map["coupon"] = activity.offerCodeEditText!!.text.toString()
                            CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "remove_coupon", map)
                            
                            CheckoutHelper.trackNativePage(activity, "bootsapp_RemoveOfferCode", "NativeBasket")
                            CheckoutHelper.trackNativePage(activity, "bootsapp_RemoveOfferCode", "NativeBasket")
                            
                            // The timer is started and marked interactive at once, then passed
                            // into the request.
                            val timer = AppUtils.startTimer("Ntv Basket Removeoffercode")
                            AppUtils.markTimerInteractive(timer)
                            
                            // Reads the order from the static checkoutResponse on
                            // CheckoutLandingActivity, so that response must already be set when
                            // the click arrives.
                            val orderId = CheckoutLandingActivity.checkoutResponse.orderDetails.orderId.toString()
                            val currency = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse)
                            
                            // The third argument is true for removal. The code sent is the string
                            // given to this handler as data, not the current field text.
                            CheckoutService.applyOfferCode(activity, callback, true, orderId, data as String, timer, currency)
                        } else {
                            Alert.showInternetConnectionError(activity)
                        }
                    } else { // Error case
                        // This error path runs for empty text and for any label that is neither
                        // apply nor remove. The event carries the raw field text and the shown
                        // message.
                        val map = HashMap<String, String>()
                        map["coupon"] = activity.offerCodeEditText!!.text.toString()
                        map["error_message"] = activity.getString(CheckoutR.string.basket_enter_valid_offer_code_message)
                        CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "media_code_fail", map)
                        
                        // Marks the field invalid with a red background and the validation
                        // message, clears its compound drawables and re-enables it for another
                        // try.
                        activity.offerCodeEditText!!.background = activity.getDrawable(CheckoutR.drawable.bg_red_round_corner)
                        activity.offerCodeMessage!!.text = activity.getString(CheckoutR.string.basket_enter_valid_offer_code_message)
                        activity.offerCodeMessage!!.setTextColor(activity.getColor(CheckoutR.color.auto_applied_promo_code_offer_color))
                        activity.offerCodeEditText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        activity.offerCodeMessage!!.visibility = View.VISIBLE
                        activity.offerCodeEditText!!.isEnabled = true
                        // Drops any touch listener on the field so it takes plain input again.
                        activity.offerCodeEditText!!.setOnTouchListener(null)
                        activity.offerCodeMessage!!.visibility = View.VISIBLE
                    }
                } else {
                    // Apply
                    if (!TextUtils.isEmpty(activity.offerCodeEditText!!.text.toString().trim())) {
                        // Only the apply path needs connectivity here, with the same offline alert
                        // as removal.
                        if (AppHelper.isNetworkConnected(activity)) {
                            activity.isOfferCodeFlagSet = true
                            OrderSummaryActivity.dismissProgress()
                            OrderSummaryActivity.progressHelper.showDialog(activity)
                            
                            val map = HashMap<String, String>()
                            map["coupon"] = activity.offerCodeEditText!!.text.toString()
                            CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "apply_coupon", map)
                            
                            CheckoutHelper.trackNativePage(activity, "bootsapp_ApplyOfferCode", "NativeBasket")
                            CheckoutHelper.trackNativePage(activity, "bootsapp_ApplyOfferCode", "NativeBasket")
                            
                            val timer = AppUtils.startTimer("Ntv Basket Applyoffercode")
                            AppUtils.markTimerInteractive(timer)
                            
                            // The trimmed code is saved to preferences before the request goes
                            // out.
                            PreferenceStore.saveString(activity, "USER_ENTERED_OFFER_CODE", activity.offerCodeEditText!!.text.toString().trim())
                            
                            val orderId = CheckoutLandingActivity.checkoutResponse.orderDetails.orderId.toString()
                            val code = activity.offerCodeEditText!!.text.toString().trim()
                            val currency = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse)
                            
                            // The third argument is false for apply. The code is the trimmed field
                            // text, so " SAVE10 " is sent as "SAVE10".
                            CheckoutService.applyOfferCode(activity, callback, false, orderId, code, timer, currency)
                        } else {
                            Alert.showInternetConnectionError(activity)
                        }
                    }
                }
                // Runs after every outcome, including offline and validation error, so focus and
                // keyboard are dismissed in each case.
                activity.offerCodeEditText!!.clearFocus()
                AppHelper.hideKeyboard(activity, activity.offerCodeEditText!!.windowToken)
            }
            // ExoPlayer runs this itself (its control view's track selection click); nothing in the app creates this kind.
            3 -> throw UnsupportedOperationException("ExoPlayer's own step")
            // Dismisses the snackbar passed as data, then sets the receiver's boolean field a to
            // true if it is still false.
            4 -> {
                val state = receiver as com.onetrust.otpublishers.headless.Internal.syncnotif.b
                val snackbar = data as com.google.android.material.snackbar.BaseTransientBottomBar<*>
                snackbar.dismiss()
                if (!state.a) {
                    state.a = true
                }
            }
            // Runs the same steps as kind 4.
            5 -> {
                 val state = receiver as com.onetrust.otpublishers.headless.Internal.syncnotif.b
                 val snackbar = data as com.google.android.material.snackbar.BaseTransientBottomBar<*>
                 snackbar.dismiss()
                 if (!state.a) {
                    state.a = true
                 }
            }
            // Builds a details fragment from the adapter's fields and the clicked JSONObject, then
            // shows it under a fixed tag.
            6 -> { // Opens the IAB illustration details
                val adapter = receiver as com.onetrust.otpublishers.headless.UI.adapter.i
                val details = com.onetrust.otpublishers.headless.UI.fragment.f()
                // The arguments bundle carries the same tag string used for the lookup below.
                val args = Bundle()
                args.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                details.arguments = args
                details.O = adapter.h
                details.S = data as JSONObject
                details.J = adapter.o
                // The adapter's field p must be a FragmentActivity, or this cast throws.
                val manager = (adapter.p as FragmentActivity).supportFragmentManager
                // Flushing pending transactions first lets findFragmentByTag see a fragment that a
                // rapid earlier click has just committed. A second tap then finds it and does not
                // add a duplicate.
                manager.executePendingTransactions()
                if (manager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG") == null) {
                     com.onetrust.otpublishers.headless.Internal.Helper.a_2.s(details, adapter.p as FragmentActivity, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
            }
            // data holds the clicked button in its field f. The receiver keeps the last checked
            // button in k, which is null before the first click, hence the safe call.
            7 -> { // Single choice: uncheck the previous button, check the clicked one
                val holder = receiver as d0_2
                holder.k?.isChecked = false
                val groupHolder = data as c0_2
                groupHolder.f.isChecked = true
                // Remembers the clicked button so the next click can uncheck it.
                holder.k = groupHolder.f
            }
            // Kinds 8, 9 and 10 share one pattern: they call the receiver's function-typed field
            // with field a of the clicked data item.
            8 -> {
                (receiver as g0_2).i.invoke((data as com.onetrust.otpublishers.headless.UI.DataModels.i).a)
            }
            9 -> {
                (receiver as o0_2).j.invoke((data as com.onetrust.otpublishers.headless.UI.DataModels.i).a)
            }
            10 -> {
                (receiver as q0_2).i.invoke((data as com.onetrust.otpublishers.headless.UI.DataModels.i).a)
            }
            11 -> {
                val fragment = receiver as com.onetrust.otpublishers.headless.UI.fragment.c_2
                val bannerProperty = data as com.onetrust.otpublishers.headless.UI.UIProperty.e_2
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached. The URL comes from the l property of the banner data.
                com.onetrust.otpublishers.headless.Internal.a_2.c(fragment.requireContext(), bannerProperty.l.url)
            }
            12 -> { // Toggle consent for all SDKs
                val fragment = receiver as com.onetrust.otpublishers.headless.UI.fragment.j
                val binding = data as com.onetrust.otpublishers.headless.databinding.f
                // The switch state read at click time sets the consent value for every collected
                // id.
                val isChecked = binding.f.isChecked
                val viewModel = fragment.j0()
                // Both collections are rebuilt from scratch on each toggle.
                viewModel.x.clear()
                viewModel.y.clear()
                
                // Each item's id a is added to x. When v.i returns a group id for it, the group is
                // stored in y with x as its value.
                for (item in zr.a_2.a(viewModel.B) as Iterable<*>) {
                    val sdkItem = item as com.onetrust.otpublishers.headless.UI.DataModels.f
                    viewModel.x.add(sdkItem.a)
                    val groupId = viewModel.v.i(sdkItem.a)
                    if (groupId != null) {
                        viewModel.y.put(groupId, viewModel.x)
                    }
                }
                
                // Without an SDK instance in n the consent update is skipped, but a() on the view
                // model still runs.
                val sdk = viewModel.n
                if (sdk != null) {
                    val jsonArray = JSONArray()
                    // Copies the collected ids into a JSONArray for the bulk update.
                    for (id in viewModel.x) jsonArray.put(id)
                    sdk.updateAllSDKConsentStatus(jsonArray, isChecked)
                }
                viewModel.a()
            }
            // Reads the switch state, then passes it with the string from zr.a_2.a(s) to the bulk
            // vendor update when the view model's SDK field p is set.
            13 -> { // Toggle consent for all vendors
                val fragment = receiver as com.onetrust.otpublishers.headless.UI.fragment.p_2
                val binding = data as com.onetrust.otpublishers.headless.databinding.g_2
                val isChecked = binding.c.isChecked
                val viewModel = fragment.p0()
                val sdk = viewModel.p
                if (sdk != null) {
                    sdk.updateAllVendorsConsentLocal(zr.a_2.a(viewModel.s) as String, isChecked)
                }
                // l() runs whether or not the SDK was present.
                viewModel.l()
            }
            // Hands the fragment, the interaction data and the clicked view to the fragment's
            // static k0.
            14 -> { // PaymentDetailsFragment
                PaymentDetailsFragment.k0(receiver as PaymentDetailsFragment, data as PaymentDetailsUiComponentInteraction, v)
            }
            // Hands the fragment, the billing address and the clicked view to the fragment's
            // static y0.
            15 -> { // CardPaymentDetailsFragment
                CardPaymentDetailsFragment.y0(receiver as CardPaymentDetailsFragment, data as BillingAddress, v)
            }
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            16 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            17 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            19 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            20 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            21 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself (its own click listener); nothing in the app creates this kind.
            22 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // Calls the activity's h with the clicked view and field d of the button data.
            23 -> { // FullscreenActivity
                val activity = receiver as FullscreenActivity
                val button = data as com.urbanairship.iam.content.g_2
                activity.h(v, button.d)
            }
            // Same call as kind 23, for the modal activity and its own button type.
            24 -> { // ModalActivity
                val activity = receiver as ModalActivity
                val button = data as com.urbanairship.iam.content.m
                activity.h(v, button.d)
            }
            // Hands the click to the layout's listener in f. With no listener set the click is
            // ignored.
            25 -> { // InAppButtonLayout
                val layout = receiver as InAppButtonLayout
                val buttonConfig = data as com.urbanairship.iam.info.b
                val listener = layout.f
                listener?.h(v, buttonConfig)
            }
            // Logs the close event for the holder's activity, then dismisses the bottom sheet
            // passed as data.
            26 -> { // BasketItemHolder
                val holder = receiver as BasketItemHolder
                CheckoutHelper.trackNativePage(holder.activity, "bootsapp_CloseVariantSelector", "NativeBasket")
                CheckoutHelper.trackNativePage(holder.activity, "bootsapp_CloseVariantSelector", "NativeBasket")
                (data as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            // receiver is an optional extra listener and may be null. It runs first, before the
            // button's tap event is reported.
            27 -> { // PaymentButton
                val button = data as PaymentButton
                val userListener = receiver as View.OnClickListener?
                userListener?.onClick(v)
                
                // The tap event carries the button type of the button's current funding type.
                val paymentMethod = button.fundingType.buttonType
                button.b_2.a("payment-button:tapped", paymentMethod)
            }
            // Kind 28 passes the FAQ item to the holder's callback. Any kind not matched above,
            // including a negative one or one above 28, reaches the final branch and passes data
            // as a Country to a CountryViewHolder's callback.
            28 -> { // FaqViewHolder
                (receiver as FaqViewHolder).selectedItemCallBack.invoke(data as FaqItem)
            }
            else -> { // CountryViewHolder (Default)
                 (receiver as CountryViewHolder).selectedItemCallBack.invoke(data as Country)
            }
        }
    }
}
