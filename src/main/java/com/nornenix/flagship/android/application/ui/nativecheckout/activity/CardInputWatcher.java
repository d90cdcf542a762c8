/*
 * Watches edits to checkout inputs, and `mode` picks the behaviour. Mode 0 keeps the card number
 * field grouped into blocks of four digits and triggers BIN info lookups. Any other mode enables
 * the place-order button only when the field holds three characters. For each edit Android calls
 * beforeTextChanged, then onTextChanged, then afterTextChanged, and the mode-0 path depends on
 * that order. beforeTextChanged stores the old digits in activity.lastError. onTextChanged
 * compares the new text against them to detect pastes and sets isSavedAddressEnabled.
 * afterTextChanged then reads that flag to decide on a lookup. All state is held on the shared
 * CheckoutLandingActivity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.EditTextAccessibilityDelegate;

import imaging.ColumnDefinitions;

public final class CardInputWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback: 0 handles the card number field, and any other value
     * takes the three-character branch.
     */
    public final int mode;
    public final CheckoutLandingActivity activity;

    public CardInputWatcher(final CheckoutLandingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onChangeIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            case 0:
                final CheckoutLandingActivity activity = this.activity;
                if (activity.cardNumberLayout.getVisibility() == View.VISIBLE) {

                    boolean flag = true;
                    // Accepts text of at most 19 characters where indexes 4, 9 and 14 are spaces
                    // and every other index is a digit, e.g. "4111 1111 1111 1111"; any other text
                    // is rebuilt below.
                    if (editable.length() > 19) {
                        flag = false;
                    }
                    for (int j = 0; j < editable.length(); j++) {
                        if (j <= 0 || (j + 1) % 5 != 0) {
                            flag &= Character.isDigit(editable.charAt(j));
                        } else {
                            flag &= ' ' == editable.charAt(j);
                        }
                    }
                    if (!flag) {
                        // The array starts filled with '\0', so slots left unused after copying
                        // the digits are skipped by the second loop; digits beyond maxCardDigits
                        // are dropped.
                        final char[] cs = new char[ColumnDefinitions.maxCardDigits];
                        int i = 0;
                        for (int j = 0; j < editable.length() && i < ColumnDefinitions.maxCardDigits; ++j) {
                            final char charAt = editable.charAt(j);
                            if (Character.isDigit(charAt)) {
                                cs[i] = charAt;
                                ++i;
                            }
                        }
                        final StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < ColumnDefinitions.maxCardDigits; ++j) {
                            final char c = cs[j];
                            if (c != '\0') {
                                builder.append(c);
                                // A space follows every fourth digit kept, except at the array's
                                // last slot; e.g. "41111" becomes "4111 1", with the space
                                // appended after index 3.
                                if (j > 0 && j < ColumnDefinitions.maxCardDigits - 1 && (j + 1) % 4 == 0) {
                                    builder.append(' ');
                                }
                            }
                        }
                        // Replacing the Editable makes Android run the watchers again on the
                        // regrouped text, so the whole before/on/after sequence repeats for it.
                        editable.replace(0, editable.length(), builder.toString());
                    }

                    activity.analyticsScreenName = editable.toString().replaceAll("\\s", "");
                    // isSavedAddressEnabled is false after a multi-character change seen in
                    // onTextChanged. The next afterTextChanged resets it and, if there are six or
                    // more digits, requests BIN info at once, because the exact-six check below
                    // would miss a pasted 16-digit number.
                    if (!activity.isSavedAddressEnabled) {
                        activity.isSavedAddressEnabled = true;
                        if (activity.analyticsScreenName.length() >= 6) {
                            activity.paymentProvider.requestBinInfo(activity.checkoutId, activity.analyticsScreenName, new BinInfoCallback(activity));
                        }
                    }

                    // Typing one digit at a time triggers the lookup when the sixth digit arrives;
                    // going below six digits clears the brand image and the card display.
                    if (activity.analyticsScreenName.length() == 6) {
                        activity.paymentProvider.requestBinInfo(activity.checkoutId, activity.analyticsScreenName, new BinInfoCallback(activity));
                    } else if (activity.analyticsScreenName.length() < 6) {
                        ColumnDefinitions.clearImage(activity.cardImageView);
                        activity.configureCardDisplay(null);
                    }
                }


                return;
            default:
                // Any non-zero mode resets the helper text and its colour on each edit, and
                // enables ordering only for exactly three characters, e.g. "12" disables it and
                // "123" enables it.
                final CheckoutLandingActivity activity1 = this.activity;
                activity1.editDeliveryText.setText(R.string.use_last_3_digits);
                activity1.editDeliveryText.setTextColor(activity1.getColor(R.color.grey_70_t));

                if (editable.toString().length() == 3) {
                    activity1.enablePlaceOrderButton();
                } else {
                    activity1.disablePlaceOrderButton();
                }

                EditText editText2 = activity1.cardNameEdit;
                // The delegate is set on cardNameEdit, not on the field being watched, and is
                // replaced after every edit.
                ViewCompat.setAccessibilityDelegate(editText2, new EditTextAccessibilityDelegate(editText2, 0));
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        switch (this.mode) {
            case 0:
                // Saves the pre-edit digits without whitespace so that onTextChanged can measure
                // how many digits the edit added.
                this.activity.lastError = sequence.toString().replaceAll("\\s", "");
                return;
            default:
                if (sequence.toString().length() == 3) {
                    this.activity.enablePlaceOrderButton();
                }
        }
    }

    @Override
    public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        switch (this.mode) {
            case 0:
                final CheckoutLandingActivity activity = this.activity;

                if (activity.cardNumberLayout.getVisibility() == View.VISIBLE) {
                    activity.analyticsScreenName = sequence.toString().replaceAll("\\s", "");

                    // While isBrandImageRequested is set, text of six or more digits shows the
                    // card number error; otherwise the flag is cleared and the input background is
                    // restored.
                    if (activity.isBrandImageRequested && !TextUtils.isEmpty(activity.analyticsScreenName) && activity.analyticsScreenName.length() >= 6) {
                        activity.showCardNumberError();
                    } else {
                        activity.isBrandImageRequested = false;
                        if (activity.cardNumberInput != null) {
                            activity.cardNumberInput.setBackgroundResource(R.drawable.checkout_login_input_background);
                        }
                    }

                    // True only for a one-character insert or delete, e.g. typing a digit gives
                    // count 1 and before 0; pasting 16 characters gives a difference of 16 and
                    // sets it false.
                    activity.isSavedAddressEnabled = Math.abs(count - before) == 1;

                    final String replaceAll = sequence.toString().replaceAll("\\s", "");
                    final int diff = replaceAll.length() - activity.lastError.length();
                    // Treated as a paste when more than one digit was added (e.g. lastError "4111"
                    // and new "41112222" gives a difference of 4), or when the digit count is
                    // unchanged but the digits differ. In that case the caption gets a
                    // 19-character limit, the flag is cleared so that afterTextChanged requests
                    // BIN info, and lastError is emptied.
                    if (diff > 1 || (diff == 0 && !replaceAll.equals(activity.lastError))) {
                        InputFilter.LengthFilter editFilters = new InputFilter.LengthFilter(19);
                        activity.cardNumberCaptionText.setFilters(new InputFilter[]{editFilters});
                        activity.isSavedAddressEnabled = false;
                        activity.lastError = "";

                    }
                    if (TextUtils.isEmpty(replaceAll)) {
                        ColumnDefinitions.clearImage(activity.cardImageView);
                    }
                }

                return;
            default:
        }
    }
}
