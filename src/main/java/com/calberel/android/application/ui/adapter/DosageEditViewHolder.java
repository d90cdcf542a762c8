/*
 * Holds one dosage edit row. It looks up the caption, action label, edit field and divider once,
 * when the holder is created, and sets up the field for editing. The field selects all of its text
 * on focus, reports keyboard hiding to the adapter's keyboardHideListener, and accepts digits with
 * a decimal point. It also gets a text watcher and an editor action listener, and both of them
 * receive this holder.
 */
package com.calberel.android.application.ui.adapter;

import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ModalTextWatcher;
import com.calberel.android.cui.widget.WagEditText;
import com.calberel.mobile.android.pillreminderui.R;

public final class DosageEditViewHolder extends RecyclerView.ViewHolder {
    public final RobotoRegularTextView actionLabel;
    public final DosageEditAdapter adapter;
    public final View bottomDivider;
    public final WagEditText dosageEditText;
    public final RobotoRegularTextView doseTimeView;

    public DosageEditViewHolder(DosageEditAdapter dosageEditAdapter, View v) {
        super(v);

        adapter = dosageEditAdapter;

        doseTimeView = (RobotoRegularTextView) v.findViewById(R.id.dosage_time);
        actionLabel = (RobotoRegularTextView) v.findViewById(R.id.action_label);
        dosageEditText = (WagEditText) v.findViewById(R.id.dosage_editText);
        dosageEditText.setTypeface(AppHelpers.loadRobotoRegularTypeface(doseTimeView.getContext()));
        dosageEditText.setSelectAllOnFocus(true);
        // The adapter's keyboardHideListener is read only here, once per holder, so it must be set
        // before rows are created.
        dosageEditText.setKeyBoardHideListener(dosageEditAdapter.keyboardHideListener);
        bottomDivider = v.findViewById(R.id.bottomDivider);


        LinearLayout dosageLayout = (LinearLayout) v.findViewById(R.id.dosage_selection_layout);
        // A tap anywhere in the dosage layout goes to a listener that holds this holder.
        dosageLayout.setOnClickListener(new SearchFocusClickListener(this));

        // Setting a key listener also switches the field's input type to match, so a value such as
        // "1.5" can be typed.
        dosageEditText.setKeyListener(
                DigitsKeyListener.getInstance(
                        false,
                        true)); // digits with optional decimal point

        // The text watcher and the editor action listener both hold this holder, which gives them
        // access to its adapter and views.
        dosageEditText.addTextChangedListener(new ModalTextWatcher(this, 3));
        dosageEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}
