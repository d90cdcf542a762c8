/*
 * Builds the editable dosage rows of the reminder instruction screen, with one row per scheduled
 * time, or a single shared row when eachTimeMode is set. Each bound row shows the stored dose
 * count, a focus listener built with this adapter and the holder, an action label, and a caption
 * made of a noun and a time suffix. The caption picks singular or plural wording from the edit
 * field's current text. It uses drug-specific strings when a string array named after drugName is
 * found, and default strings otherwise.
 */
package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.activity.AddressFieldFocusListener;
import com.calberel.android.application.ui.impl.ReminderInstructionSetterActivity;
import com.calberel.android.application.ui.impl.ReminderPageHandler;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;

import java.util.Date;
import java.util.List;

public final class DosageEditAdapter extends RecyclerView.Adapter {
    public List dosageList;
    public String drugName;
    public boolean eachTimeMode;
    public ReminderPageHandler keyboardHideListener;
    public ReminderInstructionSetterActivity setterActivity;
    public List timeList;

    /**
     * Returns the caption suffix for a row. In each-time mode with more than one time it is the
     * "each time" string. For a valid position among two or more times it is the "at" string plus
     * the formatted time. In every other case, including a single time, it is empty. Example: with
     * three times and position 1, the result is the "at" text followed by the second time.
     */
    public final String getDosageLabel(int position) {
        String dosageLabel = "";
        if (eachTimeMode && 1 < timeList.size()) {
            dosageLabel = setterActivity.getResources().getString(R.string.dosage_each_time);
        } else if (1 < timeList.size() && timeList.size() > position && position >= 0) {
            dosageLabel =
                    setterActivity.getResources().getString(R.string.dosage_at)
                            + ReminderUtils.formatTime(
                                    setterActivity, ((Date) timeList.get(position)).getTime());
        }
        return dosageLabel;
    }

    /**
     * Each-time mode collapses the list to one row, because one dose applies to all times.
     */
    @Override
    public int getItemCount() {
        if (eachTimeMode) {
            return 1;
        }
        return timeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DosageEditViewHolder holder = (DosageEditViewHolder) viewHolder;
        // Rows beyond the dosage list fall back to a dose of 1.0. For example, three times with
        // one DosageDTO give rows 1 and 2 a dose of 1.0.
        double dosageCount =
                dosageList.size() > position ? ((DosageDTO) dosageList.get(position)).getDOSAGE_COUNT() : 1.0;

        holder.dosageEditText.setText(ReminderUtils.formatDosage(Double.toString(dosageCount)));
        holder.dosageEditText.setOnFocusChangeListener(
                new AddressFieldFocusListener(1, this, holder));

        String dosageLabel = getDosageLabel(position);

        // The caption reads the text back from the field after formatting, so singular or plural
        // follows what is shown rather than the raw double.
        String editTextValue = holder.dosageEditText.getText().toString();
        // The array is read as the action label at index 0, the singular noun at index 1 and the
        // plural noun at index 2, so an array shorter than three throws
        // ArrayIndexOutOfBoundsException.
        if (drugName != null && ReminderUtils.getStringArrayByName(setterActivity, drugName) != null) {
            String[] labelsAndNoun = ReminderUtils.getStringArrayByName(setterActivity, drugName);
            holder.actionLabel.setText(labelsAndNoun[0]);
            // The text "0", "1" or an empty field takes the singular noun, and any other text,
            // such as "2" or "1.5", takes the plural.
            if (("0".equals(editTextValue) || "1".equals(editTextValue)) || ("".equals(editTextValue))) {
                holder.doseTimeView.setText(
                        String.format(
                                new StringBuilder()
                                        .append(labelsAndNoun[1])
                                        .append(" %s")
                                        .toString(),
                                dosageLabel));
            } else {
                holder.doseTimeView.setText(
                        String.format(
                                new StringBuilder()
                                        .append(labelsAndNoun[2])
                                        .append(" %s")
                                        .toString(),
                                dosageLabel));
            }
        } else {
            // Without a drug-specific array, the default label and nouns are used, with the same
            // singular rule.
            holder.actionLabel.setText(R.string.Default_drug_action_label);
            if (("0".equals(editTextValue) || "1".equals(editTextValue)) || ("".equals(editTextValue))) {
                holder.doseTimeView.setText(
                        String.format(
                                new StringBuilder()
                                        .append(setterActivity.getResources().getString(R.string.Default_drug_singular_noun))
                                        .append(" %s")
                                        .toString(),
                                dosageLabel));
            } else {
                holder.doseTimeView.setText(
                        String.format(
                                new StringBuilder()
                                        .append(setterActivity.getResources().getString(R.string.Default_drug_plural_noun))
                                        .append(" %s")
                                        .toString(),
                                dosageLabel));
            }
        }
        // Only the last row shows the bottom divider.
        holder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * There is only one row layout, so the view type argument is ignored. The holder is given this
     * adapter so its listeners can reach the shared state.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edit_dosage, parent, false);
        return new DosageEditViewHolder(this, view);
    }
}
