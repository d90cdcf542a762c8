/*
 * Feeds the basket's message banners to a RecyclerView from the message list of a
 * BasketItemsResponse. Each row inflates one toast layout into a BasketMessageHolder, and binding
 * styles it by message type, fills text and title, and wires the close icon. The adapter and its
 * close listeners share the current response's list: updateItems swaps in a new response, and a
 * close click removes from whichever list is current, each followed by a full refresh.
 */
package app.basket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.basket2.BasketUtils;
import app.basket3.BasketMessageHolder;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

public final class BasketMessageAdapter extends RecyclerView.Adapter{
    public final ShopBasketActivity activity;
    /**
     * Not final because updateItems replaces it; every count, bind and close removal reads the
     * list through this field at the moment it runs.
     */
    public BasketItemsResponse response;

    public BasketMessageAdapter(final ShopBasketActivity activity, final BasketItemsResponse response) {
        this.activity = activity;
        this.response = response;
    }

    /**
     * Empties the old response's message list before dropping it, so any other holder of that old
     * response sees no messages afterwards; then redraws everything from the new list.
     */
    public final void updateItems(BasketItemsResponse response) {
        this.response.getMessages().clear();
        this.response = response;
        this.notifyDataSetChanged();
    }

    public final int getItemCount() {
        return this.response.getMessages().size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.info_toast_blue_accent, parent, false);
        return new BasketMessageHolder(view, activity);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BasketMessageHolder messageHolder = (BasketMessageHolder) holder;
        BasketMessage message = response.getMessages().get(position);
        ImageView closeButton = messageHolder.closeIcon;
        // Only global and basket messages are styled here
        if ("Global".equalsIgnoreCase(message.getMessagePlacement())
                || "Basket".equalsIgnoreCase(message.getMessagePlacement())) {
            int iconRes;
            int backgroundRes;
            int titleColorRes;
            // The type must be non-null, since a switch on a null String throws
            // NullPointerException; matching is case-sensitive, so "error" falls to the default
            // blue accent style.
            switch (message.getMessageType()) {
                case "Error":
                    iconRes = R.drawable.ic_info_red;
                    backgroundRes = R.drawable.bg_red_round_corner_filled;
                    titleColorRes = R.color.red;
                    break;
                case "Success":
                    iconRes = R.drawable.ic_info_success;
                    backgroundRes = R.drawable.bg_green_round_corner_filled;
                    titleColorRes = R.color.green;
                    break;
                case "Warning":
                    iconRes = R.drawable.ic_warning_yellow;
                    backgroundRes = R.drawable.bg_yellow_round_corner_filled;
                    titleColorRes = R.color.yellow;
                    break;
                default:
                    iconRes = R.drawable.ic_info_accent_blue;
                    backgroundRes = R.drawable.bg_accent_round_corner;
                    titleColorRes = R.color.accent_blue;
                    break;
            }
            Context context = messageHolder.activity;
            messageHolder.infoIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconRes));
            messageHolder.messageLayout.setBackground(AppCompatResources.getDrawable(context, backgroundRes));
            messageHolder.messageText.setText(message.getMessageText());
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // message can be closed.
            closeButton.setVisibility(message.isMessageCloseEnabled() ? View.VISIBLE : View.INVISIBLE);
            String title = message.getMessageTitle();
            TextView titleView = messageHolder.titleText;
            if (title != null) {
                // Underscores become spaces before the case test: "ORDER_READY" becomes "ORDER
                // READY", which is all capitals and goes to toTitleCase, while "Order_ready"
                // becomes "Order ready" and is shown as is.
                String text = title.replace("_", " ");
                // Titles written fully in capitals are reformatted
                boolean allUpperCase = true;
                for (char c : text.toCharArray()) {
                    // Digits and punctuation count as not uppercase, so "SALE 50" is left
                    // unchanged; an empty or all-space title passes the test and is handed to
                    // toTitleCase.
                    if (!Character.isWhitespace(c) && !Character.isUpperCase(c)) {
                        allUpperCase = false;
                        break;
                    }
                }
                if (allUpperCase) {
                    text = BasketUtils.toTitleCase(text);
                }
                titleView.setVisibility(View.VISIBLE);
                titleView.setTextColor(context.getColor(titleColorRes));
                titleView.setText(text);
            } else {
                // GONE collapses the title view, so a message without a title takes no space for
                // it.
                titleView.setVisibility(View.GONE);
            }
        }
        // The listener is set for every placement, including ones the styling branch skipped. It
        // removes by the holder's current position, none while the list awaits its next layout.
        closeButton.setOnClickListener(v -> {
            int currentPosition = messageHolder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                // The lambda reads the response field when clicked, so after updateItems it
                // removes from the new list, at the holder's current position rather than the one
                // it was bound at.
                response.getMessages().remove(currentPosition);
                notifyDataSetChanged();
            }
        });
    }
}
