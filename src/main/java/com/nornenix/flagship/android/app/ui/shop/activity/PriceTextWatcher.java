/*
 * One TextWatcher class serves two fields; only afterTextChanged acts, and the other callbacks do
 * nothing in either mode. For a review comment it clears the owner's error state and restores the
 * container border once the field has text. For the basket offer code it swaps between two
 * typefaces and resets the offer code controls held by a view holder to their apply state. What
 * each of the four objects must be depends on the mode.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.basket3.BasketSummaryViewHolder;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

// Mode 0 watches a review comment field; any other mode watches the basket offer code field.
public final class PriceTextWatcher implements TextWatcher {

    public final int mode;

    /**
     * A WriteReviewCommentActivity for mode 0, a BasketSummaryViewHolder otherwise; a wrong type
     * throws ClassCastException in afterTextChanged.
     */
    public final Object owner;

    /**
     * Mode 0: primary is the comment TextView and secondary its error TextView. Otherwise primary
     * is the typeface for empty text and secondary the typeface for typed text.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Mode 0 expects a LinearLayout that receives the border; otherwise a ShopBasketActivity used
     * only to read the apply string.
     */
    public final KeyEvent.Callback host;

    public PriceTextWatcher(Object owner, Object primary, Object secondary, KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
    }

    private final void beforeReviewCommentChanged(int start, int before, int count, CharSequence text) {
    }

    private final void beforeOfferCodeChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onReviewCommentChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onOfferCodeChanged(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // The primary view's text is checked, not the editable; empty text leaves the
                // error display untouched.
                if (!((TextView) this.primary).getText().toString().equals("")) {
                    WriteReviewCommentActivity writeReviewCommentActivity = (WriteReviewCommentActivity) this.owner;
                    writeReviewCommentActivity.hasErrors = false;
                    ((TextView) this.secondary).setVisibility(View.GONE);
                    // The border goes on the host container, not on the text view itself.
                    Drawable drawable = writeReviewCommentActivity.activityContext.getDrawable(R.drawable.border_view);
                    ((LinearLayout) this.host).setBackground(drawable);
                    return;
                }
                return;
            default:
                boolean isEmpty = editable.toString().isEmpty();
                Object basketActivity = this.host;
                Object textTypeface = this.secondary;
                Object emptyTypeface = this.primary;
                Object viewHolder = this.owner;
                if (!isEmpty) {
                    // Exactly one space is cleared so the code cannot start with a space; " a" is
                    // kept because its length is 2.
                    if (editable.toString().startsWith(" ") && editable.toString().length() == 1) {
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setText("");
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setTypeface((Typeface) emptyTypeface);
                        return;
                    }
                    ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setTypeface((Typeface) textTypeface);
                    // Resets only when trimmed text remains and the button label equals the apply
                    // string, ignoring case; drawables and colours come from the view holder's
                    // activity.
                    if (!TextUtils.isEmpty(((BasketSummaryViewHolder) viewHolder).offerCodeEditText.getText().toString().trim()) && ((BasketSummaryViewHolder) viewHolder).applyOfferCodeButton.getText().toString().trim().equalsIgnoreCase(((ShopBasketActivity) basketActivity).getString(R.string.basket_offer_code_apply))) {
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setBackground(AppCompatResources.getDrawable(((BasketSummaryViewHolder) viewHolder).activity, com.nornenix.flagship.android.application.ui.nativebasket.R.drawable.bg_grey_rectangle));
                        ((BasketSummaryViewHolder) viewHolder).offerCodeMessageText.setTextColor(((BasketSummaryViewHolder) viewHolder).activity.getColor(R.color.tab_content_text_color));
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setOnTouchListener(null);
                        ((BasketSummaryViewHolder) viewHolder).applyOfferCodeButton.setText(((ShopBasketActivity) basketActivity).getString(R.string.basket_offer_code_apply));
                        ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setEnabled(true);
                        ((BasketSummaryViewHolder) viewHolder).offerCodeMessageText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                ((BasketSummaryViewHolder) viewHolder).offerCodeEditText.setTypeface((Typeface) emptyTypeface);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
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
            default:
                return;
        }
    }
}
