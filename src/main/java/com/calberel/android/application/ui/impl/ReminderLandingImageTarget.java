/*
 * Glide bitmap target that, once the image loads, puts the bitmap into the landing activity's
 * noRemindersImage and 50 ms later posts a ReminderLandingActivity$5$1 task on noRemindersLayout.
 * A failed load leaves the views unchanged. setResource writes to noRemindersImage rather than to
 * the view given to the superclass.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ReminderLandingImageTarget extends BitmapImageViewTarget {
	final ReminderLandingActivity activity;

	public ReminderLandingImageTarget(ReminderLandingActivity paramReminderLandingActivity, ImageView paramImageView) {
		super(paramImageView);
		activity = paramReminderLandingActivity;
	}

	@Override
	public final void onLoadFailed(Drawable paramDrawable) {
	}

	@Override
	public final void setResource(Bitmap paramBitmap) {
		ReminderLandingActivity localReminderLandingActivity = activity;
		localReminderLandingActivity.noRemindersImage.setImageBitmap(paramBitmap);
		localReminderLandingActivity.noRemindersLayout.postDelayed(new ReminderLandingActivity$5$1(this), 50L);
	}
}
