/*
 * Drives the reminder details list. Position 0 is always a header for the reminder, followed by
 * one history row per entry in reminderList, or by a single no-history placeholder when that list
 * is empty. The header shows either a take-as-needed button or a take-one-off text, depending on
 * the reminder type. For prescriptions of type 1 or 2 it also shows a drug info link. Each history
 * row shows the date, time and status of a TodaysReminderDTO and wires status, date-time and
 * delete listeners, which all receive this adapter so they can reach its activity and callback
 * fields.
 */
package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.calberel.android.application.ui.impl.ReminderDetailsCallback;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.config.ConfigFlags;

public final class ReminderHistoryAdapter extends RecyclerView.Adapter {
    public ReminderDetailsActivity activity;
    public app.common2.ReminderCallback dateFormatListener;
    public ReminderDeleteCallback historyActivity;
    public boolean isEditable;
    public boolean isLoading;
    /** Whether the history row last chosen for delete or edit was a manual entry (set by those click listeners). */
    public boolean selectedManualEntry;
    public ReminderDTO reminder;
    public ArrayList reminderList;
    public int reminderCount;
    public ReminderDetailsCallback skippedListener;
    public ReminderDetailsCallback takenListener;
    public SwipeLayout openSwipeLayout;
    public boolean swipeOpen;
    public boolean showDivider;

