/*
 * One TextWatcher shared by several fragments; kind picks the behaviour and owner is cast to the
 * fragment that kind expects. Kind 0 serves the shop search widget, kind 1 the share-favourites
 * dialog, and any other value the search filter fragment. For kind 0, onTextChanged runs
 * type-ahead: it clears a stale redirect, sends analytics, and either searches at once or
 * debounces through the fragment's handler, while afterTextChanged updates the search panel and
 * recent searches. Kind 1 checks the email or name field after each change and shows or hides the
 * matching error. Any other kind filters an adapter as the user types. Pairing a kind with the
 * wrong owner throws ClassCastException on the first change.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;

public final class FragmentTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; 0 and 1 have their own branches, and every other value uses the
     * default branch of onTextChanged.
     */
    public final int kind;
    public final Fragment owner;

    public FragmentTextWatcher(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    private void onChangeBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangeExtra(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void validateInput(Editable editable) {
    }

    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                ShopSearchWidgetFragment shopSearchWidgetFragment2 = (ShopSearchWidgetFragment) this.owner;
                // With type-ahead off the panel is always toggled with false; otherwise it is
                // toggled on only while the search text is non-empty.
                if (!ShopUtils.typeAheadEnabled) {
                    shopSearchWidgetFragment2.toggleSearchPanel(false);
                } else {
                    shopSearchWidgetFragment2.toggleSearchPanel(shopSearchWidgetFragment2.getSearchText().length() > 0);
                }
                // Empty text reloads the recent searches and forgets any redirect URL.
                if (editable.length() == 0) {
                    shopSearchWidgetFragment2.refreshRecentSearches();
                    shopSearchWidgetFragment2.redirectUrl = "";
                }
                break;
            case 1:
                ShareFavouritesDialogFragment shareFavouritesDialogFragment = (ShareFavouritesDialogFragment) this.owner;
                // The changed field is found by comparing this editable with the email input's
                // editable by identity; any other editable is treated as the name field.
                if (editable == shareFavouritesDialogFragment.emailInput.getEditableText()) {
                    ShareFavouritesDialogFragment.updateTextStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.emailInput, editable.toString());
                    // Only the first failing check shows: empty, then bad format, then more than
                    // 250 characters.
                    if (editable.toString().length() == 0) {
                        shareFavouritesDialogFragment.emailError.setVisibility(View.VISIBLE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.emailInput, R.drawable.otp_input_background_error, shareFavouritesDialogFragment.getResources().getString(R.string.fav_empty_email_error), shareFavouritesDialogFragment.emailError);
                    } else if (!AppHelper.isValidEmail(editable.toString())) {
                        shareFavouritesDialogFragment.emailError.setVisibility(View.VISIBLE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.emailInput, R.drawable.otp_input_background_error, shareFavouritesDialogFragment.getResources().getString(R.string.fav_invalid_email_error), shareFavouritesDialogFragment.emailError);
                    } else if (editable.toString().length() > 250) {
                        shareFavouritesDialogFragment.emailError.setVisibility(View.VISIBLE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.emailInput, R.drawable.otp_input_background_error, shareFavouritesDialogFragment.getResources().getString(R.string.fav_email_length_error), shareFavouritesDialogFragment.emailError);
                    } else {
                        shareFavouritesDialogFragment.emailError.setVisibility(View.GONE);
                        // A valid email restores the normal background, passes an empty message
                        // and hides the error.
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.emailInput, R.drawable.email_share_input_background, "", shareFavouritesDialogFragment.emailError);
                    }
                } else {
                    ShareFavouritesDialogFragment.updateTextStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.nameInput, editable.toString());
                    // A name of 31 characters shows the length error and an empty name shows the
                    // empty error; 1 to 30 characters pass.
                    if (editable.toString().length() > 30) {
                        shareFavouritesDialogFragment.nameError.setVisibility(View.VISIBLE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.nameInput, R.drawable.otp_input_background_error, shareFavouritesDialogFragment.getResources().getString(R.string.fav_name_length_error), shareFavouritesDialogFragment.nameError);
                    } else if (editable.toString().length() == 0) {
                        shareFavouritesDialogFragment.nameError.setVisibility(View.VISIBLE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.nameInput, R.drawable.otp_input_background_error, shareFavouritesDialogFragment.getResources().getString(R.string.fav_empty_name_error), shareFavouritesDialogFragment.nameError);
                    } else {
                        shareFavouritesDialogFragment.nameError.setVisibility(View.GONE);
                        ShareFavouritesDialogFragment.applyErrorStyle(shareFavouritesDialogFragment, shareFavouritesDialogFragment.nameInput, R.drawable.email_share_input_background, "", shareFavouritesDialogFragment.nameError);
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Nothing to do before the text changes.
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0:
                ShopSearchWidgetFragment shopSearchWidgetFragment = (ShopSearchWidgetFragment) this.owner;
                // Example: with lastQuery "soap", typing "soap bar" keeps the redirect URL, while
                // "soup" clears it.
                if (!TextUtils.isEmpty(shopSearchWidgetFragment.lastQuery) && !charSequence.toString().contains(shopSearchWidgetFragment.lastQuery)) {
                    shopSearchWidgetFragment.redirectUrl = "";
                }
                // The whole suggestion path is skipped once suggestions are shown.
                if (charSequence != null && !shopSearchWidgetFragment.suggestionsShown) {
                    // While suggestions are not shown, a timer starts and an analytics event is
                    // sent on every keystroke.
                    shopSearchWidgetFragment.analyticsTimer = AppUtils.startTimer("Ntv SSP");
                    CheckoutHelper.sendAnalyticsEvent(shopSearchWidgetFragment.getActivity(), "SearchTermA1B@C~Channel", charSequence.toString() + "A1B@C~" + shopSearchWidgetFragment.getString(R.string.omniture_contextual_data_key), "Search Query Suggestion");
                    // Type-ahead runs only when the trimmed text reaches typeAheadMinCount and
                    // assisted search is not active.
                    if (charSequence.toString().trim().length() >= shopSearchWidgetFragment.typeAheadMinCount && !shopSearchWidgetFragment.assistedSearchActive) {
                        shopSearchWidgetFragment.searchActive = false;
                        shopSearchWidgetFragment.setSearchPanelVisibility(8);
                        // A non-null tag on the edit text skips one search and is then cleared, so
                        // tagging the field before setting text programmatically avoids a lookup.
                        if (shopSearchWidgetFragment.searchEditText.getTag() == null && ShopUtils.typeAheadEnabled) {
                            String obj4 = charSequence.toString();
                            shopSearchWidgetFragment.pendingQuery = obj4;
                            shopSearchWidgetFragment.suggestionsFromAlgolia = false;
                            // The search runs at once when the query is empty or one character
                            // long, or when the IS_DEBOUNCING preference, which defaults to true,
                            // is off. For example, "a" is searched at once, but "ab" is delayed
                            // while debouncing is on.
                            if (TextUtils.isEmpty(shopSearchWidgetFragment.pendingQuery) || shopSearchWidgetFragment.pendingQuery.length() <= 1 || !PreferenceStore.getBoolean(shopSearchWidgetFragment.getContext(), "IS_DEBOUNCING", Boolean.TRUE)) {
                                shopSearchWidgetFragment.searchProducts(shopSearchWidgetFragment.pendingQuery);
                            } else {
                                // A missing delay falls back to "0", which is then used as the
                                // default. The value is taken as milliseconds, and a non-integer
                                // string throws NumberFormatException.
                                String delayTime = PreferenceStore.getString(shopSearchWidgetFragment.getContext(), "DEBOUNCING_DELAY_TIME");
                                if (TextUtils.isEmpty(delayTime)) {
                                    delayTime = "0";
                                }
                                // Debounce: only the last query typed within the delay is searched.
                                shopSearchWidgetFragment.handler.removeCallbacksAndMessages(null);
                                shopSearchWidgetFragment.handler.postDelayed(new SearchRetryRunnable(shopSearchWidgetFragment), Integer.parseInt(PreferenceStore.getStringOrDefault(shopSearchWidgetFragment.getContext(), "DEBOUNCING_DELAY_TIME", delayTime)));
                            }
                        } else {
                            shopSearchWidgetFragment.searchEditText.setTag(null);
                        }
                    } else if (charSequence.toString().trim().length() == 0 || charSequence.toString().trim().length() <= shopSearchWidgetFragment.typeAheadMinCount) {
                        shopSearchWidgetFragment.resetResults();
                        shopSearchWidgetFragment.setSearchPanelVisibility(0);
                    }
                }
                // Assisted search suppresses type-ahead for a single change and is then switched
                // off.
                if (shopSearchWidgetFragment.assistedSearchActive) {
                    shopSearchWidgetFragment.assistedSearchActive = false;
                }
                break;
            case 1:
                // Kind 1 validates in afterTextChanged instead.
                break;
            default:
                // The close icon shows only while the text is non-empty, and the adapter filter
                // runs on every change, including empty text.
                int length = charSequence.length();
                ShopSearchFilterFragment shopSearchFilterFragment = (ShopSearchFilterFragment) this.owner;
                if (length <= 0) {
                    shopSearchFilterFragment.closeIconLayout.setVisibility(View.GONE);
                } else {
                    shopSearchFilterFragment.closeIconLayout.setVisibility(View.VISIBLE);
                }
                shopSearchFilterFragment.filterAdapter.filter.filter(charSequence.toString());
                break;
        }
    }
}
