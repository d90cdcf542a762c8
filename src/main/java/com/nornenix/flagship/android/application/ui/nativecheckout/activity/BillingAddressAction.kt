/*
 * Runs one of two billing address steps, picked by the mode given at construction. In mode 0 it
 * passes the screen's add_address flag on to the country picker and waits for its result under
 * request code 1008. Otherwise it times the save and shows a progress dialog. It then builds an
 * AddAddressRequest from the activity's billing address, name fields and stored email. Last, it
 * hands the request to CheckoutService along with the activity's back-press handler and the
 * currency read from the static checkout response.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.ComponentName
import android.content.Intent

import app.basket4.CheckoutService
import app.common2.AppHelper
import app.login3.LoginUtils
import app.navigation2.AppUtils

import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest
import com.nornenix.flagship.android.application.nativebasket.model.address.ContactDetails
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Email
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.calberel.android.application.model.PreferenceStore

// Mode 0 opens the country selection, any other mode saves the billing address.
class BillingAddressAction(
    val activity: BillingAddressActivity,
    val mode: Int
) : () -> Unit {

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val intent = Intent()
                // The flag defaults to false when the incoming intent lacks it, so the picker
                // always gets an explicit value.
                intent.putExtra("add_address", activity.getIntent().getBooleanExtra("add_address", false))
                // The copy carries the add_address extra, and only the copy gets the component
                // that names the picker class.
                val intent2 = Intent(intent)
                intent2.setComponent(
                    ComponentName(
                        activity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CountrySelectionActivity"
                    )
                )
                // 1008 is the code that marks this reply when the activity gets its result back.
                activity.startActivityForResult(intent2, 1008)
            }
            else -> {
                // The timer handle is stored on the activity rather than kept locally, and it is
                // marked interactive straight away.
                activity.bttTimerFallback = AppUtils.startTimer("Ntv Checkout Billingaddresssave")
                AppUtils.markTimerInteractive(activity.bttTimerFallback)
                (activity.helperLazy.value as DialogManager).dismissDialog()
                (activity.helperLazy.value as DialogManager).showDialog(activity)
                val addAddressRequest = AddAddressRequest()
                // A saved address keeps its own nickname and id. A new one is named from building,
                // street and a random id, such as 12 and High Street plus the id, so two new
                // addresses on one street still get different nicknames. If billingAddress is
                // null, each part of the template becomes the text null.
                addAddressRequest.nickName = when {
                    activity.isSavedAddress -> activity.billingAddress?.addressNickname
                    else -> "${activity.billingAddress?.address?.building} ${activity.billingAddress?.address?.street} ${AppHelper.generateRandomId()}"
                }
                if (activity.isSavedAddress) addAddressRequest.addressId = activity.billingAddress?.addressId
                val contactDetails = ContactDetails()
                val name = Name()
                // The name is set only when both fields hold text; if either is empty, the request
                // carries an empty Name rather than half a name.
                if (activity.etFirstName.length() > 0 && activity.etLastName.length() > 0) {
                    name.first = activity.etFirstName.text.toString()
                    name.last = activity.etLastName.text.toString()
                }
                val email1 = Email()
                // Signed-in users get their stored account email. Guests get the saved checkout
                // guest email, or an empty string if none was saved.
                if (LoginUtils.isSessionValid()) {
                    email1.email = PreferenceStore.getString(activity, "USER_EMAIL_ADDRESS")
                } else {
                    email1.email = PreferenceStore.getStringOrDefault(activity, "NATIVE_CHECKOUT_GUEST_EMAIL", "")
                }
                // Marked valid in both branches, even when the guest email is empty.
                email1.isValid = true
                val contact = Contact()
                contact.email = email1
                contactDetails.contact = contact
                contactDetails.name = name
                addAddressRequest.address = activity.billingAddress?.address
                // With a null address this safe call does nothing, and the request is sent without
                // an address.
                addAddressRequest.address?.type = "BILLING"
                addAddressRequest.billingAddressPresent = true
                addAddressRequest.orderId = activity.orderId
                addAddressRequest.sameShippingAndBillingAddress = false
                addAddressRequest.contactDetails = contactDetails
                // The currency comes from the checkout response held statically on
                // CheckoutLandingActivity, not from anything on this activity.
                val currencyCode2 = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse)
                CheckoutService.addOrderAddress(addAddressRequest, activity, activity.backPressHandler, "BILLING", currencyCode2)
            }
        }
        return
    }
}
