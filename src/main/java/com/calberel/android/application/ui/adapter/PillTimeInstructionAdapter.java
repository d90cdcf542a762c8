/*
 * Shows one editable row per reminder time, with the dosage form name, the time and the quantity
 * for that time. The rows come from the activity's items, and the dosages list is read by row
 * position. The view holder writes each edited quantity into dosageCounts at the same index.
 * syncDosageCounts later copies those values into the dosages and flags any change, so
 * dosageCounts must line up with dosages index for index.
 */
package com.calberel.android.application.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.impl.ReminderFormSelectionActivity;
import com.calberel.android.application.ui.impl.ReminderPageHandler;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;

import java.util.ArrayList;
import java.util.List;

import reminder.ReminderItem;

public final class PillTimeInstructionAdapter extends RecyclerView.Adapter {
    public ArrayList rows;
    public boolean dosageChanged;
    public ArrayList dosageCounts;
    public ReminderPageHandler listener;
    public ReminderFormSelectionActivity activity;
    public List dosages;

    /**
     * Returning the position gives every row its own view type, so holders are pooled per position
     * instead of being shared between rows.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PillTimeInstructionViewHolder pillTimeInstructionViewHolder = (PillTimeInstructionViewHolder) holder;
        ReminderItem item = (ReminderItem) rows.get(position);
        // When the note equals the placeholder string, ignoring case, the field stays empty and
        // shows it as a hint. Any other note is shown as real text.
        if (item.note.equalsIgnoreCase(activity.getString(R.string.pill_select_type))) {
            pillTimeInstructionViewHolder.selectFormView.setText("");
            pillTimeInstructionViewHolder.selectFormView.setHint(R.string.pill_select_type);
        } else {
            pillTimeInstructionViewHolder.selectFormView.setHint("");
            pillTimeInstructionViewHolder.selectFormView.setText(item.note);
        }
        // The tag must be set before the quantity text below, because that setText fires the
        // holder's text watcher, which uses this tag to choose the dosageCounts index.
        pillTimeInstructionViewHolder.quantityView.setTag(position);
        // A timeMillis of -1 means no timestamp, so the stored text is used. Dots are then
        // stripped and the text uppercased, so "8:00 a.m." becomes "8:00 AM".
        String textTimeString = item.timeMillis != -1L ? ReminderUtils.formatTime(activity, item.timeMillis) : item.timeText;
        if (!TextUtils.isEmpty(textTimeString)) {
            textTimeString = textTimeString.replace(".", "").toUpperCase();
        }
        // A zero time hides the time view, but its text is still filled in.
        if (item.timeMillis == 0L) {
            pillTimeInstructionViewHolder.timeView.setVisibility(View.GONE);
        } else {
            pillTimeInstructionViewHolder.timeView.setVisibility(View.VISIBLE);
        }
        pillTimeInstructionViewHolder.timeView.setText("at " + textTimeString);
        // When dosages is non-empty it is indexed by row position, so it needs at least as many
        // entries as there are rows.
        if (!dosages.isEmpty()) {
            Double dosageCount = ((DosageDTO) dosages.get(position)).getDOSAGE_COUNT();
            Double dosageCountD = dosageCount;
            // A zero count shows an empty field. Whole numbers drop the decimal part, so 2.0 shows
            // "2" while 1.5 shows "1.5".
            pillTimeInstructionViewHolder.quantityView.setText(
                    Double.compare(dosageCount, 0) != 0
                            ? dosageCountD == dosageCount.intValue() ? String.valueOf(dosageCount.intValue()) : String.valueOf(dosageCount)
                            : "");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PillTimeInstructionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pill_time_instruction_row, null));
    }

    /** Takes the screen's rebuilt items as the rows again. */
    public final void resetItems() {
        this.rows = this.activity.items;
    }

    // Copies the edited quantities back into the dosages and records whether any changed.
    public final void syncDosageCounts() {
        // Walks the dosages by index and reads dosageCounts at the same index. The flag is only
        // ever set to true here, never cleared.
        for (int i = 0; i < this.dosages.size(); i++) {
            DosageDTO dosage = (DosageDTO) this.dosages.get(i);
            Double dosageCount = (Double) this.dosageCounts.get(i);
            if (dosage.getDOSAGE_COUNT() != dosageCount.doubleValue()) {
                dosage.setDOSAGE_COUNT(dosageCount.doubleValue());
                this.dosageChanged = true;
            }
        }
    }
}
