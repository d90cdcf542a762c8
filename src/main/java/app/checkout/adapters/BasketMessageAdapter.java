/*
 * Shows basket messages in a RecyclerView, one row per BasketMessage, each drawn in an
 * ErrorMessageViewHolder. onBindViewHolder sets the text and optional title, picks icon and
 * background from the message type, moves the icon to suit whether a title shows, and wires a
 * close button. The messages list is the one passed to the constructor and is shared with the
 * caller, so a close click removes the entry from that same list before every row is rebound. Each
 * bind also moves focus to the message text and makes an accessibility announcement.
 */
package app.checkout.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;

import java.util.ArrayList;

public final class BasketMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CheckoutLandingActivity activity;
    /**
     * Raw list whose elements are cast to BasketMessage on every read, so an element of another
     * type would fail with ClassCastException at bind time.
     */
    public ArrayList messages;

    public BasketMessageAdapter(CheckoutLandingActivity activity, ArrayList message) {
        this.activity = activity;
        this.messages = message;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ErrorMessageViewHolder rows.
        ErrorMessageViewHolder errorMessageViewHolder = (ErrorMessageViewHolder) holder;
        // The text is compared case-insensitively against a localized string. On a match a
        // different localized text is shown in place of the raw message text, and that replacement
        // is also what gets announced.
        if (((BasketMessage) messages.get(position)).getMessageText().equalsIgnoreCase(this.activity.getString(R.string.str_multiple_items_moved_ooo))) {
            errorMessageViewHolder.infoText.setText(this.activity.getString(R.string.str_multiple_items_removed_ooo_basket));
            errorMessageViewHolder.infoText.requestFocus();
            errorMessageViewHolder.infoText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            errorMessageViewHolder.infoText.announceForAccessibility(this.activity.getString(R.string.str_multiple_items_removed_ooo_basket));
        } else {
            errorMessageViewHolder.infoText.setText(((BasketMessage) messages.get(position)).getMessageText());
            errorMessageViewHolder.infoText.requestFocus();
            errorMessageViewHolder.infoText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            errorMessageViewHolder.infoText.announceForAccessibility(((BasketMessage) messages.get(position)).getMessageText());
        }
        // A title counts only when it is non-null and non-empty. In that case focus goes back to
        // the body text, but the announcement reads the title.
        String title = ((BasketMessage) messages.get(position)).getMessageTitle();
        if (title != null && !TextUtils.isEmpty(title)) {
            errorMessageViewHolder.titleText.setVisibility(View.VISIBLE);
            String msgTitle = ((BasketMessage) messages.get(position)).getMessageTitle();
            errorMessageViewHolder.titleText.setText(msgTitle);
            errorMessageViewHolder.infoText.requestFocus();
            errorMessageViewHolder.infoText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            errorMessageViewHolder.infoText.announceForAccessibility(((BasketMessage) messages.get(position)).getMessageTitle());
        } else {
            errorMessageViewHolder.titleText.setVisibility(View.GONE);
        }

        // A red icon, a red background and the Error icon description are the defaults, kept for a
        // null type, for warning and for any unmatched type. Warning and default change only icon
        // and background, so their description stays Error icon. Matching is case-sensitive, so
        // "info" falls to default while "Info" matches.
        String type = ((BasketMessage) messages.get(position)).getMessageType();
        int iconId = R.drawable.ic_info_red;
        int backgroundId = R.drawable.bg_red_round_corner_filled;
        String contentDescription = "Error icon";
        if(type != null) {
            switch (((BasketMessage) messages.get(position)).getMessageType()) {
                case "Info":
                    iconId = R.drawable.ic_info_accent_blue;
                    backgroundId = R.drawable.bg_accent_round_corner;
                    contentDescription = "Info icon";
                    break;
                case "success":
                    iconId = R.drawable.ic_info_success;
                    backgroundId = R.drawable.bg_green_round_corner_filled;
                    contentDescription = "Success icon";
                    break;
                case "neutral":
                    iconId = R.drawable.ic_info_accent_blue;
                    backgroundId = R.drawable.bg_accent_round_corner;
                    contentDescription = "Info icon";
                    break;
                case "warning":
                    iconId = R.drawable.ic_info_red;
                    backgroundId = R.drawable.bg_red_round_corner_filled;
                    break;
                default:
                    iconId = R.drawable.ic_info_red;
                    backgroundId = R.drawable.bg_red_round_corner_filled;
                    break;

            }

        }
        errorMessageViewHolder.infoIcon.setImageDrawable(AppCompatResources.getDrawable(this.activity, iconId));
        errorMessageViewHolder.infoIcon.setContentDescription(contentDescription);
        Drawable drawable = AppCompatResources.getDrawable(this.activity, backgroundId);
        errorMessageViewHolder.messageLayout.setBackground(drawable);
        // Views are recycled, so all four vertical constraints are rewritten on every bind, and -1
        // is ConstraintLayout's unset value, which clears whatever a previous message set. With a
        // title, the icon's top aligns with the body's top. Without one, the icon's top is tied to
        // the body's bottom and its bottom to the body's top.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) errorMessageViewHolder.infoIcon.getLayoutParams();
        if (errorMessageViewHolder.titleText.getVisibility() == View.VISIBLE) {
            params.topToTop = errorMessageViewHolder.bodyLayout.getId();
            params.bottomToBottom = -1;
            params.topToBottom = -1;
            params.bottomToTop = -1;
        } else {
            params.topToTop = -1;
            params.bottomToBottom = -1;
            params.topToBottom = errorMessageViewHolder.bodyLayout.getId();
            params.bottomToTop = errorMessageViewHolder.bodyLayout.getId();
        }
        // Setting the params again makes the icon lay out with the changed constraints.
        errorMessageViewHolder.infoIcon.setLayoutParams(params);
        // The close icon shows only for messages that allow closing, but the listener below is
        // attached either way.
        int visibility = ((BasketMessage) messages.get(position)).isMessageCloseEnabled() ? View.VISIBLE : View.GONE;
        errorMessageViewHolder.closeIcon.setVisibility(visibility);
        // Removes by the holder's current adapter position. notifyDataSetChanged rebinds every row so
        // the remaining rows get fresh positions.
        errorMessageViewHolder.closeIcon.setOnClickListener(v -> {
            int currentPosition = errorMessageViewHolder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            messages.remove(currentPosition);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_toast_red_accent, parent, false);
        return new ErrorMessageViewHolder(view);
    }
}
