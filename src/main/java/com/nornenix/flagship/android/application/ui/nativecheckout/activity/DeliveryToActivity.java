/*
 * Runs a checkout screen where the customer enters a first name, last name and mobile number and
 * sees one formatted delivery address line. The save button appears only once every field passes
 * validation. onCreate binds the views and wires click, text-change and focus listeners. It then
 * calls readIntentExtras to pick a launch mode from the intent: a plain delivery address, a saved
 * address request, a landing-page response, or add-address. It fills the fields from the chosen
 * source, and updateHeaderState sets the titles, button text and accessibility descriptions for
 * that mode. onNewIntent reruns the intent parsing and header update so a reused instance can
 * switch mode, and onResume resends analytics each time the screen returns.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import android.appcompat.base.OfferCodeActivity;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.address.AddAddressRequest;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.EditTextAccessibilityDelegate;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;
import json.JsonHelper;
import app.ui.listeners.TouchFocusListener;
import app.navigation2.AppUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Activity for capturing delivery address and contact details
 */
public class DeliveryToActivity extends OfferCodeActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared dialog helper, dismissed in onDestroy so no dialog it shows stays up after this
     * screen is gone.
     */
    public final DialogManager appHelper = DialogManager.getInstance();
    public final CheckoutAnalyticsUtils analyticsHelper = CheckoutAnalyticsUtils.getInstance();
    public ConstraintLayout deliveryContainer, fullAddressLayout, deliveryLayout;
    public AppCompatImageView backButton;
    public TextView chooseDifferentAddressText, saveButton,noStoreListText;
    public View separatorLine;
    public EditText firstNameField, lastNameField, mobileField;
    public TextView fullDeliveryAddressText, editAddressText;
    public FontTextView firstNameDescText, lastNameDescText, mobileDescText, mobileErrorText,toolbarTitle;
    /**
     * When non-null, this selects the edit-address flow in updateHeaderState and the name and
     * phone prefill in onCreate, ahead of landingResponse.
     */
    public AddAddressRequest savedAddressRequest;
    /**
     * Landing-page response, used only when hasValidShippingAddress accepts its shipping chain.
     */
    public CheckoutInitialiseResponse landingResponse;
    /**
     * nickName and addressId are copied from savedAddressRequest; nickName stays empty in every
     * other mode.
     */
    public String nickName = "", addressId,selectedPaymentMethod;
    public boolean isSavedAddress, isAddAddress = false, addressFailure,unusedFlag,isAddNewAddress;
    /**
     * Address taken from the intent and cleaned in place by sanitizeAddress. Whether it is null
     * decides if the choose-different-address link shows in landing and add-address modes.
     */
    public Address deliveryAddress;
    public static long lastTimestamp;

    public RegexUtils validator;
    public String orderId;
    /**
     * The last address passed to displayAddress; onResume shows the save button only when this is
     * non-null.
     */
    public Address selectedAddress;
    /**
     * bttTimer arrives through the intent, is ended at the end of onCreate and is marked
     * interactive in onStart.
     */
    public Timer bttTimer, secondaryTimer;
    public final CheckoutResultCallback activityCallback = new CheckoutResultCallback(DeliveryToActivity.this, 7);

    /**
     * The four address branches are tried in order, and only the first whose extras are present
     * runs; each also needs the "isSavedAddress" extra. For example, an intent carrying both
     * "deliveryAddress" and "savedAddress" runs only the first branch. A field changes only when
     * its extra is present, so on onNewIntent any value from an earlier intent stays in place.
     */
    public final void readIntentExtras(Intent intent) {
        //Used for BTT tracking for Delivery address page
        if (intent.hasExtra("BTT_TIMER")) {
            bttTimer = intent.getParcelableExtra("BTT_TIMER");
        }
        if (intent.hasExtra("SelectedPaymentMethod")) {
            intent.getStringExtra("SelectedPaymentMethod");
        }
        // The missing-extra default for isSavedAddress is false here but true in the next two
        // branches. sanitizeAddress dereferences deliveryAddress, so it runs only after the null
        // check and before displayAddress.
        if (intent.hasExtra("deliveryAddress") && intent.hasExtra("isSavedAddress")) {
            isSavedAddress = intent.getBooleanExtra("isSavedAddress", false);
            deliveryAddress = (Address) intent.getSerializableExtra("deliveryAddress");
            if (deliveryAddress != null) {
                sanitizeAddress();
                displayAddress(deliveryAddress);
            }
        } else if (intent.hasExtra("savedAddress") && intent.hasExtra("isSavedAddress")) {
            isSavedAddress = intent.getBooleanExtra("isSavedAddress", true);
            savedAddressRequest = (AddAddressRequest) intent.getSerializableExtra("savedAddress");
            if (savedAddressRequest != null && savedAddressRequest.getAddress() != null) {
                // deliveryAddress is assigned first because sanitizeAddress works only on that
                // field.
                deliveryAddress = savedAddressRequest.getAddress();
                sanitizeAddress();
                displayAddress(savedAddressRequest.getAddress());
                nickName = savedAddressRequest.getNickName();
                addressId = savedAddressRequest.getAddressId();
            }
        } else if (intent.hasExtra("landingPage") && intent.hasExtra("isSavedAddress")) {
            isSavedAddress = intent.getBooleanExtra("isSavedAddress", true);
            landingResponse = (CheckoutInitialiseResponse) intent.getSerializableExtra("landingPage");
            // hasValidShippingAddress checks every link of the getter chain below and rejects
            // orders whose getIsCFS is true.
            if (hasValidShippingAddress()) {
                deliveryAddress = landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress();
                sanitizeAddress();
                displayAddress(landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress());
            }
        } else if(intent.hasExtra("add_address") && intent.hasExtra("isSavedAddress")){
            // Here the missing-extra default of isAddAddress is true, while isSavedAddress
            // defaults to false.
            isAddAddress = intent.getBooleanExtra("add_address", true) ;
            isSavedAddress = intent.getBooleanExtra("isSavedAddress", false);
        }
        if (intent.hasExtra("isFromManualAddressFlow")) {
            intent.getBooleanExtra("isFromManualAddressFlow", false);
        }
        if (intent.hasExtra("KEY_CheckoutAddressFailure")) {
            addressFailure = intent.getBooleanExtra("KEY_CheckoutAddressFailure", false);
        }
        if (intent.hasExtra("SelectedPaymentMethod")) {
            // Throws NullPointerException if the extra key is present but holds null.
            selectedPaymentMethod = Objects.requireNonNull(intent.getStringExtra("SelectedPaymentMethod"));
        }
        if (intent.hasExtra("isAddNewAddress")) {
            isAddNewAddress = intent.getBooleanExtra("isAddNewAddress", false);
        }
    }

    /**
     * Mode precedence: savedAddressRequest first, then landingResponse, then isSavedAddress. The
     * isAddAddress block runs after the isSavedAddress choice and overrides its title. For
     * example, isAddAddress true, isSavedAddress false and no deliveryAddress give a Save button,
     * the add-new-address title and a hidden choose-different link. Any exception is printed and
     * swallowed, so the screen keeps whatever state it reached.
     */
    public final void updateHeaderState() {
        try {
            if (savedAddressRequest != null) {
                //Edit an existing address flow
                setTitle(getString(R.string.edit_address));
                saveButton.setText(getString(R.string.save_and_use_this_address));
                saveButton.setContentDescription(getString(R.string.save_and_use_this_address_btn));
                toolbarTitle.setText(R.string.edit_address);
                toolbarTitle.setContentDescription(getString(R.string.edit_address) + " " + getString(R.string.str_heading));
                chooseDifferentAddressText.setVisibility(View.GONE);

            } else if(landingResponse != null){
                if(deliveryAddress != null){
                    chooseDifferentAddressText.setVisibility(View.VISIBLE);
                }else{
                    chooseDifferentAddressText.setVisibility(View.GONE);
                }
            }else {
                //Add new address or editing a pre-filled address flow
                if (isSavedAddress) {
                    setTitle(getString(R.string.edit_address));
                    saveButton.setText(getString(R.string.save_and_use_this_address));
                    saveButton.setContentDescription(getString(R.string.save_and_use_this_address_btn));
                    toolbarTitle.setText(R.string.edit_address);
                    toolbarTitle.setContentDescription(getString(R.string.edit_address) + " " + getString(R.string.str_heading));
                    chooseDifferentAddressText.setVisibility(View.GONE);
                } else {
                    saveButton.setText(getString(R.string.save));
                    saveButton.setContentDescription(getString(R.string.str_save_button));
                    chooseDifferentAddressText.setVisibility(View.VISIBLE);
                    setTitle(getString(R.string.str_deliver_to));
                    toolbarTitle.setText(R.string.str_deliver_to);
                    toolbarTitle.setContentDescription(getString(R.string.str_deliver_to) + " " + getString(R.string.str_heading));
                }
                // Because it follows both isSavedAddress branches, this title wins over both
                // edit-address and deliver-to. The button text set above stays as it is.
                if(isAddAddress){
                    setTitle(getString(R.string.add_new_address));
                    toolbarTitle.setText(R.string.add_new_address);
                    toolbarTitle.setContentDescription(getString(R.string.add_new_address) + " " + getString(R.string.str_heading));
                    if (deliveryAddress != null) {
                        chooseDifferentAddressText.setVisibility(View.VISIBLE);
                    } else {
                        chooseDifferentAddressText.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Check if the address received from the landing page is valid or not
     *
     * @return true if it is valid and should be shown
     */
    public final boolean hasValidShippingAddress() {
        // The null checks run left to right, so the && chain stops before any getter is called on
        // a null result.
        return landingResponse != null && landingResponse.getOrderDetails() != null && landingResponse.getOrderDetails().getShippingDetails() != null && landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails() != null && landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress() != null && !landingResponse.getOrderDetails().getShippingDetails().getIsCFS();
    }

    /**
     * Check if the address field is filled and not empty
     *
     * @return true if the address field has more than two characters
     */
    public final boolean isAddressFilled() {
        // Uses the trimmed length: " AB " trims to 2 characters and fails, while "AB1" passes.
        return !TextUtils.isEmpty(fullDeliveryAddressText.getText().toString()) && fullDeliveryAddressText.getText().toString().trim().length() > 2;
    }

    /**
     * When all four checks pass, it hides the name helper texts and resets the mobile helper to
     * the grey hint. On failure it leaves the views as they are and returns false.
     */
    public final boolean applyValidationState() {
        if (isFirstNameValid() && isLastNameValid() && isMobileValid() && isAddressFilled()) {
            firstNameDescText.setVisibility(View.GONE);
            lastNameDescText.setVisibility(View.GONE);
            mobileDescText.setText(getString(R.string.str_phone_number_hint));
            mobileDescText.setTextColor(getColor(R.color.bottom_nav_gray));
            return true;
        }
        return false;
    }

    /**
     * Sets the static flag on CheckoutLandingActivity before the default back handling finishes
     * this screen.
     */
    @Override
    public final void onBackPressed() {
        CheckoutLandingActivity.isOrderPlacing = true;
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.checkout_activity_delivery_to);
        validator = RegexUtils.INSTANCE;
        orderId = PreferenceStore.getStringPreference(this, "orderId");
        // The base-class toolbar is hidden; the layout's own back button and title view stand in
        // for it.
        toolbar.setVisibility(View.GONE);
        toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        toolbar.setVisibility(View.GONE);
        setTitle(getString(R.string.str_deliver_to));
        backButton = findViewById(R.id.back_button);
        toolbarTitle = findViewById(R.id.tv_ToolBar_title);
        //Layout views for delivery to address
        deliveryContainer = findViewById(R.id.constraint_delivery);
        fullAddressLayout = findViewById(R.id.constraint_delivery_full_address);
        chooseDifferentAddressText = findViewById(R.id.text_choose_different_address);
        saveButton = findViewById(R.id.btn_save);
        separatorLine = findViewById(R.id.line_separator);
        firstNameField = findViewById(R.id.editText_first_name);
        lastNameField = findViewById(R.id.editText_last_name);
        mobileField = findViewById(R.id.editText_mobile);
        fullDeliveryAddressText = findViewById(R.id.text_full_delivery_address);
        firstNameDescText = findViewById(R.id.text_first_name_desc);
        lastNameDescText = findViewById(R.id.text_last_name_desc);
        mobileDescText = findViewById(R.id.text_mobile_desc);
        mobileErrorText = findViewById(R.id.text_mobile_error);
        deliveryLayout = findViewById(R.id.delivery_to_layout);
        editAddressText = findViewById(R.id.text_full_delivery_address_edit);
        noStoreListText = findViewById(R.id.no_store_list);
        deliveryLayout.setVisibility(View.GONE);
        mobileErrorText.setVisibility(View.GONE);

        deliveryContainer.setOnClickListener(new DeliveryToClickListener(this, 1));
        editAddressText.setOnClickListener(new DeliveryToClickListener(this, 2));
        saveButton.setOnClickListener(new DeliveryToClickListener(this, 3));

        saveButton.setOnTouchListener(new TouchFocusListener(1));


        chooseDifferentAddressText.setOnClickListener(new DeliveryToClickListener(this, 4));

        // First name field
        firstNameField.addTextChangedListener(new ActivityTextWatcher(this, 7));
        // Last name field
        lastNameField.addTextChangedListener(new ActivityTextWatcher(this, 7));

        // Mobile field
        mobileField.addTextChangedListener(new ActivityTextWatcher(this, 7));

        //firstName
        firstNameField.setOnFocusChangeListener(new CheckoutFieldFocusListener(1,firstNameField, "FirstName", this));
        //lastName
        lastNameField.setOnFocusChangeListener(new CheckoutFieldFocusListener(1,lastNameField, "LastName", this));
        //mobile
        mobileField.setOnFocusChangeListener(new CheckoutFieldFocusListener(1,mobileField, "MobileNumber", this));
        toolbarTitle.setText(R.string.str_deliver_to);
        toolbarTitle.setContentDescription(getString(R.string.str_deliver_to) + " " + getString(R.string.str_heading));


        // Runs after every view is bound, because displayAddress and sanitizeAddress paths touch
        // those views.
        readIntentExtras(getIntent());
        // Prefill priority is the saved request, then the landing response, then deliveryAddress
        // alone. Both prefill paths read phone entry 0, so they expect at least one phone in the
        // contact details.
        if (savedAddressRequest != null && savedAddressRequest.getContactDetails().getName() != null) {
            firstNameField.setText(savedAddressRequest.getContactDetails().getName().getFirst());
            lastNameField.setText(savedAddressRequest.getContactDetails().getName().getLast());
            mobileField.setText(savedAddressRequest.getContactDetails().getContact().getPhones().get(0).getPhone());
            displayAddress(savedAddressRequest.getAddress());
        }else if(landingResponse != null && hasValidShippingAddress()){
            ShippingDetails shippingDetails = landingResponse.getOrderDetails().getShippingDetails();
            // Only address types "DELIVERY" or "DELIVERYANDBILLING", matched case-insensitively,
            // fill the name and phone fields.
            if("DELIVERY".equalsIgnoreCase(landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getType()) || "DELIVERYANDBILLING".equalsIgnoreCase(landingResponse.getOrderDetails().getShippingDetails().getShippingContactDetails().getAddress().getType())){
                if(!landingResponse.getOrderDetails().getShippingDetails().getIsCFS()){
                    firstNameField.setText(shippingDetails.getShippingContactDetails().getName().getFirst());
                    lastNameField.setText(shippingDetails.getShippingContactDetails().getName().getLast());
                    mobileField.setText(shippingDetails.getShippingContactDetails().getContact().getPhones().get(0).getPhone());
                    displayAddress(shippingDetails.getShippingContactDetails().getAddress());
                }
            }
        } else if(deliveryAddress!=null){
            displayAddress(deliveryAddress);
        }
        if(!TextUtils.isEmpty(mobileField.getText().toString())){
            // Nothing to do
        }
        // Runs after prefill because displayAddress always makes the choose-different link
        // visible, and the mode rules here may hide it again.
        updateHeaderState();
        // An address-failure launch sends the error to analytics, shows the failure layout and
        // forces the edit-address texts. It then moves accessibility focus to the message and
        // announces it.
        if(addressFailure){
            showErrorBanner(getString(R.string.str_api_delivery_address_failure_error));
            deliveryLayout.setVisibility(View.VISIBLE);
            noStoreListText.setText(R.string.str_api_delivery_address_failure_error);
            toolbarTitle.setText(R.string.edit_address);
            toolbarTitle.setContentDescription(getString(R.string.edit_address) + " " + getString(R.string.str_heading));
            chooseDifferentAddressText.setVisibility(View.GONE);
            saveButton.setText(getString(R.string.save_and_use_this_address));
            saveButton.setContentDescription(getString(R.string.save_and_use_this_address_btn));
            noStoreListText.requestFocus();
            noStoreListText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            noStoreListText.announceForAccessibility(getString(R.string.str_api_delivery_address_failure_error));
        }

        AppUtils.endTimer(bttTimer);
        backButton.setOnClickListener(new DeliveryToClickListener(this, 0));
        // The mobile field gets a custom accessibility delegate; the other two fields keep the
        // default one.
        ViewCompat.setAccessibilityDelegate(mobileField, new EditTextAccessibilityDelegate(mobileField, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then any dialog from the shared helper is dismissed.
        appHelper.dismissDialog();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        updateHeaderState();
        saveButton.setClickable(true);
        deliveryLayout.setVisibility(View.GONE);
        saveButton.setBackgroundResource(R.drawable.bg_button_blue_filled);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The keyboard is hidden and every field loses focus on each resume, so no field is left
        // active when the screen returns.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mobileField.getWindowToken(), 0);
        mobileField.clearFocus();
        lastNameField.clearFocus();
        firstNameField.clearFocus();
        String pageName = getString(com.calberel.mobile.android.bootscommon.R.string.omniturePageCustomerDetails);
        analyticsHelper.trackFulfilmentEvent(this, pageName, null, "Home delivery");
        HashMap<String, String> hashMap = new HashMap<>();
        // Analytics marks this page as checkout step "2", alongside the fulfilment event for home
        // delivery.
        hashMap.put("checkout_step", "2");
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, getString(com.calberel.mobile.android.bootscommon.R.string.omniturecheckoutCustomerDetails), hashMap);
        // This check needs only non-empty fields plus a selectedAddress, not the validators. So a
        // first name of "A" shows the button here even though isFirstNameValid needs two
        // characters.
        if (!TextUtils.isEmpty(firstNameField.getText().toString()) && !TextUtils.isEmpty(lastNameField.getText().toString()) && !TextUtils.isEmpty(mobileField.getText().toString()) && selectedAddress!=null){
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        // The failure texts are applied again because updateHeaderState, run from onNewIntent, can
        // replace them.
        if(addressFailure){
            toolbarTitle.setText(R.string.edit_address);
            toolbarTitle.setContentDescription(getString(R.string.edit_address) + " " + getString(R.string.str_heading));
            chooseDifferentAddressText.setVisibility(View.GONE);
            saveButton.setText(getString(R.string.save_and_use_this_address));
            saveButton.setContentDescription(getString(R.string.save_and_use_this_address_btn));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
    }

    /**
     * deliveryAddress must be non-null. Building and street are trimmed, then every character that
     * is not a letter, digit, whitespace, comma, period, apostrophe, backtick, hyphen or in
     * U+00C0–U+02AF is removed. For example, "12/B Main St." becomes "12B Main St.".
     */
    public final void sanitizeAddress(){
        // Removes characters outside the allowed set from building and street
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]");
        if(deliveryAddress.getBuilding() != null){
            String sanitisedBuilding = pattern.matcher(deliveryAddress.getBuilding().trim()).replaceAll("");
            deliveryAddress.setBuilding(sanitisedBuilding);
        }
        if(deliveryAddress.getStreet() != null){
            String sanitisedStreet = pattern.matcher(deliveryAddress.getStreet().trim()).replaceAll("");
            deliveryAddress.setStreet(sanitisedStreet);
        }
    }

    /**
     * address must be non-null. Building, street, locality, town, county and postcode are joined
     * with the space string resource and passed to CheckoutUtils.cleanSeparators. A null building,
     * street, town or postcode becomes "", and an empty locality or county adds nothing.
     * addressLine holds either the same locality text or "", so the locality ternary never adds
     * anything extra.
     */
    public final void displayAddress(Address address) {
        selectedAddress = address;
        //Layout to display the details of the address
        fullAddressLayout.setVisibility(View.VISIBLE);
        String addressLine = "";
        chooseDifferentAddressText.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(address.getLocality())) {
            addressLine = address.getLocality().concat(this.getString(R.string.space_empty_string));
        }

        fullDeliveryAddressText.setText(CheckoutUtils.cleanSeparators(new StringBuilder()
                .append(Objects.toString(address.getBuilding(), "")).append(this.getString(R.string.space_empty_string))
                .append(Objects.toString(address.getStreet(), "")).append(this.getString(R.string.space_empty_string))
                .append(!TextUtils.isEmpty(address.getLocality()) ? address.getLocality().concat(this.getString(R.string.space_empty_string)) : addressLine)
                .append(Objects.toString(address.getTown(), "")).append(this.getString(R.string.space_empty_string))
                .append(!TextUtils.isEmpty(address.getCounty()) ? address.getCounty().concat(this.getString(R.string.space_empty_string)) : "")
                .append(Objects.toString(address.getPostcode(), "")).toString()));
        // The save button and separator show only when all four checks pass, so an address shown
        // before any name is typed hides them.
        if (isFirstNameValid() && isLastNameValid() && isMobileValid() && isAddressFilled()) {
            saveButton.setVisibility(View.VISIBLE);
            separatorLine.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
            separatorLine.setVisibility(View.GONE);
        }
        // The address entry container is hidden once a full address is shown in its place.
        deliveryContainer.setVisibility(View.GONE);
    }

    /**
     * Sends an analytics event and displays nothing itself. message_type is always "Banner", and
     * error_message is added only for a non-empty message.
     */
    public final void showErrorBanner(String messageText) {
        HashMap<String, String> hashMap = JsonHelper.singleEntryMap("message_type", "Banner");
        if (!TextUtils.isEmpty(messageText)) {
            hashMap.put("error_message", messageText);
        }
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "error_message", hashMap);
    }

    public final boolean isFirstNameValid() {
        // The trimmed value must be 2 to 30 characters from letters, digits, U+00C0–U+02AF, comma,
        // period, apostrophe, backtick, space and hyphen. "Jo" passes and "J" fails.
        return !TextUtils.isEmpty(firstNameField.getText().toString().trim()) && validator.matchesRegex(firstNameField.getText().toString().trim(), "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,30}$");
    }

    public final boolean isLastNameValid() {
        // The same character set as the first name, but with a 2 to 60 length range.
        return !TextUtils.isEmpty(lastNameField.getText().toString().trim()) && validator.matchesRegex(lastNameField.getText().toString().trim(), "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,60}$");
    }

    public final boolean isMobileValid() {
        // The trimmed value must be 8 to 30 digits, parentheses, plus signs or hyphens.
        // "07700900123" passes, but "07700 900123" fails because inner spaces are not allowed.
        return !TextUtils.isEmpty(mobileField.getText().toString().trim()) && validator.matchesRegex(mobileField.getText().toString().trim(), "^[0-9()+-]{8,30}$");
    }
}
