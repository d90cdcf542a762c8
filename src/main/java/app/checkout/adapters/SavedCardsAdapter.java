/*
 * Shows saved payment tokens as selectable card rows with a masked number, brand, expiry year and
 * holder name. selectedIndex picks the row drawn with the blue border. Tapping a row stores its
 * position there through SavedCardClickListener and redraws the list. Each row's pay button gets a
 * PayButtonClickListener built from its holder and this adapter. The class has no constructor, so
 * tokens and checkoutUi must be assigned before binding.
 */
package app.checkout.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CustomCheckoutCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CustomCheckoutUi;
import com.zentero.mobile.connect.payment.token.Token;
import checkout.PayButtonClickListener;
import checkout.SummaryViewHolder;

/**
 * Adapter class for displaying saved cards in a RecyclerView.
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Token[] tokens;
    public CustomCheckoutUi checkoutUi;
    /**
     * Starts at 0, so the first card is highlighted until another one is tapped.
     */
    public int selectedIndex;
    public CustomCheckoutCallback cardsListener;

    /**
     * Returns the total number of items in the data source of the adapter.
     *
     * @return The total number of saved cards.
     */
    @Override
    public final int getItemCount() {
        return tokens.length;
    }

    /**
     * Binds a saved card to a ViewHolder at a specific position.
     */
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        Token token = tokens[position];

        // A null entry leaves the four text views untouched but still gets the border and the
        // click listener.
        if (token != null) {
            // Only the last four digits are shown: "1234" becomes "**** **** **** 1234".
            String maskedNumber = "**** **** **** " + token.getCard().getLast4Digits();
            viewHolder.amountText.setText(maskedNumber);
            viewHolder.labelText.setText(token.getPaymentBrand());
            String expiryYear = token.getCard().getExpiryYear();
            viewHolder.hintText.setText(expiryYear);
            String holderName = token.getCard().getHolder();
            viewHolder.valueText.setText(holderName);
        }

        if (selectedIndex == position) {
            viewHolder.itemView.setBackground(checkoutUi.getDrawable(
                    R.drawable.rectangle_blue_border
                    )
            );
        } else {
            viewHolder.itemView.setBackground(checkoutUi.getDrawable(
                    R.drawable.rectangle_border_shop_landing
                    )
            );
        }
        viewHolder.itemView.setOnClickListener(new SavedCardClickListener(this, position));
    }


    /**
     * Creates a ViewHolder for an item in the RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.item_saved_cards,
                        parent,
                        false
                );
        // SummaryViewHolder's text fields are assigned after construction and hold card data:
        // amountText gets the masked number, labelText the brand, hintText the expiry year and
        // valueText the holder name.
        SummaryViewHolder holder = new SummaryViewHolder(view);

        holder.amountText = view.findViewById(R.id.tv_masked_card_number);
        holder.labelText = view.findViewById(R.id.tv_card_brand);
        holder.hintText = view.findViewById(R.id.tv_card_exp_date);
        holder.valueText = view.findViewById(R.id.tv_card_holder_name);
        AppCompatEditText etCvv = view.findViewById(R.id.et_cvv_code);
        Button button = view.findViewById(R.id.button_pay_now);
        // Attached once per holder, unlike the row click listener, which is replaced on every
        // bind.
        button.setOnClickListener(new PayButtonClickListener(holder, this));

        return holder;
    }
}
