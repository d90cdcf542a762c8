/*
 * Date picker dialog that draws on a transparent window background and keeps its title in step
 * with the date the user scrolls to. Each onDateChanged call copies year, month and day onto a
 * Calendar for the current moment and shows it as a long date string, formatted with the default
 * locale.
 */
package com.calberel.android.application.ui.impl;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.calberel.android.cui.widget.CustomDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ReminderDatePickerDialog extends CustomDatePickerDialog {
	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public final void onDateChanged(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
		Calendar localCalendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, as is the month DatePicker reports, so month 0 is January;
		// the time-of-day fields keep the current time, which the pattern does not print.
		localCalendar.set(Calendar.YEAR, paramInt1);
		localCalendar.set(Calendar.MONTH, paramInt2);
		localCalendar.set(Calendar.DAY_OF_MONTH, paramInt3);
		// Pattern EEEE, MMMM dd, yyyy gives the full weekday and month names, a two-digit day and
		// a four-digit year.
		setTitle(new SimpleDateFormat("EEEE, MMMM dd, yyyy").format(localCalendar.getTime()));
	}

	public ReminderDatePickerDialog(AppCompatActivity paramAppCompatActivity, DatePickerDialog.OnDateSetListener paramOnDateSetListener, int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2) {
		super(paramAppCompatActivity, paramOnDateSetListener, paramInt1, paramInt2, paramInt3, paramString1, paramString2);
	}
}
