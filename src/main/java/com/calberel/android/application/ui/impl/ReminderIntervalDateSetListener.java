/*
 * Applies the date chosen in the interval screen's date picker. It builds a UTC-midnight Date for
 * the picked day and shows it in dateSelectionView using the remainder_date_format pattern. It
 * stores the date as the reminder's start date when a reminder is loaded, then hides the keyboard
 * for the days field.
 */
package com.calberel.android.application.ui.impl;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;

public final class ReminderIntervalDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final ReminderIntervalActivity activity;

	public ReminderIntervalDateSetListener(ReminderIntervalActivity paramReminderIntervalActivity) {
		activity = paramReminderIntervalActivity;
	}

	@Override
	public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
		// Calls from a picker that is not on screen change nothing.
		if (paramDatePicker.isShown()) {
			Date localDate = DateUtils.utcMidnight(paramInt1, paramInt2, paramInt3);
			int i = R.string.remainder_date_format;
			ReminderIntervalActivity localReminderIntervalActivity = activity;
			String str = localReminderIntervalActivity.getString(i);
			SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(str);
			// With ConfigFlags.hasContent the formatter uses UTC, so the UTC-midnight date prints
			// as the picked day; a formatter in a zone west of UTC, such as UTC-5, would read
			// midnight UTC as 19:00 on the previous day.
			if (ConfigFlags.hasContent) {
				TextView localTextView = localReminderIntervalActivity.dateSelectionView;
				localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				localTextView.setText(localSimpleDateFormat.format(localDate));
			} else {
				localReminderIntervalActivity.dateSelectionView.setText(ReminderUtils.formatDate(localDate, localSimpleDateFormat));
			}
			int interval = ReminderIntervalActivity.ZERO;
			ReminderDTO localReminderDTO = localReminderIntervalActivity.reminder;
			// With no reminder loaded, the picked date is shown but not stored.
			if (localReminderDTO != null) {
				localReminderDTO.setStartDate(localDate);
			}
			AppHelper.hideKeyboard(localReminderIntervalActivity, localReminderIntervalActivity.daysEditText.getWindowToken());
		}
	}
}
