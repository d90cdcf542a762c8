package com.calberel.android.application.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import app.ui.listeners2.ActionCallback;

/**
 * One past dose in a reminder's history: its date and time (tapped to change the taken time), its
 * state (tapped for the dose's details) and a divider under it.
 */
public class ReminderHistoryView extends LinearLayout {
    public ViewGroup rootLayout;
    public View dateTimeLayout;
    public ViewGroup statusImgRootLayout;
    public TextView dateText;
    public TextView timeText;
    public TextView statusText;

    public ReminderHistoryView(Context context) {
        super(context);
        initView();
    }

    public ReminderHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.reminder_history_view, this, true);
        rootLayout = (ViewGroup) findViewById(R.id.history_root_layout);
        dateTimeLayout = findViewById(R.id.history_date_time_layout);
        statusImgRootLayout = (ViewGroup) findViewById(R.id.history_status_layout);
        dateText = (TextView) findViewById(R.id.history_date_text);
        timeText = (TextView) findViewById(R.id.history_time_text);
        statusText = (TextView) findViewById(R.id.history_status_text);
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public ViewGroup getStatusImgRootLayout() {
        return statusImgRootLayout;
    }

    /** The date and time area, which a tap on the dose's time presses. */
    public ViewGroup getViewRootLayout() {
        return (ViewGroup) dateTimeLayout;
    }

    /**
     * A tap on the state of a scheduled dose: the host is told of the selection (when it listens),
     * then the dose's details are shown.
     */
    public void handleStatusClick(TodaysReminderDTO reminder, Context context, ActionCallback loader) {
        if (loader != null) {
            loader.onComplete();
        }
        if (context instanceof Activity) {
            showDetails(reminder, (Activity) context);
        }
    }

    public void setDate(String date) {
        dateText.setText(date);
    }

    /** The dose's time: when it was taken for a taken dose, else the time it was due. */
    public void setTime(String time, TodaysReminderDTO reminder) {
        if (reminder != null && reminder.isHasBeenTaken() && reminder.getTaken() != null) {
            timeText.setText(ReminderUtils.formatTime(getContext(), reminder.getTaken().getTime()));
        } else {
            timeText.setText(time);
        }
    }

    /** Shows the dose's state; the adapter may hide the text again for a row that has none. */
    public void setStatus(String status) {
        statusText.setText(status);
        statusText.setVisibility(VISIBLE);
    }

    public void setStatusImageTextClickListener(OnClickListener listener) {
        statusImgRootLayout.setOnClickListener(listener);
    }

    public void setHistoryDateTimeLayoutClickListener(OnClickListener listener) {
        dateTimeLayout.setOnClickListener(listener);
    }

    /** The dose's details in a dialog: when it was due, when it was taken or its state, and its note. */
    public void showDetails(TodaysReminderDTO reminder, Activity activity) {
        StringBuilder message = new StringBuilder();
        if (reminder.getTime() != null) {
            message.append(activity.getString(R.string.history_details_scheduled, ReminderUtils.formatTime(activity, reminder.getTime().getTime())));
        }
        message.append('\n');
        if (reminder.isHasBeenTaken() && reminder.getTaken() != null) {
            message.append(activity.getString(R.string.history_details_taken, ReminderUtils.formatTime(activity, reminder.getTaken().getTime())));
        } else {
            message.append(activity.getString(reminder.getWasSkipped() ? R.string.pill_skipped : R.string.pill_missed));
        }
        // The note is stored as InstructionNotes JSON: the chosen instructions, then the free text.
        InstructionNotes notes = InstructionNotes.fromJson(reminder.getNote());
        String note = notes == null ? "" : TextUtils.join(", ", notes.getInstructions());
        if (notes != null && !TextUtils.isEmpty(notes.getAdditionalNotes())) {
            note = note.isEmpty() ? notes.getAdditionalNotes() : note + ". " + notes.getAdditionalNotes();
        }
        if (!note.isEmpty()) {
            message.append('\n').append(activity.getString(R.string.history_details_note, note));
        }
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(reminder.getName())
                .setMessage(message.toString())
                .setPositiveButton(R.string.done, null)
                .show();
    }
}
