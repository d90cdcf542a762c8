/*
 * Routes every click through one listener whose kind picks the action and whose target is cast to
 * the type that action needs, so a mismatched target fails with a ClassCastException only when the
 * view is clicked. The simple kinds finish, dismiss, hide or go back directly. The static helpers
 * carry the longer flows: the onboarding permission pages, choosing a collection store, and three
 * checkout steps. Two of those checkout steps show a loading dialog and call CheckoutService,
 * whose answer arrives later through the callback passed in, not through this class.
 */
package app.basket;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationWebActivity;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResultCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectFormStoreActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreDetailsActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CountrySelectionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryDateSelectionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.GuestCheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ManualAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SavedAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;

import app.basket4.CheckoutService;
import app.home.InspireMeCarouselAdapter;

/**
 * One click listener shared by several screens: kind picks the action and target must be the
 * object that action casts it to (an activity, an adapter, a dialog or a layout).
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must be an instance of the type that the kind's case casts it to; nothing checks this at
     * construction.
     */
    public final Object target;
    /**
     * The handled kinds are 1, 5, 7, 8, 9, 11, 12, 14 and 16 to 21; any other value is accepted
     * here but throws on the first click.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every case returns on its own, so no case falls into the next except the shared 8 and
        // 12.
        switch (kind) {
            case 1:
                onBoardingContinue((OnBoardingPermissionActivity) target);
                return;
            case 5: {
                // The carousel card's tag holds its position, rewritten on every bind.
                InspireMeCarouselAdapter adapter = (InspireMeCarouselAdapter) target;
                // The tag must be set before a click, since a null tag fails when it is unboxed
                // for the list lookup.
                AEMElementRoot root = (AEMElementRoot) adapter.items.get((Integer) v.getTag());
                adapter.fragment.handleLinkClick(root, v.getContext(), true, adapter.fragment.contentKey);
                return;
            }
            case 7:
                // The game's exit button in the back-press dialog leaves the game screen.
                ((GamificationWebActivity) target).finish();
                return;
            case 8:
            // Kinds 8 and 12 both close the dialog that was passed as the target.
            case 12:
                ((Dialog) target).dismiss();
                return;
            case 9:
                ((OrderPrescriptionActivity) target).showLeaveConfirmDialog();
                return;
            case 11:
                ((FeedbackController) target).hideFeedbackButton();
                return;
            case 14:
                chooseCollectionStore((ClickAndCollectStoreDetailsActivity) target);
                return;
            case 16:
                // Clearing the search text lets the text watcher show the full list again.
                ((CountrySelectionActivity) target).searchCountryAutoComplete.setText("");
                return;
            case 17:
                confirmDeliveryDate((DeliveryDateSelectionActivity) target);
                return;
            case 18:
                ((GuestCheckoutLandingActivity) target).onBackPressed();
                return;
            case 19:
                ((View) target).setVisibility(View.GONE);
                return;
            case 20:
                saveManualAddress((ManualAddressActivity) target);
                return;
            case 21:
                confirmSavedAddress((SavedAddressActivity) target);
                return;
            default:
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }

    /**
     * Steps through the onboarding pages in the order updatePermissionScreen shows them: the
     * almost-there page, then notifications (request 55), then location (request 1), then the app.
     */
    private static void onBoardingContinue(OnBoardingPermissionActivity activity) {
        // The flags are checked in a fixed order, so each click handles only the first page not
        // yet marked as seen; once all three are set, the click opens the app.
        if (!PreferenceStore.getBoolean(activity, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", false)) {
            PreferenceStore.putBoolean(activity, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", true);
            activity.updatePermissionScreen();
        } else if (!PreferenceStore.getBoolean(activity, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", false)) {
            if (DeviceUtils.isAtLeastAndroid13()) {
                // This branch does not set the notification flag; request code 55 tells the
                // activity's permission result which request answered.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 55);
            } else {
                // Below Android 13 there is no runtime notification permission to ask for.
                PreferenceStore.putBoolean(activity, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
                activity.updatePermissionScreen();
                activity.requestNotificationPermission();
            }
        } else if (!PreferenceStore.getBoolean(activity, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", false)) {
            // Set before the request, so it already holds when the location permission answer
            // comes back with request code 1.
            activity.isLocationPending = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            activity.navigateToApp();
        }
    }

    /** The shown store goes back to the collect form, which reads it in onNewIntent. */
    private static void chooseCollectionStore(ClickAndCollectStoreDetailsActivity activity) {
        // With no store shown, the click does nothing.
        if (activity.storeModel == null) {
            return;
        }
        Intent intent = new Intent(activity, ClickAndCollectFormStoreActivity.class);
        intent.putExtra("Key.Selected.Store.Address", activity.storeModel);
        intent.putExtra("orderId", activity.orderId);
        // CLEAR_TOP with SINGLE_TOP reuses the form already on the back stack and removes the
        // screens above it, so the store reaches that instance through onNewIntent instead of a
        // new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Saves the chosen named-day date on the order; the result reaches itemClickListener. */
    private static void confirmDeliveryDate(DeliveryDateSelectionActivity activity) {
        // The date goes on the note before it is sent; the open dialog is dismissed first so that
        // only one loading dialog shows.
        activity.deliveryNote.setRequestedDeliveryDate(activity.deliveryDateLabel);
        DialogManager.getInstance().dismissDialog();
        DialogManager.getInstance().showDialog(activity);
        CheckoutService.updateDeliveryNote(activity, activity.deliveryNote, activity.orderId,
                activity.itemClickListener, CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse));
    }

    /**
     * Checks every field with the rules of the focus listener, then hands the address on: to the
     * billing screen for a billing address, otherwise to the delivery screen.
     */
    private static void saveManualAddress(ManualAddressActivity activity) {
        // Letters, digits, whitespace, comma, full stop, apostrophe, backtick, hyphen and Latin
        // letters from U+00C0 to U+02AF, up to 100 or 30 characters; the empty string also
        // matches. For example, "12 O'Brien Street" passes and "Flat #2" fails on the hash.
        String text = "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,100}$";
        String shortText = "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,30}$";
        // Reset before the checks, so only this attempt decides; every field below is checked with
        // no early exit.
        activity.isValid = true;
        activity.validateField(activity.houseNumberEdit, activity.houseErrorText, text, false);
        activity.validateField(activity.streetEdit, activity.streetErrorText, text, false);
        activity.validateField(activity.townEdit, activity.townErrorText, shortText, true);
        activity.validateField(activity.cityEdit, activity.cityErrorText, shortText, false);
        activity.validateField(activity.countyEdit, activity.countyErrorText, shortText, true);
        // The postcode is checked only when the country can be edited, and then against the
        // activity's own pattern.
        if (activity.isCountryEditable) {
            activity.validateField(activity.postcodeEdit, activity.postcodeErrorText, activity.postcodeRegex, false);
        }
        if (!activity.isValid) {
            return;
        }
        Address address = new Address();
        address.setBuilding(textOf(activity.houseNumberEdit));
        address.setStreet(textOf(activity.streetEdit));
        address.setLocality(textOf(activity.townEdit));
        address.setTown(textOf(activity.cityEdit));
        address.setCounty(textOf(activity.countyEdit));
        address.setPostcode(textOf(activity.postcodeEdit));
        address.setCountryCode(countryCodeOf(activity));
        address.setValid(Boolean.TRUE);

        Intent intent = new Intent();
        intent.putExtra("isSavedAddress", activity.isSavedAddress);
        // The constant comes first, so a null address type takes the delivery branch instead of
        // throwing.
        if ("BILLING".equals(activity.addressType)) {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setAddress(address);
            intent.putExtra("billing_address", billingAddress);
            intent.putExtra("billing_address_country_code", address.getCountryCode());
            intent.putExtra("billing_address_country_name", textOf(activity.countryEdit));
            LaunchIntentManager.launchBillingAddress(activity, intent);
        } else {
            intent.putExtra("deliveryAddress", address);
            intent.putExtra("isFromManualAddressFlow", true);
            LaunchIntentManager.launchDeliveryToNewTask(activity, intent);
        }
        activity.finish();
    }

    private static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The edited address's code, else the billing country passed in, else the build's home country. */
    private static String countryCodeOf(ManualAddressActivity activity) {
        // For example, when editing a delivery address whose code is "IE", the result is "IE"; for
        // a new address with a billing extra of "FR", it is "FR"; with neither, an ROI build gives
        // "IE" and any other build gives "GB".
        if (activity.deliveryAddress != null && activity.countryCode != null && !activity.countryCode.isEmpty()) {
            return activity.countryCode;
        }
        String extra = activity.getIntent().getStringExtra("billing_address_country_code");
        if (extra != null && !extra.isEmpty()) {
            return extra;
        }
        return activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "IE" : "GB";
    }

    /** Adds the selected saved address to the order; the result reaches CheckoutResultCallback kind 10. */
    private static void confirmSavedAddress(SavedAddressActivity activity) {
        // With no address selected, the click does nothing and no request is sent.
        if (activity.getAddressId().isEmpty()) {
            return;
        }
        // Any type but "BILLING", null included, goes to the DELIVERY path.
        String pathSegment = "BILLING".equals(activity.getAddressType()) ? "BILLING" : "DELIVERY";
        // Dismissing first keeps a second tap from stacking a second loading dialog over the
        // first.
        activity.getAppUtils().dismissDialog();
        activity.getAppUtils().showDialog(activity);
        CheckoutService.addOrderAddress(activity.getAddressRequest(), activity, new CheckoutResultCallback(activity, 10),
                pathSegment, CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse));
    }
}
