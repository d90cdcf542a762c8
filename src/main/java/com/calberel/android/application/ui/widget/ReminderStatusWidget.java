/*
 * Week strip that shows seven per-day status rings and opens a monthly history screen when tapped.
 * Construction inflates the layout into this view and binds the day views and the two tap targets.
 * Callers then pass statuses through setDayStatus, which sends a day index to the matching view's
 * setStatus. A tap on the whole strip or on its button starts the history activity for a result
 * and sends an analytics event.
 */
package com.calberel.android.application.ui.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config2.ShopUtils;

import com.calberel.mobile.android.pillreminderui.R;

public class ReminderStatusWidget extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Used to launch the history screen, so it must be an Activity.
	 */
	public final Context context;

	public ReminderStatusMaterialIconTextView fridayView;
	public LinearLayout statusLayout;
	public ReminderStatusMaterialIconTextView mondayView;
	public ReminderStatusMaterialIconTextView saturdayView;
	public ReminderStatusMaterialIconTextView sundayView;
	public ReminderStatusMaterialIconTextView thursdayView;
	public ReminderStatusMaterialIconTextView tuesdayView;
	public ReminderStatusMaterialIconTextView wednesdayView;

	public ReminderStatusWidget(Context context) {
		this(context, null);
	}

	public ReminderStatusWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReminderStatusWidget(Context context, AttributeSet attrs,
			int defStyles) {
		super(context, attrs, defStyles);
		this.context = context;
		// The layout is added as children of this view. onFinishInflate is then called directly so
		// the fields are bound for a view built in code; if the framework calls it again, it only
		// finds the same views and sets the same listeners.
		inflate(context, R.layout.reminder_status_widget, this);
		onFinishInflate();
	}

	private void setMondayStatus(int value) {
		mondayView.setStatus(value);
	}

	private void setSaturdayStatus(int value) {
		saturdayView.setStatus(value);
	}

	private void setSundayStatus(int value) {
		sundayView.setStatus(value);
	}

	private void setThursdayStatus(int value) {
		thursdayView.setStatus(value);
	}

	private void setTuesdayStatus(int value) {
		tuesdayView.setStatus(value);
	}

	/**
	 * Both the stored context and getContext() are cast to Activity, so any other context throws
	 * ClassCastException. The target is named by class string, and request code 1004 lets the
	 * caller's onActivityResult recognise the return.
	 */
	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		Context localObject = this.context;
		Intent historyIntent = new Intent(localIntent);
		historyIntent.setComponent(new ComponentName(localObject,
				"com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity"));
		((Activity) localObject).startActivityForResult(historyIntent, 1004);
		ShopUtils.sendAnalytics((Activity)this.getContext(),getResources().getString(R.string.omnitureViewHistory));
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		statusLayout = ((LinearLayout) findViewById(R.id.status_widget_layout));
		TextView statusViewBtn = (TextView) findViewById(R.id.reminder_status_view_btn);
		sundayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_sunday));
		mondayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_monday));
		tuesdayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_tuesday));
		wednesdayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_wednesday));
		thursdayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_thursday));
		fridayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_friday));
		saturdayView = ((ReminderStatusMaterialIconTextView) findViewById(R.id.txt_saturday));
		statusLayout.setOnClickListener(this);
		statusViewBtn.setOnClickListener(this);
	}

	/**
	 * Day index 0 is Sunday through 6 Saturday, and indices outside 0-6 are ignored. For example
	 * setDayStatus(3, 1) marks Wednesday as taken.
	 */
	public void setDayStatus(int paramInt, int paramInt1) {
		if (paramInt == 0) {
			setSundayStatus(paramInt1);
		} else if (paramInt == 1) {
			setMondayStatus(paramInt1);
		} else if (paramInt == 2) {
			setTuesdayStatus(paramInt1);
		} else if (paramInt == 3) {
			setWednesdayStatus(paramInt1);
		} else if (paramInt == 4) {
			setThursdayStatus(paramInt1);
		} else if (paramInt == 5) {
			setFridayStatus(paramInt1);
		} else if (paramInt == 6) {
			setSaturdayStatus(paramInt1);
		}

	}

	public void setFridayStatus(int paramInt) {
		fridayView.setStatus(paramInt);

	}

	/**
	 * Takes a View visibility constant and applies it to the status layout only.
	 */
	public void setHistoryWidgetVisibility(int paramInt) {
		statusLayout.setVisibility(paramInt);

	}

	public void setWednesdayStatus(int paramInt) {
		wednesdayView.setStatus(paramInt);

	}

}
