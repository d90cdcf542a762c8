/*
 * Finds each view of a reminder row by id once, when the holder is built, so that binding can fill
 * these fields without searching the row again. The owning adapter and the as-needed flag are kept
 * alongside the views.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;
import com.veltatia.custom.widget.RobotoRegularTextView;

/**
 * A reminder row of the manage-medication list (manage_medication_row, or
 * manage_medication_asneeded_row for an as-needed reminder), looked up once at construction.
 */
public final class ReminderItemViewHolder extends RecyclerView.ViewHolder {
    public final ReminderAdapter adapter;
    /**
     * Only stored here; the holder looks up the same ids whichever row layout it was given.
     */
    public final boolean asNeeded;
    public final ImageView medicationImage;
    public final RobotoRegularTextView medicationImageText;
    public final TextView medicationNameText;
    public final RobotoRegularTextView quantityText;
    public final RobotoRegularTextView timesText;
    public final TextView dayTypeText;
    public final SwipeLayout swipeLayout;
    public final View statusLayout;
    public final View medicationHolder;
    public final View bottomDivider;

    public ReminderItemViewHolder(ReminderAdapter adapter, View view, boolean asNeeded) {
        super(view);
        this.adapter = adapter;
        this.asNeeded = asNeeded;
        // findViewById returns null for an id the inflated layout lacks, and a view of another
        // type fails this cast with a ClassCastException while the holder is built.
        medicationImage = (ImageView) view.findViewById(R.id.medications_image_view);
        medicationImageText = (RobotoRegularTextView) view.findViewById(R.id.medications_image_text);
        medicationNameText = (TextView) view.findViewById(R.id.medication_name);
        quantityText = (RobotoRegularTextView) view.findViewById(R.id.remaining_quantity_text);
        timesText = (RobotoRegularTextView) view.findViewById(R.id.reminder_times_text);
        dayTypeText = (TextView) view.findViewById(R.id.reminder_day_type_text);
        // Cast to the custom SwipeLayout, so the row layout must use that class for this id.
        swipeLayout = (SwipeLayout) view.findViewById(R.id.reminder_swipe_layout);
        statusLayout = view.findViewById(R.id.reminder_status_layout);
        medicationHolder = view.findViewById(R.id.medication_holder);
        bottomDivider = view.findViewById(R.id.reminder_bottom_divider);
    }
}
