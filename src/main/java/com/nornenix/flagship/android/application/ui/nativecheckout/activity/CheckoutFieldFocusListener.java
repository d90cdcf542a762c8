/*
 * Validates checkout form fields when they lose focus and restyles them when they gain focus,
 * serving two screens chosen by mode: 0 drives card entry on CheckoutLandingActivity and every
 * other value drives name and phone entry on DeliveryToActivity. Each listener is bound to one
 * EditText and one field name, and the field name picks which check runs on focus loss. The checks
 * read and write views held as fields on the target activity, showing or hiding its message labels
 * and swapping input backgrounds between the normal and error drawables. On the delivery screen
 * every focus loss also recomputes whether the save button is shown.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils;
import com.zentero.mobile.connect.payment.card.CardPaymentParams;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.appcompat.base.OfferCodeActivity;
import app.session3.SessionCookieHelper;

/**
 * One instance per input. The constructor's mode must match the concrete type of target, because
 * target is cast to CheckoutLandingActivity or DeliveryToActivity without a check, and a mismatch
 * throws ClassCastException on the first focus loss.
 */
public final class CheckoutFieldFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final OfferCodeActivity target;
    public final EditText editText;
    /**
     * Selects the case in onFocusChange through a switch on String, so a null name throws
     * NullPointerException on focus loss. A name with no case does nothing in mode 0, and in the
     * delivery branch it still runs the save-button update.
     */
    public final String fieldName;

    public CheckoutFieldFocusListener(int mode, EditText editText, String fieldName, OfferCodeActivity target) {
        this.mode = mode;
        this.target = target;
        this.fieldName = fieldName;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // This local copy shadows the field. Every later use of editText means the view bound at
        // construction, while the view argument is not used; the target's own input fields are
        // read separately.
        final EditText editText = this.editText;
        switch (mode) {
            case 0:
                if (!hasFocus) {
                    CheckoutLandingActivity target = (CheckoutLandingActivity) this.target;
                    String fieldName = this.fieldName;
                    switch (fieldName) {
                        case "cardNumber":
                            // A card number of five characters or fewer resets the card display
                            // with null. This runs before the emptiness check, so an empty field
                            // also resets it.
                            if (target.analyticsScreenName.length() <= 5) {
                                target.configureCardDisplay(null);
                            }

                            // An empty field is not treated as an error: only the normal
                            // background is restored and no message is shown.
                            if (TextUtils.isEmpty(target.analyticsScreenName)) {
                                if (target.cardNumberInput != null) {
                                    target.cardNumberInput.setBackgroundResource(R.drawable.checkout_login_input_background);
                                }

                            } else if (target.analyticsScreenName.length() > (target.isAmexCard ? 14 : 15)
                                    && CardPaymentParams.isNumberValid(target.analyticsScreenName, true)) {
                                // Valid means longer than 14 characters when isAmexCard is set, or
                                // longer than 15 otherwise, and also accepted by
                                // CardPaymentParams.isNumberValid. For example, a 15-character
                                // entry passes the length test only for Amex.
                                SessionCookieHelper.showValidState(target.cardNumberInput, target.cardErrorView, target.cardNumberErrorView);
                            } else {
                                // Numbers that are too short or are rejected first show the error,
                                // then notify the activity through onCardNumberInvalid.
                                target.showCardNumberError();
                                target.onCardNumberInvalid();
                            }

                            break;
                        case "cardMMYY":
                            {
                                boolean valid = true;
                                // As with the card number, an empty expiry only restores the
                                // normal background and shows no message.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    if (target.expiryInput != null) {
                                        target.expiryInput.setBackgroundResource(R.drawable.checkout_login_input_background);
                                    }

                                } else {
                                    String expiry = editText.getText().toString();
                                    // The month is the first two characters and the year is
                                    // everything from index 3, taken only when the length is 5 or
                                    // 7. For example, 08/27 gives 08 and 27, 08/2027 gives 08 and
                                    // 2027, and 8/27 (length 4) gives no year and fails. The
                                    // character at index 2 is never checked, so 08-27 splits the
                                    // same way.
                                    String monthPart = expiry.length() < 2 ? "" : expiry.substring(0, 2);
                                    String y1 = (expiry.length() == 5 || expiry.length() == 7) ? expiry.substring(3) : "";

                                    // A missing part or a part with non-digits fails here, before
                                    // any parse, so Integer.parseInt below only ever sees digits.
                                    if (TextUtils.isEmpty(monthPart) || TextUtils.isEmpty(y1) || !TextUtils.isDigitsOnly(monthPart) || !TextUtils.isDigitsOnly(y1)) {
                                        valid = false;
                                    } else {
                                        int month = Integer.parseInt(monthPart);
                                        if (month >= 1 && month <= 12) {

                                            // Years are compared as two digits: a four-digit entry
                                            // keeps only its last two digits, so 2027 and 27 both
                                            // become 27.
                                            int year2Digit = Calendar.getInstance().get(Calendar.YEAR) % 100;
                                            int year;
                                            switch (y1.length()) {
                                                case 2:
                                                    year = Integer.parseInt(y1);
                                                    break;
                                                case 4:
                                                    year = Integer.parseInt(y1.substring(2));
                                                    break;
                                                default:
                                                    valid = false;
                                                    year = 0;
                                                    break;
                                            }
                                            // Calendar.MONTH is zero-based, hence the +1. In the
                                            // current year, a month earlier than the present one
                                            // fails, while the present month itself still passes.
                                            if (year == year2Digit && month < Calendar.getInstance().get(Calendar.MONTH) + 1) {
                                                valid = false;
                                            }
                                            // A year below the current one is taken as the next century and may be at most 20 years ahead
                                            if (year < year2Digit) {
                                                // Example: with year2Digit at 25, an entry of 24
                                                // becomes 124, which is 99 ahead, so it fails. With
                                                // year2Digit at 90, an entry of 05 becomes 105,
                                                // which is 15 ahead, so it passes.
                                                year += 100;
                                                if (year - year2Digit > 20) {
                                                    valid = false;
                                                }
                                            }

                                        } else {
                                            valid = false;
                                        }
                                    }

                                    // This second check reads target.expiryInput instead of
                                    // editText, reformats it through the helpers below, and asks
                                    // CardPaymentParams.isCardExpired. An empty expiryInput also
                                    // counts as invalid. Both this check and the manual checks
                                    // above can only set valid to false; neither resets it to
                                    // true.
                                    if (!TextUtils.isEmpty(target.expiryInput.getText().toString().trim())) {
                                        // Both helpers return empty strings when the text does not
                                        // parse as MM/yy, and isCardExpired then receives those
                                        // empty strings.
                                        String formattedMonths = getFormattedMonth(target);
                                        String formattedYear = getFormattedYear(target);
                                        if (CardPaymentParams.isCardExpired(formattedMonths, formattedYear)) {
                                            valid = false;
                                        }
                                    } else {
                                        valid = false;
                                    }

                                    // The expiry message is shown in addressPromptLabel, and the
                                    // error background is applied only when that label exists.
                                    // When valid, the label is hidden and the normal background is
                                    // restored.
                                    if (!valid && target.addressPromptLabel != null) {
                                        target.addressPromptLabel.setText(target.addressPromptLabel.getContext().getResources().getString(R.string.str_payment_month_year_invalid));
                                        target.addressPromptLabel.setVisibility(View.VISIBLE);
                                        editText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                    } else {
                                        editText.setBackgroundResource(R.drawable.checkout_login_input_background);

                                        target.addressPromptLabel.setVisibility(View.GONE);
                                    }
                                }
                            }

                            break;
                        case "cardCVV":
                            // An empty CVV only restores the normal background; no length check
                            // runs.
                            if (TextUtils.isEmpty(target.cvvInput.getText().toString())) {
                                if (target.cvvInput != null) {
                                    target.cvvInput.setBackgroundResource(R.drawable.checkout_login_input_background);
                                }

                            } else {

                                // isAmexCard picks 3 or 2 as the length argument for
                                // validateCvvLength. That call also receives the two message views
                                // and the invalid-CVV text, and its result decides whether
                                // showValidState clears those views.
                                int length = target.isAmexCard ? 3 : 2;
                                boolean isValid = CheckoutErrorUtils.validateCvvLength(length, target.cvvInput, target.billingNameText,
                                        target.billingAddressText2, target.getResources().getString(R.string.str_payment_card_cvv_invalid), true);
                                if (isValid) {
                                    SessionCookieHelper.showValidState(target.cvvInput, target.billingNameText, target.billingAddressText2);
                                }
                            }
                            break;


                        case "CardName":
                            // Holder-name validity is decided by CardPaymentParams.isHolderValid.
                            // On failure this field gets the error background and
                            // billingAddressText is shown. On success billingAddressText is hidden
                            // and postcodeInput's background is reset.
                            if (!CardPaymentParams.isHolderValid(editText.getText().toString())) {
                                editText.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target.billingAddressText.setVisibility(View.VISIBLE);
                            } else {
                                target.postcodeInput.setBackgroundResource(R.drawable.checkout_login_input_background);
                                target.billingAddressText.setVisibility(View.GONE);
                            }
                            break;
                        case "verifyAdCardNumber":
                            // For this name there is no check at all: only cardNameEdit's
                            // background is reset.
                            target.cardNameEdit.setBackgroundResource(R.drawable.checkout_login_input_background);
                            break;
                    }
                } else {
                    // When any card field gains focus, whatever its name, it gets the
                    // focused-border drawable.
                    editText.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                }
                break;
            default:
                if (!hasFocus) {
                    DeliveryToActivity target2 = (DeliveryToActivity) this.target;
                    String fieldName2 = this.fieldName;

                    switch (fieldName2) {
                        case "FirstName":
                            // Exactly one character after trimming gets the minimum-length
                            // message. Surrounding whitespace is trimmed first, so " a " counts as
                            // one character.
                            if (!TextUtils.isEmpty(target2.firstNameField.getText().toString().trim())
                                    && target2.firstNameField.getText().toString().trim().length() == 1) {
                                target2.firstNameField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.firstNameDescText.setVisibility(View.VISIBLE);
                                target2.firstNameDescText.setText(target2.getString(R.string.please_enter_a_valid_first_name_min_char));
                                // Focus moves to the message view, which both sends a focus
                                // accessibility event and announces the text, so a screen reader
                                // reads the error right after the field is left.
                                target2.firstNameDescText.requestFocus();
                                target2.firstNameDescText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.firstNameDescText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_first_name_min_char));
                            } else if (RegexUtils.matchesRegex(target2.firstNameField.getText().toString().trim(),
                                    "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,30}$")) {
                                // Accepted input is 2 to 30 characters drawn from ASCII letters,
                                // digits, the characters U+00C0 to U+02AF, comma, period,
                                // apostrophe, backtick, space or hyphen. Empty text fails this
                                // pattern and gets the generic message below, so a cleared first
                                // name is reported as invalid.
                                target2.firstNameField.setBackgroundResource(R.drawable.checkout_login_input_background);
                                target2.firstNameDescText.setVisibility(View.GONE);
                            } else {
                                target2.firstNameField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.firstNameDescText.setVisibility(View.VISIBLE);
                                target2.firstNameDescText.setText(target2.getString(R.string.please_enter_a_valid_first_name));
                                target2.firstNameDescText.requestFocus();
                                target2.firstNameDescText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.firstNameDescText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_first_name));
                            }
                            break;


                        case "MobileNumber":
                            // Non-empty phone entries shorter than 8 trimmed characters get the
                            // minimum-length message. Empty text skips both this branch and the
                            // next, so it ends in the generic error.
                            if (!TextUtils.isEmpty(target2.mobileField.getText().toString().trim()) && target2.mobileField.getText().toString().trim().length() < 8) {
                                target2.mobileField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.mobileErrorText.setText(target2.getString(R.string.please_enter_a_valid_phone_number_min_char));
                                target2.mobileErrorText.setTextColor(target2.getColor(R.color.red));
                                target2.mobileErrorText.setVisibility(View.VISIBLE);
                                target2.mobileErrorText.requestFocus();
                                target2.mobileErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.mobileErrorText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_phone_number_min_char));
                            } else if (!TextUtils.isEmpty(target2.mobileField.getText().toString().trim())
                                    && RegexUtils.matchesRegex(target2.mobileField.getText().toString().trim(), "^[0-9()+-]{8,30}$")) {
                                // Accepted input is 8 to 30 characters of digits, parentheses,
                                // plus or hyphen. Spaces, letters, or more than 30 characters get
                                // the generic error. On success the label is given the hint text
                                // and gray color before it is hidden.
                                target2.mobileField.setBackgroundResource(R.drawable.checkout_login_input_background);
                                target2.mobileErrorText.setText(target2.getString(R.string.str_phone_number_hint));
                                target2.mobileErrorText.setTextColor(target2.getColor(R.color.bottom_nav_gray));
                                target2.mobileErrorText.setVisibility(View.GONE);

                            } else {
                                target2.mobileField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.mobileErrorText.setText(target2.getString(R.string.please_enter_a_valid_phone_number));
                                target2.mobileErrorText.setTextColor(target2.getColor(R.color.red));
                                target2.mobileErrorText.setVisibility(View.VISIBLE);
                                target2.mobileErrorText.requestFocus();
                                target2.mobileErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.mobileErrorText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_phone_number));
                            }
                            break;
                        case "LastName":
                            if (!TextUtils.isEmpty(target2.lastNameField.getText().toString().trim())
                                    && target2.lastNameField.getText().toString().trim().length() == 1) {
                                // Same rules as the first name, except the pattern below allows up
                                // to 60 characters.
                                target2.lastNameField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.lastNameDescText.setVisibility(View.VISIBLE);
                                target2.lastNameDescText.setText(target2.getString(R.string.please_enter_a_valid_last_name_min_char));
                                target2.lastNameDescText.requestFocus();
                                target2.lastNameDescText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.lastNameDescText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_last_name_min_char));
                            } else if (RegexUtils.matchesRegex(target2.lastNameField.getText().toString().trim(),
                                    "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,60}$")) {
                                target2.lastNameField.setBackgroundResource(R.drawable.checkout_login_input_background);
                                target2.lastNameDescText.setVisibility(View.GONE);
                            } else {
                                target2.lastNameField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                                target2.lastNameDescText.setVisibility(View.VISIBLE);
                                target2.lastNameDescText.setText(target2.getString(R.string.please_enter_a_valid_last_name));
                                target2.lastNameDescText.requestFocus();
                                target2.lastNameDescText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                target2.lastNameDescText.announceForAccessibility(target2.getString(R.string.please_enter_a_valid_last_name));
                            }
                            break;

                    }

                    // Runs after every focus loss on the delivery screen, including names with no
                    // case. When unusedFlag is false or applyValidationState returns false, the
                    // button and separator are shown only if applyValidationState returns true, so
                    // applyValidationState can run twice in one pass. Only when both are true is
                    // the button also made clickable and given the blue filled background.
                    if (!target2.unusedFlag || !target2.applyValidationState()) {
                        if (target2.applyValidationState()) {
                            target2.saveButton.setVisibility(View.VISIBLE);
                            target2.separatorLine.setVisibility(View.VISIBLE);
                        } else {
                            target2.saveButton.setVisibility(View.GONE);
                            target2.separatorLine.setVisibility(View.GONE);
                        }

                    } else {
                        target2.saveButton.setVisibility(View.VISIBLE);
                        target2.separatorLine.setVisibility(View.VISIBLE);
                        target2.saveButton.setClickable(true);
                        target2.saveButton.setBackgroundResource(R.drawable.bg_button_blue_filled);
                    }
                } else {
                    editText.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                    // On the delivery screen, gaining focus also moves the cursor to the end of
                    // the existing text.
                    editText.setSelection(editText.getText().length());
                }
                break;
        }

    }

    /**
     * Turns the expiry text, parsed as MM/yy, into a four-digit year string, such as 08/27
     * becoming 2027 under SimpleDateFormat's rule of placing two-digit years between 80 years
     * before and 20 years after now. Empty text or a parse failure returns an empty string, and a
     * failure is only printed.
     */
    private static String getFormattedYear(CheckoutLandingActivity target) {
        String y1 = "";
        if (!TextUtils.isEmpty(target.expiryInput.getText().toString().trim())) {
            final DateFormat dateFormat = new SimpleDateFormat("MM/yy");
            final DateFormat outputFormat = new SimpleDateFormat("yyyy");
            try {
                y1 = outputFormat.format(dateFormat.parse(target.expiryInput.getText().toString().trim()));
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }
        return y1;
    }

    /**
     * Uses the same parse as getFormattedYear but returns the two-digit month. There is no
     * emptiness check, so empty text fails to parse and yields an empty string.
     */
    private static String getFormattedMonth(CheckoutLandingActivity target) {
        final DateFormat dateFormat = new SimpleDateFormat("MM/yy");
        final DateFormat outputFormat = new SimpleDateFormat("MM");
        String formattedMonths = "";
        try {
            formattedMonths = outputFormat.format(dateFormat.parse(target.expiryInput.getText().toString().trim()));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return formattedMonths;
    }


}
