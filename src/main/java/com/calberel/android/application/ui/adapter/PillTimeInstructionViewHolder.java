/*
 * Binds the views of one quantity row and reacts to the user's input. A tap on the form field is
 * passed to the adapter's listener with the holder's current adapter position. Each change to the
 * quantity text is parsed into the adapter's dosageCounts at the row index tagged on the quantity
 * view. The form label then switches between the row's note, used for amounts up to one, and its
 * title, used for larger amounts.
 */
package com.calberel.android.application.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.ActionEditText;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppHelper;
import reminder.ReminderItem;

public final class PillTimeInstructionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
    public final TextView timeView;
    public final ActionEditText quantityView;
    public final ActionEditText selectFormView;
    public final PillTimeInstructionAdapter adapter;

    public PillTimeInstructionViewHolder(PillTimeInstructionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        selectFormView = itemView.findViewById(R.id.pill_select_form);
        quantityView = itemView.findViewById(R.id.pill_quantity);
        timeView = itemView.findViewById(R.id.pill_time);

        selectFormView.setOnClickListener(this);
        // The holder itself is the watcher, so it also fires when onBindViewHolder sets the
        // quantity text from code.
        quantityView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Stores the typed quantity and shows the singular or plural form name that matches it.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Object tagObject = quantityView.getTag();
        // Before the first bind there is no Integer tag and so no row to update, so the change is
        // ignored.
        if (!(tagObject instanceof Integer)) {
            return;
        }
        int position = Integer.parseInt(tagObject.toString());
        String formTypeText = "";

        // For example, "2" stores 2.0, and since its int value exceeds 1 the title is shown. "1.5"
        // stores 1.5, truncates to 1 and shows the note. Empty text stores 0.0 and shows the note.
        if (s.length() > 0) {
            String quantityText = quantityView.getText().toString();
            if (!TextUtils.isEmpty(quantityText)) {
                try {
                    Double dosageCount = Double.parseDouble(quantityText);
                    adapter.dosageCounts.set(position, dosageCount);
                    if (dosageCount.intValue() > 1) {
                        formTypeText = ((ReminderItem) adapter.rows.get(position)).title;
                    } else {
                        formTypeText = ((ReminderItem) adapter.rows.get(position)).note;
                    }
                } catch (NumberFormatException exception) {
                    String logTag = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(exception, "PillTimeInstructionAdapter");
                }
            }
        } else {
            adapter.dosageCounts.set(position, 0.0);
            formTypeText = ((ReminderItem) adapter.rows.get(position)).note;
        }

        if (!TextUtils.isEmpty(formTypeText)) {
            // The placeholder string is never written as text, so the hint set during binding
            // stays visible.
            if (!formTypeText.equalsIgnoreCase(adapter.activity.getString(R.string.pill_select_type))) {
                selectFormView.setHint("");
                selectFormView.setText(formTypeText);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pill_select_form) {
            if (adapter.listener != null) {
                // The current adapter position is read at click time rather than the position
                // captured when the row was bound.
                adapter.listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
