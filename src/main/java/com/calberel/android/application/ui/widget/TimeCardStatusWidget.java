/*
 * Shows one time card's reminder status as an icon, a line of text and a colored background, plus
 * a change-time link. setTimeCardStatus chooses the look from a status code and a time value.
 * setTakenTime rewrites only the text, and the getters read that text back. When
 * ConfigFlags.hasContent is set, formatted times have their periods removed and are upper-cased.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ConfigFlags;
import app.navigation2.DateUtils;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Date;

public class TimeCardStatusWidget extends RelativeLayout {

	public final TextView statusText;
	public final RelativeLayout statusBackground;
	public final ImageView statusImage;
	public final TextView changeTimeText;

	public TimeCardStatusWidget(Context context) {
		this(context, null);
	}

	public TimeCardStatusWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeCardStatusWidget(Context context, AttributeSet attrs, int defStyles) {
		super(context, attrs, defStyles);
		LayoutInflater.from(context).inflate(R.layout.time_card_status_widget, this, true);
		statusText = (TextView) findViewById(R.id.reminder_status_txt);
		statusBackground = (RelativeLayout) findViewById(R.id.reminder_status_bg);
		statusImage = (ImageView) findViewById(R.id.reminder_status_img);
		changeTimeText = (TextView) findViewById(R.id.reminder_status_change_time_txt);
	}

	public String getReminderStatusText() {
		return statusText != null ? statusText.getText().toString() : "";
	}

	/**
	 * Returns the third space-separated word of the status text, so the text must hold at least
	 * three words. Fewer words throw ArrayIndexOutOfBoundsException.
	 */
	public String getTakenTime() {
		String str = statusText.getText().toString();
		String retData = "";
		if (statusText.getText().toString() != null) {
			retData = str.split(" ")[2];
		}
		return retData;
	}

	/**
	 * For example, with hasContent set, "8:30 a.m." becomes "8:30 AM" before it is appended to the
	 * taken prefix.
	 */
	public void setTakenTime(String paramString) {
		if (ConfigFlags.hasContent && !TextUtils.isEmpty(paramString)) {
			paramString = paramString.replace(".", "");
			paramString = paramString.toUpperCase();
		}
		statusText.setText(getContext().getString(R.string.time_card_taken)+ paramString);
	}

	/**
	 * Code 0 hides the background, 1 is taken, 2 skipped, 3 snoozed and 4 missed. Any other code
	 * leaves the icon and text unchanged but still makes the background visible. The change-time
	 * link shows only for code 1 when paramBoolean is true.
	 */
	public void setTimeCardStatus(int statusId, int timeValue,
			boolean paramBoolean, Boolean... bTaken) {
		statusBackground.setVisibility(View.VISIBLE);
		if (statusId == 1 && paramBoolean)
			changeTimeText.setVisibility(View.VISIBLE);
		else
			changeTimeText.setVisibility(View.GONE);
		// timeValue is turned into today's date at that time. It is computed for every code,
		// though only codes 1 and 3 use it.
		Date localDate = DateUtils.todayAtHhmm(timeValue);
		switch (statusId) {
		default:
			break;
		case 4:
			statusImage.setImageResource(R.drawable.ic_missed);
			statusText.setText(getContext().getString(R.string.time_card_missed));
			statusBackground.setBackgroundResource(R.drawable.reminder_missed);
			break;
		case 0:
			statusBackground.setVisibility(View.GONE);
			break;
		case 1:
			statusImage.setImageResource(R.drawable.ic_taken_alternate);
			// With no extra argument, the text shows the taken prefix plus the formatted time.
			// With any extra argument, whatever its value, it shows the plain taken text.
			if (bTaken == null || bTaken.length == 0) {
				long takenTimeValue = localDate.getTime();
				String takenTime = ReminderUtils.formatTime(getContext(),
						takenTimeValue);
				if (ConfigFlags.hasContent && !TextUtils.isEmpty(takenTime)) {
					takenTime = takenTime.replace(".", "");
					takenTime = takenTime.toUpperCase();
				}
				statusText.setText(getContext().getString(R.string.time_card_taken)
						+ takenTime);
			} else
				statusText.setText(getContext().getString(R.string.taken_text));
			statusBackground.setBackgroundResource(R.drawable.reminder_take);
			return;
		case 2:
			statusImage.setImageResource(R.drawable.ic_skipped);
			statusText.setText(getContext().getString(R.string.time_card_skipped));
			statusBackground.setBackgroundResource(R.drawable.reminder_skip);
			break;
		case 3:
			statusImage.setImageResource(R.drawable.ic_snoozed);
			TextView localTextView = statusText;
			String str = getContext().getString(R.string.time_card_snoozed);
			long l = localDate.getTime();
			String snoozedTime = ReminderUtils.formatTime(
					getContext(), l);
			localTextView.setText(str + snoozedTime);
			// Snoozed uses the same background as skipped.
			statusBackground.setBackgroundResource(R.drawable.reminder_skip);
			break;
		}
	}
}
