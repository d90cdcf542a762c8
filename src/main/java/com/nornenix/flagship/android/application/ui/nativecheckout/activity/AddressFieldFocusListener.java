/*
 * Handles focus changes for two kinds of field, chosen by the fieldType given at construction. For
 * fieldType 0, target is a ManualAddressActivity and value is a tag naming one address field. When
 * that field loses focus, it is checked against a pattern through the activity's validateField.
 * When it gains focus, it gets the dark-stroke border. Any other fieldType treats value as a
 * DosageEditViewHolder and writes 1 into its quantity field when focus leaves it empty.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.application.ui.adapter.DosageEditViewHolder;
import com.calberel.android.cui.widget.WagEditText;

public final class AddressFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * Read only on the fieldType 0 path, where it is cast to ManualAddressActivity.
     */
    public final Object target;
    /**
     * Its type depends on fieldType: a tag String for 0, and a DosageEditViewHolder for any other
     * value. A mismatch makes the cast throw ClassCastException.
     */
    public final Object value;
    public final int fieldType;

    public AddressFieldFocusListener(int fieldType, Object target, Object value) {
        this.fieldType = fieldType;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        switch (fieldType) {
            // The default branch is written first, but a fieldType of 0 still matches case 0
            // below. This branch returns before it could fall through into it.
            default:
                if (!b) {
                    WagEditText dosageEditText = ((DosageEditViewHolder) value).dosageEditText;
                    // An emptied quantity field falls back to 1
                    if (dosageEditText.getText().length() == 0 || dosageEditText.getText().toString() == "") {
                        dosageEditText.setText("1");
                    }
                }
                return;
            case 0:
                final ManualAddressActivity activity = (ManualAddressActivity) target;
                final String tag = (String) value;
                // b is false when the field loses focus, so validation runs only when the user
                // leaves a field. Tags not named in the switch are ignored.
                if (!b) {
                    switch (tag) {
                        case "HouseNumber":
                            // House number and street allow 0 to 100 characters: letters, digits,
                            // whitespace, comma, period, apostrophe, backtick, hyphen, and code
                            // points from U+00C0 to U+02AF. Town, City and County use the same set
                            // capped at 30. The last argument is true only for Town and County,
                            // and validateField decides what it means.
                            activity.validateField(activity.houseNumberEdit, activity.houseErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,100}$", false);
                            break;
                        case "Street":
                            activity.validateField(activity.streetEdit, activity.streetErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,100}$", false);
                            break;
                        case "Town":
                            activity.validateField(activity.townEdit, activity.townErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,30}$", true);
                            break;
                        case "City":
                            activity.validateField(activity.cityEdit, activity.cityErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,30}$", false);
                            break;
                        case "County":
                            activity.validateField(activity.countyEdit, activity.countyErrorText, "^[a-zA-Z0-9\\s,.'`\\-\\u00C0-\\u02AF]{0,30}$", true);
                            break;
                        case "Postcode":
                            // The postcode is checked only when isCountryEditable is set. It uses
                            // the activity's postcodeRegex instead of a fixed pattern, so an empty
                            // or null regex is handled inside validateField.
                            if (activity.isCountryEditable)
                                activity.validateField(activity.postcodeEdit, activity.postcodeErrorText, activity.postcodeRegex, false);
                            break;
                    }
                } else {
                    // On gaining focus, every listed field gets the same dark-stroke background.
                    // This replaces whatever background the field had before, including one set by
                    // an earlier validation.
                    switch (tag) {
                        case "HouseNumber":
                            activity.houseNumberEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                        case "Street":
                            activity.streetEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                        case "Town":
                            activity.townEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                        case "City":
                            activity.cityEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                        case "County":
                            activity.countyEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                        case "Postcode":
                            activity.postcodeEdit.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                            break;
                    }
                }
        }
    }
}
