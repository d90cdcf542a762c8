/*
 * Adapter for the card selection screen that lists saved payment cards plus an "Add a new card"
 * entry, with at most one row selected. onCreateViewHolder inflates the same card row for every
 * item. onBindViewHolder first styles the row as selected or unselected, then fills it according
 * to the item's payment brand, loading the logo through Glide. A tap stores the row's position in
 * selectedPosition, rebinds the old and new rows so their styling updates, and reports the click
 * to listener. items and selectedPosition are the state read on every bind.
 */
package app.checkout.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.basket.ComposeHelpers;
import app.callbacks.ListenerAdapter;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardDetails;
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectCardDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class SavedCardAdapter extends RecyclerView.Adapter {

    
    /**
     * Receives each row click after the selection has been updated; it must be set before the
     * first tap, because the click handler calls it without a null check.
     */
    public ListenerAdapter listener;
    
    public final SelectCardDetailsActivity activity;
    
    /**
     * The cards shown, in display order; each bind position indexes straight into this list.
     */
    public ArrayList<SavedCardItem> items;
    
    /**
     * Position of the selected row, or -1 when nothing is selected; -1 also makes the first tap
     * skip refreshing a previous row.
     */
    public int selectedPosition = -1;

    
    public SavedCardAdapter(SelectCardDetailsActivity selectCardDetailsActivity, ArrayList<SavedCardItem> arrayList) {
        this.activity = selectCardDetailsActivity;
        this.items = arrayList;
    }

    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final CardViewHolder viewHolder;
        final String paymentBrand;
        final String brandUrl;
        final SavedCardDetails savedCardDetails;
        viewHolder = (CardViewHolder) holder;
        // Brand and logo URL are read from the current list at each bind, so a change to an item
        // shows once its row is rebound.
        paymentBrand = this.items.get(i).getPaymentBrand();
        brandUrl = this.items.get(i).getBrandUrl();
        viewHolder.cardDateMonthHolder.setVisibility(View.VISIBLE);
        // Rows are recycled, so the holder name is cleared first; otherwise a name left by an
        // earlier card would stay when this card has none.
        viewHolder.holderName.setText("");
        int selected = selectedPosition;
        SelectCardDetailsActivity selectCardDetailsActivity = this.activity;
        // Selected rows get the check icon, a blue border and an accent-blue number; other rows
        // hide the icon and use a grey border with the regular text colour. Both branches set the
        // same clickable and focusable flags, so only topLayout takes focus.
        if (selected == i) {
            viewHolder.cardSelectedIcon.setImageResource(R.drawable.check_payment_option);
            viewHolder.topLayout.setBackground(selectCardDetailsActivity.getResources().getDrawable(R.drawable.bg_blue_rectangle));
            viewHolder.cardNumberCaption.setTextColor(selectCardDetailsActivity.getResources().getColor(R.color.accent_blue));
            holder.itemView.setClickable(true);
            holder.itemView.setFocusable(false);
            CardViewHolder viewHolder2 = (CardViewHolder) holder;
            viewHolder2.topLayout.setClickable(true);
            viewHolder2.topLayout.setFocusable(true);
            viewHolder2.cardSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cardSelectedIcon.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
            holder.itemView.setFocusable(false);
            CardViewHolder viewHolder2 = (CardViewHolder) holder;
            viewHolder2.topLayout.setClickable(true);
            viewHolder2.topLayout.setFocusable(true);
            int color = selectCardDetailsActivity.getResources().getColor(R.color.register_text_color);
            viewHolder2.cardNumberCaption.setTextColor(color);
            viewHolder2.topLayout.setBackground(selectCardDetailsActivity.getResources().getDrawable(R.drawable.bg_grey_rectangle));
        }
        // Three-way split on the brand: a case-insensitive mismatch, including a null brand, means
        // a real saved card; an exact match is the add-card entry; a match in other casing, such
        // as "add a new card", falls to the last branch, which only loads the generic card icon.
        if (!"Add a new card".equalsIgnoreCase(paymentBrand)) {
            savedCardDetails = this.items.get(i).getSavedCardDetails();
            if (savedCardDetails != null) {
                if (!TextUtils.isEmpty(savedCardDetails.getHolder())) {
                    viewHolder.holderName.setText(savedCardDetails.getHolder());
                }
            }
            if (savedCardDetails != null) {
                // Shows the dots string and the last four digits, and sets a spoken description
                // built from the brand, " card ending with " and those digits, which the delegate
                // exposes as the node text.
                if (!TextUtils.isEmpty(savedCardDetails.getLast4Digits())) {
                    String dotString = selectCardDetailsActivity.getString(R.string.card_dots_string);
                    viewHolder.cardNumberCaption.setText(dotString + " " + savedCardDetails.getLast4Digits());
                    StringBuilder twoStrings = ComposeHelpers.buildTwoStrings(paymentBrand, " card ending with ");
                    twoStrings.append(savedCardDetails.getLast4Digits());
                    String string = twoStrings.toString();
                    viewHolder.cardNumberCaption.setContentDescription(string);
                    ViewCompat.setAccessibilityDelegate(viewHolder.cardNumberCaption, new ContentDescriptionDelegate(holder));
                }
            }
            if (savedCardDetails != null) {
                viewHolder.dateMonthCaption.setText(SessionCookieHelper.formatCardExpiry(savedCardDetails.getExpiryMonth(), savedCardDetails.getExpiryYear()));
            }
            // The placeholder shows while the logo loads, and the error drawable shows if the
            // brand URL fails; DiskCacheStrategy.ALL keeps the fetched logo in Glide's disk cache.
            Glide.with((Activity)selectCardDetailsActivity).load(brandUrl).placeholder(R.drawable.boots_logo_default).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.cardLogo);
        } else if (paymentBrand.equals("Add a new card")) {
            int drawableId = R.drawable.empty_credit_payment_option;
            if (!TextUtils.isEmpty(paymentBrand)) {
                viewHolder.cardNumberCaption.setText(paymentBrand);
            }
            // The add-card entry has no expiry, so its date holder is hidden; since every bind
            // first makes the holder visible again, a recycled row still shows it for real cards.
            viewHolder.cardDateMonthHolder.setVisibility(View.GONE);
            // When this entry is not selected, the plus icon replaces the icon; when it is
            // selected, the check icon set above stays. In both cases the icon is forced visible.
            if (selectedPosition != i) {
                viewHolder.cardSelectedIcon.setImageResource(R.drawable.plus_btn);
            }
            viewHolder.cardSelectedIcon.setVisibility(View.VISIBLE);
            Glide.with((Activity)selectCardDetailsActivity).load(drawableId).placeholder(R.drawable.boots_logo_default).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.cardLogo);
        } else {
            int drawableId = R.drawable.empty_credit_payment_option;
            Glide.with((Activity)selectCardDetailsActivity).load(drawableId).placeholder(R.drawable.boots_logo_default).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.cardLogo);
        }
        // Select the tapped card and refresh the previous and new rows.
        viewHolder.topLayout.setOnClickListener(v -> {
            // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and rebinds
            // rows 2 and 5, so row 2 loses its check icon and row 5 gains it.
            int previousPosition = selectedPosition;
            selectedPosition = i;
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(i);
            // Called after selectedPosition has changed, so the listener already sees the new
            // selection.
            listener.onViewHolderClickListener(i, holder);
        });
    }

    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list without attaching, so the layout root's layout_ attributes are
        // resolved against the list.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_details, viewGroup, false);

        // The view type is ignored: every row, including the add-card entry, uses the same layout
        // and holder.
        return new CardViewHolder(inflate);
    }
}
