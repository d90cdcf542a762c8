/*
 * Caches the views of one inbox message row, found once by id in the constructor, so
 * InboxMessagesAdapter can refill them on each bind without searching again. The adapter makes
 * rootView the row's click and long-click target and tags it with this holder. It also shows or
 * hides checkBox and readStatusView depending on selection mode and the message's read state.
 */
package app.inbox;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;

public final class InboxMessageViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootView;
    public final TextView dateView;
    public final TextView titleView;
    public final ImageView bannerIconView;
    public final TextView descriptionView;
    public final CheckBox checkBox;
    public final View readStatusView;

    public InboxMessageViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        titleView = itemView.findViewById(R.id.tv_message_title);
        descriptionView = itemView.findViewById(R.id.tv_message_description);
        dateView = itemView.findViewById(R.id.tv_message_date);
        bannerIconView = itemView.findViewById(R.id.iv_message_row_banner_icon);
        checkBox = itemView.findViewById(R.id.check_messages);
        readStatusView = itemView.findViewById(R.id.messages_read_status);
    }
}
