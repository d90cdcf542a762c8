/*
 * Handles clicks on the delivery address screen: one listener class serves several views, and
 * `action` decides what a click does. The navigation actions open DeliveryAddressActivity or the
 * manual address flow, passing the activity's isSavedAddress state as intent extras. The save
 * action is debounced and checks the network and validation first. It then builds an
 * AddAddressRequest from the activity's fields and sends it through
 * CheckoutService.addOrderAddress with the activity's callback. All inputs and results are held on
 * the shared DeliveryToActivity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest;
import com.nornenix.flagship.android.application.nativebasket.model.address.ContactDetails;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Email;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Phone;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import app.basket4.CheckoutService;
import com.calberel.android.cui.Alert;

import java.util.ArrayList;

public final class DeliveryToClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 goes back, 1 opens DeliveryAddressActivity, 2 opens manual
     * address entry, 3 saves the address, and any other value hides the save controls before
     * opening DeliveryAddressActivity.
     */
    public final int action;
    public final DeliveryToActivity activity;

    public DeliveryToClickListener(final DeliveryToActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final DeliveryToActivity activity = this.activity;
        switch(this.action) {
            case 1:
                Intent intent = new Intent();
                intent.putExtra("isSavedAddress", activity.isSavedAddress);
                // The target activity is named by a class string; the copied Intent keeps the
                // isSavedAddress extra, and the component is set on the copy.
                ComponentName componentName = new ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity");
                Intent intent2 = new Intent(intent);
                intent2.setComponent(componentName);
                activity.startActivity(intent2);
                return;
            case 2:
                // The saved request is dropped, so a later save in this listener takes its
                // nickname and address from deliveryAddress and not from the old request.
                // isFromManualAddressFlow is true exactly when the address is not a saved one.
                if (activity.savedAddressRequest != null) {
                    activity.savedAddressRequest = null;
                }
                intent = new Intent();
                intent.putExtra("isFromManualAddressFlow", !activity.isSavedAddress);
                intent.putExtra("deliveryAddress", activity.selectedAddress);
                intent.putExtra("isSavedAddress", activity.isSavedAddress);
                LaunchIntentManager.launchManualAddress(activity, intent);
                return;
            case 3:
                // Debounce: a tap within 1200 ms of the last accepted tap is ignored, e.g. with
                // taps at 5000 and 5800 ms only the first counts. The timestamp moves only when a
                // tap is accepted, so rapid tapping does not extend the window.
                if (SystemClock.elapsedRealtime() - activity.lastTimestamp >= 1200L) {
                    activity.lastTimestamp = SystemClock.elapsedRealtime();
                    if (!AppHelper.isNetworkConnected(activity)) {
                        Alert.showInternetConnectionError(activity);
                    } else {
                        // Nothing is sent unless applyValidationState returns true and an address
                        // has been selected.
                        if (activity.applyValidationState()) {
                            if (activity.selectedAddress != null) {
                                DialogManager dialogManager = activity.appHelper;
                                dialogManager.dismissDialog();
                                dialogManager.showDialog(activity);
                                activity.secondaryTimer = AppUtils.startTimer("Ntv Checkout Deliveryaddresssave");
                                AppUtils.markTimerInteractive(activity.secondaryTimer);
                                AddAddressRequest print = new AddAddressRequest();
                                Address deliveryAddress = activity.deliveryAddress;
                                if (deliveryAddress != null) {
                                    // A saved address keeps its nickname and id. A new address
                                    // gets building, street and a random id joined by spaces, and
                                    // that nickname is stored back on the activity. With no
                                    // deliveryAddress, the nickname comes from savedAddressRequest
                                    // when that request has an address.
                                    if (activity.isSavedAddress) {
                                        print.setNickName(activity.nickName);
                                        print.setAddressId(activity.addressId);

                                    } else {
                                        activity.nickName = deliveryAddress.getBuilding() + " " + deliveryAddress.getStreet() + " " + AppHelper.generateRandomId();
                                        print.setNickName(activity.nickName);
                                    }
                                } else {
                                    if (activity.savedAddressRequest != null && activity.savedAddressRequest.getAddress() != null) {
                                        print.setNickName(activity.savedAddressRequest.getNickName());
                                    }
                                }

                                final ContactDetails contactDetails = new ContactDetails();
                                final Name name = new Name();
                                // The name is filled only when both fields are non-empty;
                                // otherwise an empty Name is sent.
                                if (activity.firstNameField.length() > 0 && activity.lastNameField.length() > 0) {

                                    name.setFirst(activity.firstNameField.getText().toString());
                                    name.setLast(activity.lastNameField.getText().toString());

                                }
                                Phone phone = new Phone();
                                // A number longer than seven characters is set and marked valid.
                                // Shorter input leaves an empty Phone, which is still added as the
                                // list's single entry.
                                if (activity.mobileField.length() > 7) {
                                    phone.setPhone(activity.mobileField.getText().toString());
                                    phone.setIsValid(true);
                                }
                                final ArrayList<Phone> phones = new ArrayList<>();
                                phones.add(phone);
                                final Email email2 = new Email();
                                // Signed-in users send the stored account email; guests send the
                                // stored guest email, or "" when none is stored. In both cases the
                                // email is flagged valid.
                                if (LoginUtils.isSessionValid()) {
                                    email2.setEmail(PreferenceStore.getString(activity, "USER_EMAIL_ADDRESS"));
                                } else {
                                    email2.setEmail(PreferenceStore.getStringOrDefault(activity, "NATIVE_CHECKOUT_GUEST_EMAIL", ""));
                                }
                                email2.setIsValid(true);
                                final Contact contact = new Contact();
                                contact.setEmail(email2);
                                contact.setPhones(phones);
                                contactDetails.setContact(contact);
                                contactDetails.setName(name);
                                // The address is chosen in the same order as the nickname:
                                // deliveryAddress first, then the saved request's address.
                                if (activity.deliveryAddress != null) {
                                    print.setAddress(activity.deliveryAddress);
                                } else if (activity.savedAddressRequest != null && activity.savedAddressRequest.getAddress() != null) {
                                    print.setAddress(activity.savedAddressRequest.getAddress());
                                }
                                // Billing is declared present and the same as shipping for every
                                // delivery save.
                                print.setBillingAddressPresent(true);
                                print.setSameShippingAndBillingAddress(true);
                                print.setOrderId(activity.orderId);
                                // A non-empty id on the saved request overrides any addressId set
                                // earlier for saved addresses.
                                if (activity.savedAddressRequest != null && !activity.savedAddressRequest.getAddressId().isEmpty()) {
                                    print.setAddressId(activity.savedAddressRequest.getAddressId());
                                }
                                print.setContactDetails(contactDetails);

                                // The currency is read from CheckoutLandingActivity's static
                                // checkoutResponse, and the result goes to
                                // activity.activityCallback under the DELIVERY type.
                                final String currency = CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse);
                                CheckoutService.addOrderAddress(print, activity, activity.activityCallback, "DELIVERY", currency);

                            }
                        }
                    }
                }
                return;
            // default comes before case 0, but Java matches labels by value, so 0 still reaches
            // its own branch. Only values other than 0 to 3 land here.
            default:
                if (activity.saveButton.getVisibility() == View.VISIBLE) {
                    activity.saveButton.setVisibility(View.GONE);
                    activity.separatorLine.setVisibility(View.GONE);
                }
                intent = new Intent();
                intent.putExtra("isSavedAddress", activity.isSavedAddress);
                componentName = new ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity");
                intent2 = new Intent(intent);
                intent2.setComponent(componentName);
                activity.startActivity(intent2);
                return;
            case 0:
                CheckoutLandingActivity.isOrderPlacing = true;
                activity.onBackPressed();
        }
    }
}