    @Override
    public int getItemCount() {
        // One extra row holds the header, so an empty list still gives two rows: the header and
        // the placeholder. Example: three reminders give four rows, with positions 1 to 3 holding
        // history.
        return reminderList.isEmpty() ? 2 : reminderList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a history row and type 2 is the placeholder shown when reminderList is empty.
        return position == 0 ? 0 : (reminderList.isEmpty() ? 2 : 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header is recognized by its holder class rather than by its view type, so binding
        // follows whatever onCreateViewHolder built.
        if (viewHolder instanceof DrugReminderViewHolder) {
            DrugReminderViewHolder holder = (DrugReminderViewHolder) viewHolder;
            if (reminderList.isEmpty()) {
                // The divider under the header is hidden when no history follows.
                holder.historyDivider.setVisibility(View.GONE);
            }
            // Type 8192 selects the take-as-needed button. This first setting also covers
            // reminders with no prescriptions, because the block below runs only when
            // prescriptions exist.
            if (reminder.getType() == 8192) {
                holder.takeasneededButton.setVisibility(View.VISIBLE);
            } else {
                holder.takeasneededButton.setVisibility(View.GONE);
            }

            // Everything below applies only when the reminder has prescriptions. Otherwise the
            // drug layout and the take texts keep the visibility they already had.
            if (ReminderUtils.hasItems(reminder.getPrescriptions())) {
                // Only the first prescription decides the drug info row. Type 0 hides it, type 2
                // shows product info, type 1 shows drug info, and any other type hides it.
                if (reminder.getPrescriptions().get(0).getPrescriptionType() != 0) {
                    // When ConfigFlags.hasContent is set, the drug layout is not made visible
                    // here, although the type 1 and 2 texts and the click listener are still set.
                    if (!ConfigFlags.hasContent) {
                        holder.drugViewLayout.setVisibility(View.VISIBLE);
                    }
                    if (reminder.getPrescriptions().get(0)
                            .getPrescriptionType()
                            == 2) {
                        holder.drugInfoText.setText(activity.getString(R.string.reminder_product_info));
                    } else if (reminder.getPrescriptions().get(0)
                            .getPrescriptionType()
                            == 1) {
                        holder.drugInfoText.setText(activity.getString(R.string.reminder_drug_info));
                    } else {
                        holder.drugViewLayout.setVisibility(View.GONE);
                    }
                    holder.drugInfoText.setOnClickListener(new DrugDetailClickListener(this));
                } else {
                    holder.drugViewLayout.setVisibility(View.GONE);
                }

                // As-needed reminders (type 8192) get the button with its listener and lose the
                // one-off text, and every other type gets the reverse.
                if (8192 == reminder.getType()) {
                    holder.takeOneOffText.setVisibility(View.GONE);
                    holder.takeasneededButton.setVisibility(View.VISIBLE);
                    holder.takeasneededButton.setOnClickListener(new TakeAsNeededClickListener(this));
                } else {
                    holder.takeasneededButton.setVisibility(View.GONE);
                    holder.takeOneOffText.setVisibility(View.VISIBLE);
                    holder.takeOneOffText.setOnClickListener(new TakeOneOffClickListener(this));
                }
            }
        } else if (viewHolder instanceof ReminderHistoryViewHolder) {
            // History rows start at position 1, so the list index is position - 1. For example,
            // position 3 binds reminderList.get(2).
            TodaysReminderDTO todaysReminder =
                    (TodaysReminderDTO) reminderList.get(position == 0 ? position : position - 1);
            ReminderHistoryViewHolder holder = (ReminderHistoryViewHolder) viewHolder;

            // The date pattern comes from one of two string resources, chosen by
            // ConfigFlags.hasContent.
            String pattern = ConfigFlags.hasContent ? activity.getResources().getString(R.string.remainder_date_format_for_reminder_history_add_extra_use) : activity.getResources().getString(R.string.pill_weekly_date_format);

            // A new formatter is built on each bind and uses the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            holder.historyView.setDate(ReminderUtils.formatDate(todaysReminder.getDate(), dateFormat));
            holder.historyView.setTime(
                    ReminderUtils.formatTime(activity, todaysReminder.getTime().getTime()),
                    todaysReminder);
            // Swipe gestures are turned off on every history row in this list.
            holder.swipeLayout.setSwipeEnabled(false);
            // Taken comes before skipped, and skipped before missed. If none of them holds,
            // setStatus is not called for this bind.
            if (todaysReminder.isHasBeenTaken()) {
                holder.historyView.setStatus(activity.getString(R.string.pill_taken));
            } else if (todaysReminder.getWasSkipped()) {
                holder.historyView.setStatus(activity.getString(R.string.pill_skipped));
            } else if (todaysReminder.isHasBeenMissed()) {
                holder.historyView.setStatus(activity.getString(R.string.pill_missed));
            }
            // The status text keeps its space but is not drawn.
            holder.historyView.statusText.setVisibility(View.INVISIBLE);
            // The status area, the date-time area and the delete text each get a listener built
            // with this adapter and the row's reminder.
            holder.historyView.setStatusImageTextClickListener(
                    new ReminderItemClickListener(this, holder, todaysReminder));
            holder.historyView.setHistoryDateTimeLayoutClickListener(
                    new EditTakenTimeClickListener(this, holder, todaysReminder));
            holder.deleteText.setOnClickListener(new DeleteReminderClickListener(this, todaysReminder));
            // With n reminders the last row sits at position n, and only that row hides its
            // divider.
            if (reminderList.size() == position) {
                holder.historyView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                holder.historyView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = null;
        // The switch argument is the view type from getItemViewType, not an adapter position: 0
        // builds the header, 1 a history row and 2 the placeholder.
        switch (position) {
            case 0:
                view =
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.reminder_history_header, viewGroup, false);
                return new DrugReminderViewHolder(view);
            case 1:
            case 2:
                if (position == 1) {
                    view =
                            LayoutInflater.from(viewGroup.getContext())
                                    .inflate(R.layout.reminder_history_item, viewGroup, false);
                    return new ReminderHistoryViewHolder(view);
                } else {
                    view =
                            LayoutInflater.from(viewGroup.getContext())
                                    .inflate(R.layout.no_reminder_history, viewGroup, false);
                    NoHistoryViewHolder viewHolder = new NoHistoryViewHolder(view);
                    TextView pageInfo = (TextView) view.findViewById(R.id.pageInfo);
                    return viewHolder;
                }

            // Any other view type throws, since getItemViewType returns only 0, 1 or 2.
            default:
                throw new RuntimeException(
                        (new StringBuilder())
                                .append("there is no type that matches the type ")
                                .append(position)
                                .append(" + make sure your using types correctly")
                                .toString());
        }
    }
}
