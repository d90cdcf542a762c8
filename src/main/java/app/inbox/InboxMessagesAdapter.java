/*
 * Shows inbox messages in a RecyclerView with a normal mode and a selection mode. A long press on
 * a row outside selection mode sends two events, checks that row and turns selectionMode on. After
 * that, every rebound row shows its checkbox and hides its unread marker. A tap toggles the row's
 * checkbox, and each checkbox change goes to a CheckedChangeHandler holding that row's model.
 */
package app.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.CheckedChangeHandler;
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity;
import com.nornenix.flagship.android.app.ui.inbox.model.InboxMessagesModel;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.event.IEvent;

import app.events2.ReminderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public final class InboxMessagesAdapter extends RecyclerView.Adapter<InboxMessageViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    public final ArrayList<InboxMessagesModel> messages;
    public boolean selectionMode;
    public final InboxMessagesLandingActivity landingActivity;
    public final InboxMessagesLandingActivity landingActivityCopy;
    /**
     * boundHolder and position are overwritten on every bind, so they hold the most recently bound
     * row rather than any selected or tapped one.
     */
    public InboxMessageViewHolder boundHolder;
    public int position;

    public InboxMessagesAdapter(ArrayList<InboxMessagesModel> messages,
                                InboxMessagesLandingActivity context) {
        this.messages = messages;
        landingActivity = context;
        landingActivityCopy = context;
        selectionMode = false;
    }

    /**
     * The event object must be a HashSet of message ids; each model is checked exactly when its id
     * is in the set, so with set {a} and messages a, b, only a ends up checked.
     */
    public static void applyCheckedState(IEvent event, ArrayList<InboxMessagesModel> messages) {
        Set<String> s = (HashSet<String>) event.getEventObject();
        for (InboxMessagesModel model : messages) {
            model.setChecked(s.contains(model.getMessageId()));
        }
    }

    public static void loadImage(String imageURL, ImageView bannerIconView,
                                 int placeholderId, Context ctx) {
        // The target shows the bitmap on success and, on failure, sets placeholderId as the view's
        // background.
        Glide.with(ctx)
                .asBitmap()
                .load(imageURL)
                .into(new ProductImageTarget(bannerIconView, bannerIconView, placeholderId));
    }

    @Override
    public InboxMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.inbox_messages_row, parent, false);

        return new InboxMessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InboxMessageViewHolder holder, int listPosition) {
        InboxMessagesModel model = messages.get(listPosition);
        position = listPosition;
        boundHolder = holder;

        holder.titleView.setText(model.getMessageTitle());
        String messageDescription = model.getMessageDesc();
        holder.descriptionView.setText(messageDescription);

        InboxMessagesLandingActivity context = landingActivity;

        // A new formatter is built per bind from the localized pattern resource and set to UTC, so
        // the shown date does not shift with the device time zone.
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.message_sent_date_format));
        Date date = model.getMessageDate();
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String parsedDate = format.format(date);

        holder.dateView.setText(parsedDate);

        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);

        } else {
            holder.checkBox.setVisibility(View.GONE);

        }

        // Detaching the listener first stops setChecked on a recycled row from firing the previous
        // row's handler and changing the wrong model.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(model.isChecked());

        String imageURL = model.getImageURL();
        int placeholderId = R.drawable.placeholder_inbox_item;
        loadImage(imageURL, holder.bannerIconView, placeholderId, context);

        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(model, 9));
        holder.rootView.setOnClickListener(this);
        holder.rootView.setOnLongClickListener(this);
        // The tag lets the shared onClick and onLongClick find which row's holder was touched.
        holder.rootView.setTag(R.id.root_view, holder);

        // INVISIBLE rather than GONE keeps the marker's space, so row content does not shift when
        // it hides.
        if (!model.getMessageReadStatus() && !selectionMode) {
            holder.readStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.readStatusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_view) {
            // Records position on the activity before toggling the checkbox of the tapped row.
            InboxMessageViewHolder tapped = (InboxMessageViewHolder) v.getTag(R.id.root_view);
            landingActivityCopy.initialCount = tapped.getAdapterPosition();
            // Toggling fires the CheckedChangeHandler attached during bind, so a row tap goes
            // through the same handler as a direct checkbox change.
            tapped.checkBox.setChecked(!tapped.checkBox.isChecked());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.root_view) {
            // Returning true consumes the long press even when already in selection mode, where it
            // does nothing else.
            if (!selectionMode) {
                InboxMessageViewHolder pressed = (InboxMessageViewHolder) v.getTag(R.id.root_view);
                String messageId = messages.get(pressed.getAdapterPosition()).getMessageId();
                ReminderUtils.sendEvent(80004, messageId);
                ReminderUtils.sendEvent(80002, null);
                pressed.checkBox.setChecked(true);
                selectionMode = true;
                // Rebinding every row makes all checkboxes visible and hides the unread markers.
                notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }
}
