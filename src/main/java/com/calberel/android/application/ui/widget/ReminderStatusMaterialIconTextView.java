/*
 * Text view that shows one day's reminder status as a word in a colored ring. setStatus maps a
 * status code to a string, a text color and a ring drawable, and hands them to showStatus; the
 * constructors only forward to the superclass.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.veltatia.custom.widget.MaterialIconsTextView;
import com.calberel.mobile.android.pillreminderui.R;

public class ReminderStatusMaterialIconTextView extends MaterialIconsTextView {

	public ReminderStatusMaterialIconTextView(Context paramContext) {
		super(paramContext);
	}

	public ReminderStatusMaterialIconTextView(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public ReminderStatusMaterialIconTextView(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	/**
	 * colorId is a color resource resolved through ContextCompat, and drawableId is a drawable
	 * resource set as the ring background.
	 */
	public final void showStatus(int colorId, int drawableId, String text) {
		setText(text);
		int color = ContextCompat.getColor(getContext(), colorId);
		setTextColor(color);
		setBackgroundResource(drawableId);
	}

	/**
	 * Code 1 is taken (green ring), 0 missed (red) and 2 skipped (gray). Any other code only swaps
	 * the background to the black ring and leaves the text and color as they were, so a reused
	 * view can keep an earlier label.
	 */
	public final void setStatus(int paramInt) {
		switch (paramInt) {
		default:
			setBackgroundResource(R.drawable.ring_black);
			return;
		case 1:
			String taken = getContext().getString(R.string.history_taken);
			showStatus(R.color.history_taken_color,R.drawable.ring_green, taken);
			break;
		case 0:
			String missed = getContext().getString(R.string.history_missed);
			showStatus(R.color.delete_reminder_text_color,R.drawable.ring_red, missed);
			break;
		case 2:
			String skipped = getContext().getString(R.string.history_skipped);
			showStatus(R.color.pill_widget_light_black_color,R.drawable.ring_gray, skipped);
			break;
		}
	}
}
