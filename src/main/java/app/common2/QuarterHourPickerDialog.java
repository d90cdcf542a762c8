/*
 * Shows a time picker whose minutes snap to quarter hours and reports the chosen hour and minute
 * to a reminder callback when Set is pressed. Picker changes go to MinuteSnapListener, which
 * compares each change with snapMinute and writes the snapped time back, with NoOpTimeListener
 * attached during that write. The AM/PM button, when found, gets HourAdvanceClickListener. Hour,
 * minute and 24-hour mode are saved to the instance state bundle and restored from it under
 * matching keys.
 */
package app.common2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import com.calberel.android.application.ui.impl.ReminderEverySelectionActivity;
import com.calberel.android.application.ui.impl.ReminderTimePickerListener;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Calendar;

public final class QuarterHourPickerDialog extends AlertDialog implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {

    public final TimePicker picker;

    public final ReminderTimePickerListener callback;
    /**
     * The last minute written by the snap listener; it starts at the initial minutes, so the first
     * change is compared against them.
     */
    public int snapMinute;
    public final MinuteSnapListener minuteSnapListener = new MinuteSnapListener(this);
    public final NoOpTimeListener noOpListener = new NoOpTimeListener();
    /**
     * Mirrors the picker's time; it is set here and again on restore.
     */
    public final Calendar calendar;

    public QuarterHourPickerDialog(ReminderEverySelectionActivity activity, ReminderTimePickerListener listener, int hour, int minutes, boolean is24HourView) {

        super(activity);
        this.callback = listener;
        snapMinute = minutes;
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);

        // Set up dialog
        this.setButton(BUTTON_POSITIVE, activity.getString(R.string.datetimeselector_btnset).toUpperCase(), this);
        // A null listener means Cancel only closes the dialog.
        this.setButton(BUTTON_NEGATIVE, activity.getString(R.string.datetimeselector_cancel).toUpperCase(), (DialogInterface.OnClickListener) null);

        /// Inflate and set the layout for the dialog
        /// Pass null as the parent view because its going in the dialog layout
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View quarterlyview = inflater.inflate(R.layout.quarterly_time_picker_layout, null);
        this.setView(quarterlyview);

        // Initialize state
		picker = (TimePicker) quarterlyview.findViewById(R.id.timePicker);
		picker.setIs24HourView(is24HourView);
		picker.setHour(hour);
		picker.setMinute(minutes);
		// Points this dialog's onTimeChanged at the picker's changes until the snap listener
		// replaces it below.
		picker.setOnTimeChangedListener(this);

        // AM/PM toggle button
		View ampm = picker.getChildAt(0);
		// The AM/PM button is found by position, as child 2 of the picker's first child; if either
		// type check fails, no hour listener is attached.
		if (ampm instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) ampm;
            ampm = vg.getChildAt(2);
            if (ampm instanceof Button) {
            	Button button = (Button) ampm;
            	button.setOnClickListener(new HourAdvanceClickListener(this));
            }
        }

        // block focus on the picker's child views
		picker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		// From here on, picker changes go through the snap listener rather than this dialog's own
		// onTimeChanged.
		picker.setOnTimeChangedListener(this.minuteSnapListener);
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {

        // With no callback, Set only closes the dialog.
        if (callback != null) {
            picker.clearFocus();
            callback.setReminderTime(picker, picker.getHour(), picker.getMinute());
        }
	}

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {

        super.onRestoreInstanceState(bundle);
        // The keys must match onSaveInstanceState; a missing key reads as 0.
        final int hour = bundle.getInt("hour");
		final int minute = bundle.getInt("minute");
		picker.setHour(hour);
		picker.setMinute(minute);
		picker.setIs24HourView(bundle.getBoolean("is24hour"));
		// Reattaches the snap listener after restoring, so later changes still snap.
		picker.setOnTimeChangedListener(this.minuteSnapListener);
		// Brings the mirrored calendar in line with the restored picker time.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
	}

    @Override
	public final Bundle onSaveInstanceState() {

        // Get the dialog's instance state
        Bundle bundle = super.onSaveInstanceState();
        final int hour = picker.getHour();
		final int minute = picker.getMinute();
		bundle.putInt("hour", hour);
		bundle.putInt("minute", minute);
		bundle.putBoolean("is24hour", picker.is24HourView());
		return bundle;
	}

    @Override
	public final void onTimeChanged(TimePicker view, int hour, int minute) {

        calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
	}

}
