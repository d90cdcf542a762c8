/*
 * Glide bitmap target that loads into the first ImageView but shows the bitmap in the second one.
 * It then posts a ReminderMessageImageRunnable, which receives this target, on the parent view
 * group 50 ms later. A failed load does nothing.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ReminderMessageImageTarget extends BitmapImageViewTarget {
	private final ImageView imageView;
	final ViewGroup parent;

	public ReminderMessageImageTarget(ImageView paramImageView1, ImageView paramImageView2, ViewGroup paramViewGroup) {
		super(paramImageView1);
		imageView = paramImageView2;
		parent = paramViewGroup;
	}

	@Override
	public final void onLoadFailed(Drawable paramDrawable) {
	}

	@Override
	public final void setResource(Bitmap paramBitmap) {
		imageView.setImageBitmap(paramBitmap);
		ReminderMessageImageRunnable local1 = new ReminderMessageImageRunnable(this);
		parent.postDelayed(local1, 50L);
	}
}
