/*
 * One TextWatcher class serves three fields; only afterTextChanged acts, and the other two
 * callbacks do nothing in every mode. For review fields it clears the owner's error state as soon
 * as the field has text. For the checkout offer code it swaps between two typefaces as text comes
 * and goes and resets the offer code controls to their apply state. What the owner, primary and
 * secondary objects must be depends on the mode.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;

// Modes 0 and 1 watch review fields; any other mode watches the checkout offer code field.
public final class OfferCodeTextWatcher implements TextWatcher {

    /**
     * Modes 0 and 1 run the same steps and differ only in which review field the watcher was
     * attached to.
     */
    public final int mode;

    public final OfferCodeActivity owner;

    /**
     * For modes 0 and 1, primary is the EditText and secondary its error TextView; otherwise
     * primary is the typeface for empty text and secondary the typeface for typed text.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * The owner must be a WriteReviewCommentActivity for modes 0 and 1 and an OrderSummaryActivity
     * otherwise, or the casts in afterTextChanged throw ClassCastException.
     */
    public OfferCodeTextWatcher(OfferCodeActivity offerCodeActivity, Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.owner = offerCodeActivity;
        this.primary = primary;
        this.secondary = secondary;
    }

    private final void beforeReviewTitleChanged(int start, int before, int count, CharSequence text) {
    }

    private final void beforeReviewTextChanged(int start, int before, int count, CharSequence text) {
    }

    private final void beforeOfferCodeChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onReviewTitleChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onReviewTextChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onOfferCodeChanged(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.primary;
                // The field's own text is checked, not the editable passed in; empty text leaves
                // any error display as it is.
                if (!editText.getText().toString().equals("")) {
                    WriteReviewCommentActivity writeReviewCommentActivity = (WriteReviewCommentActivity) this.owner;
                    writeReviewCommentActivity.hasErrors = false;
                    editText.setBackground(writeReviewCommentActivity.activityContext.getDrawable(R.drawable.border_view));
                    // Puts 8dp of left padding back, converted with the activity's dpToPx, and
                    // sets top, right and bottom to zero.
                    editText.setPadding(writeReviewCommentActivity.dpToPx(8), 0, 0, 0);
                    ((TextView) this.secondary).setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                EditText editText2 = (EditText) this.primary;
                if (!editText2.getText().toString().equals("")) {
                    WriteReviewCommentActivity writeReviewCommentActivity2 = (WriteReviewCommentActivity) this.owner;
                    writeReviewCommentActivity2.hasErrors = false;
                    editText2.setBackground(writeReviewCommentActivity2.activityContext.getDrawable(R.drawable.border_view));
                    editText2.setPadding(writeReviewCommentActivity2.dpToPx(8), 0, 0, 0);
                    ((TextView) this.secondary).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                boolean isEmpty = editable.toString().isEmpty();
                Object textTypeface = this.secondary;
                Object emptyTypeface = this.primary;
                OfferCodeActivity offerCodeActivity = this.owner;
                if (!isEmpty) {
                    // Text made of exactly one space is cleared, so the field cannot start with a
                    // space; " a" has length 2 and is kept.
                    if (editable.toString().startsWith(" ") && editable.toString().length() == 1) {
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setText("");
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setTypeface((Typeface) emptyTypeface);
                        return;
                    }
                    ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setTypeface((Typeface) textTypeface);
                    // The reset runs only when trimmed text remains and the button label reads the
                    // apply string, ignoring case; "  " trims to empty and changes nothing beyond
                    // the typeface.
                    if (!TextUtils.isEmpty(((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.getText().toString().trim()) && ((OrderSummaryActivity) offerCodeActivity).applyOfferCodeText.getText().toString().trim().equalsIgnoreCase(offerCodeActivity.getString(R.string.basket_offer_code_apply))) {
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setBackground(AppCompatResources.getDrawable(offerCodeActivity, com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_grey_rectangle));
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeMessage.setTextColor(offerCodeActivity.getColor(R.color.tab_content_text_color));
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setOnTouchListener(null);
                        ((OrderSummaryActivity) offerCodeActivity).applyOfferCodeText.setText(offerCodeActivity.getString(R.string.basket_offer_code_apply));
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setEnabled(true);
                        ((OrderSummaryActivity) offerCodeActivity).offerCodeMessage.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                ((OrderSummaryActivity) offerCodeActivity).offerCodeEditText.setTypeface((Typeface) emptyTypeface);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
