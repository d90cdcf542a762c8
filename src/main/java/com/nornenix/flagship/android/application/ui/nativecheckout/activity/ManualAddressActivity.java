/*
 * Collects a delivery or billing address by hand, or edits one passed in the intent. onCreate
 * binds the fields, chooses the postcode label, error text and regex from the Ireland build flag,
 * and attaches a focus listener to each field. It then applies intent extras in order:
 * deliveryAddress switches to edit mode and prefills the fields, and address_type BILLING later
 * overrides the title and country settings from the billing country extras. validateField marks
 * fields in error and clears the shared isValid flag. onResume sends one of three fulfilment
 * analytics events, chosen from the same extras.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.util.DeviceUtils;

import android.appcompat.base.OfferCodeActivity;
import app.context.CookieHelper;
import app.basket.ClickDispatcher;

import java.util.regex.Pattern;

public class ManualAddressActivity extends OfferCodeActivity {
    public EditText houseNumberEdit;
    public EditText streetEdit;
    public EditText townEdit;
    public EditText cityEdit;
    public EditText countyEdit;
    public EditText postcodeEdit;
    public EditText countryEdit;
    public TextView houseErrorText;
    public TextView streetErrorText;
    public TextView cityErrorText;
    public TextView postcodeErrorText;
    public TextView townErrorText;
    public TextView countyErrorText;
    public TextView postcodeLabel;
    public String countryCode;
    public TextView saveButton;
    public TextView postcodeOptionalText;
    /**
     * Read only when a deliveryAddress extra is present; together with isBillingEdit it decides
     * whether the town, county, city and postcode fields are locked.
     */
    public boolean isFromManualFlow;
    public String postcodeRegex;
    /**
     * Starts true; validateField sets it to false on a failed field and never sets it back.
     */
    public boolean isValid = true;
    public Address deliveryAddress;

    /**
     * isCountryEditable turns false only for a billing address whose country code is neither IE
     * nor GB.
     */
    public Boolean isSavedAddress = false, isBillingEdit = false, isCountryEditable = true;
    /**
     * Stays "" without the address_type extra and can become null when the extra holds null, hence
     * the null check before comparing.
     */
    public String addressType = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_address_entry);
        toolbar.setNavigationContentDescription(getString(R.string.back));
        setAccessibilityLabel(getString(R.string.delivery_address), getString(R.string.str_heading));
        countryEdit = findViewById(R.id.et_country);
        ScrollView scrollView = findViewById(R.id.scroll_view_address);
        houseNumberEdit = findViewById(R.id.et_house_no);
        DeviceUtils.postDelayedRefresh(scrollView);
        // Default country code; a non-empty code on a billing address being edited replaces it
        // further down.
        countryCode = TelreZaUtils.getCountryCode();
        streetEdit = findViewById(R.id.et_street);
        townEdit = findViewById(R.id.et_town);
        cityEdit = findViewById(R.id.et_city);
        countyEdit = findViewById(R.id.et_county);
        postcodeEdit = findViewById(R.id.et_postcode);
        saveButton = findViewById(R.id.tv_save);
        postcodeOptionalText = findViewById(R.id.tv_post_code_optional);
        houseErrorText = findViewById(R.id.tv_house_error_message);
        streetErrorText = findViewById(R.id.tv_street_error_message);
        cityErrorText = findViewById(R.id.tv_city_error_message);
        postcodeErrorText = findViewById(R.id.tv_postcode_error_message);
        townErrorText = findViewById(R.id.tv_town_error_message);
        countyErrorText = findViewById(R.id.tv_county_error_message);
        postcodeLabel = findViewById(R.id.tv_postcode);
        // The build flag picks Ireland defaults: the country is prefilled, the postcode label and
        // error switch to eircode, and the eircode pattern is used.
        if (CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
            countryEdit.setText(getString(R.string.str_ireland));
            postcodeLabel.setText(getString(R.string.str_eircode));
            postcodeRegex = "(?:^[AC-FHKNPRTV-Yac-fhknprtv-y][0-9]{2}|D6W|d6w)[ -]?[0-9AC-FHKNPRTV-Yac-fhknprtv-y]{0,8}$|^$/";
            postcodeErrorText.setText(getString(R.string.please_enter_a_valid_eircode));
        } else {
            // Same pattern the GB billing branch sets below; it applies to any non-Ireland build
            // unless a billing extra changes it.
            postcodeRegex = "^(([Gg][Ii][Rr]0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2}))$";
            postcodeErrorText.setText(getString(R.string.please_enter_a_valid_postcode));
        }

        // Each field gets its own AddressFieldFocusListener, told which field it serves by the
        // string.
        addFocusValidation(houseNumberEdit, "HouseNumber");
        addFocusValidation(streetEdit, "Street");
        addFocusValidation(townEdit, "Town");
        addFocusValidation(cityEdit, "City");
        addFocusValidation(countyEdit, "County");
        addFocusValidation(postcodeEdit, "Postcode");

        saveButton.setOnClickListener(new ClickDispatcher(this, 20));

        // Read only when present, so isBillingEdit stays false otherwise.
        if (getIntent().hasExtra("billing_address_edit"))
            isBillingEdit = getIntent().getBooleanExtra("billing_address_edit", false);

        // A present but null deliveryAddress leaves the form in entry mode, and onResume then
        // sends no event.
        if (getIntent().hasExtra("deliveryAddress")) {
            deliveryAddress = (Address) getIntent().getSerializableExtra("deliveryAddress");
            isFromManualFlow = getIntent().getBooleanExtra("isFromManualAddressFlow", false);
            if (deliveryAddress != null) {
                setTitle(R.string.edit_address);
                setAccessibilityLabel(getString(R.string.edit_address), getString(R.string.str_heading));
                saveButton.setText(R.string.update_address);
                saveButton.setContentDescription(getString(R.string.update_address_btn));
                // The layout's length filter is removed before setText because TextView runs input
                // filters on set text too. The loaded value therefore stays whole, and the
                // 20-character cap appended afterwards limits only later edits.
                removeLengthFilter(houseNumberEdit);
                // Fields are filled crosswise: building goes to house number, locality to town and
                // town to city.
                houseNumberEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getBuilding()));
                townEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getLocality()));
                countyEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getCounty()));
                postcodeEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getPostcode()));
                cityEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getTown()));
                // Copies the current filters into an array one longer and puts the new
                // LengthFilter in the last slot.
                InputFilter[] houseFilters = houseNumberEdit.getFilters();
                InputFilter[] newHouseFilters = new InputFilter[houseFilters.length + 1];
                System.arraycopy(houseFilters, 0, newHouseFilters, 0, houseFilters.length);
                newHouseFilters[houseFilters.length] = new InputFilter.LengthFilter(20);
                houseNumberEdit.setFilters(newHouseFilters);

                // A non-empty street gets the same swap with a 30-character cap.
                if (!TextUtils.isEmpty(deliveryAddress.getStreet())) {
                    removeLengthFilter(streetEdit);
                    streetEdit.setText(CheckoutUtils.cleanSeparators(deliveryAddress.getStreet()));
                    InputFilter[] streetFilters = streetEdit.getFilters();
                    InputFilter[] newStreetFilters = new InputFilter[streetFilters.length + 1];
                    System.arraycopy(streetFilters, 0, newStreetFilters, 0, streetFilters.length);
                    newStreetFilters[streetFilters.length] = new InputFilter.LengthFilter(30);
                    streetEdit.setFilters(newStreetFilters);
                } else {
                    // An empty street is validated at once with allowEmpty false, so it shows its
                    // error and clears isValid as soon as the form opens.
                    validateField(streetEdit, streetErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,30}$", false);
                }

                // An address from neither the billing edit nor the manual flow keeps house number
                // and street editable but greys, locks and disables the other four fields.
                if (!isBillingEdit && !isFromManualFlow) {
                    townEdit.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_grey_rectangle_filled));
                    townEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_text_lock, 0);
                    townEdit.setContentDescription(getString(R.string.lock_icon));
                    townEdit.setEnabled(false);
                    countyEdit.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_grey_rectangle_filled));
                    countyEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_text_lock, 0);
                    countyEdit.setContentDescription(getString(R.string.lock_icon));
                    countyEdit.setEnabled(false);
                    cityEdit.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_grey_rectangle_filled));
                    cityEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_text_lock, 0);
                    cityEdit.setContentDescription(getString(R.string.lock_icon));
                    cityEdit.setEnabled(false);
                    postcodeEdit.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_grey_rectangle_filled));
                    postcodeEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_text_lock, 0);
                    postcodeEdit.setContentDescription(getString(R.string.lock_icon));
                    postcodeEdit.setEnabled(false);
                }
            }
        }
        if (this.getIntent().hasExtra("isSavedAddress"))
            isSavedAddress = getIntent().getBooleanExtra("isSavedAddress", false);
        if (getIntent().hasExtra("address_type")) {
            addressType = getIntent().getStringExtra("address_type");
            // The BILLING branch sets the title again: edit address when an address was passed,
            // otherwise billing address.
            if (addressType != null && addressType.equals("BILLING")) {
                if(deliveryAddress != null) {
                    setTitle(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.edit_address);
                    setAccessibilityLabel(getString(R.string.edit_address), getString(R.string.str_heading));
                }else {
                    setTitle(getString(R.string.billing_address));
                    setAccessibilityLabel(getString(R.string.billing_address), getString(R.string.str_heading));
                }
                // The address's own country code replaces the default only when it is non-empty.
                if(deliveryAddress != null && !deliveryAddress.getCountryCode().isEmpty()) {
                    countryCode = deliveryAddress.getCountryCode();
                }
                // equalsIgnoreCase returns false for a missing extra, so a billing address with no
                // country code falls to the last branch.
                if ("IE".equalsIgnoreCase(getIntent().getStringExtra("billing_address_country_code"))) {
                    countryEdit.setText(getString(R.string.str_ireland));
                    postcodeLabel.setText(getString(R.string.str_eircode));
                    postcodeErrorText.setText(getString(R.string.please_enter_a_valid_eircode));
                    postcodeRegex = "(?:^[AC-FHKNPRTV-Yac-fhknprtv-y][0-9]{2}|D6W|d6w)[ -]?[0-9AC-FHKNPRTV-Yac-fhknprtv-y]{0,8}$|^$/";
                } else if ("GB".equalsIgnoreCase(getIntent().getStringExtra("billing_address_country_code"))) {
                    countryEdit.setText(getString(R.string.str_united_kingdom));
                    postcodeLabel.setText(getString(R.string.str_postcode));
                    postcodeErrorText.setText(getString(R.string.please_enter_a_valid_postcode));
                    postcodeRegex = "^(([Gg][Ii][Rr]0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2}))$";
                } else {
                    // Any other country gets the postcode label and error text but keeps the regex
                    // chosen from the build flag, and shows the postcode as optional.
                    isCountryEditable = false;
                    postcodeOptionalText.setVisibility(View.VISIBLE);
                    // Shows the country name extra, or the raw code when no name was passed.
                    String billingCountryName = getIntent().getStringExtra("billing_address_country_name");
                    if (billingCountryName != null) {
                        countryEdit.setText(billingCountryName);
                    } else {
                        countryEdit.setText(getIntent().getStringExtra("billing_address_country_code"));
                    }
                    postcodeLabel.setText(getString(R.string.str_postcode));
                    postcodeErrorText.setText(getString(R.string.please_enter_a_valid_postcode));
                }
            }
        }
    }


    /**
     * Expects exactly one LengthFilter, since the new array is one shorter than the old one.
     * Example: filters [A, LengthFilter(30)] become [A].
     */
    public static void removeLengthFilter(EditText editTextForIssue) {
        InputFilter[] filters = editTextForIssue.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length - 1];
        int y = 0;
        for (int i = 0; i < filters.length; i++) {
            InputFilter filter = filters[i];
            if (!(filter instanceof InputFilter.LengthFilter)) {
                newFilters[y++] = filter;
            }
        }

        editTextForIssue.setFilters(newFilters);
    }

    // An empty field passes only when allowEmpty is set; otherwise the trimmed text must match the regex
    public final void validateField(EditText editText, TextView errorText, String regex, boolean allowEmpty) {
        // Trimmed, so "   " counts as empty: with allowEmpty false it fails, and with true it
        // passes.
        String input = editText.getText().toString().trim();
        if (!((TextUtils.isEmpty(input) && allowEmpty) ||
                (!TextUtils.isEmpty(input) && Pattern.compile(regex).matcher(input).matches()))) {
            // Marks the field with the error background and shows its error text; a passing field
            // resets both.
            editText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
            errorText.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            editText.setBackgroundResource(R.drawable.checkout_login_input_background);
            errorText.setVisibility(View.GONE);
        }
    }

    public final void addFocusValidation(EditText editText, String field) {
        editText.setOnFocusChangeListener(new AddressFieldFocusListener(0, this, field));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A billing edit always sends the billing event. Otherwise a passed non-null address sends
        // the edit event, no deliveryAddress extra sends the manual entry event, and a null one
        // sends nothing.
        if (isBillingEdit) {
            CheckoutAnalyticsUtils.getInstance().trackFulfilmentEvent(this,
                    "Checkout: Edit billing address", null,
                    "Home delivery");
        } else {
            if (getIntent().hasExtra("deliveryAddress")) {
                if (deliveryAddress != null) {
                    CheckoutAnalyticsUtils.getInstance().trackFulfilmentEvent(this,
                            "Checkout: Home Delivery: Edit address", null,
                            "Home delivery");
                }
            } else {
                CheckoutAnalyticsUtils.getInstance().trackFulfilmentEvent(this,
                        "Checkout: Home delivery manual address entry", null,
                        "Home delivery");
            }
        }
    }
}
