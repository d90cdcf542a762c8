/*
 * A Glide bitmap target whose behaviour depends on mode: mode 0 and mode 1 show the bitmap as a
 * circular drawable in imageView, and any other mode uses plain BitmapImageViewTarget handling.
 * The untyped callback is cast by mode, to an ImageView in mode 0 and to a_2 in mode 1, so the
 * caller must pass a matching object. The drawable's resources come from the loader's activity.
 */
package com.veltatia.mobile.walgreen.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CircularBitmapTarget extends BitmapImageViewTarget {

	/* Variables */
	// 0: shows the circular bitmap and makes the callback view visible,
	// 1: shows the circular bitmap and hands it (or null on failure) to the callback
	public final int mode;
	public final ImageView imageView;
	public final Object callback;
	public final ImageLoader2 loader;


	public CircularBitmapTarget(ImageLoader2 paramImageLoader2, ImageView paramImageView1, ImageView paramImageView2, Object paramCallback, int paramMode) {
		super(paramImageView1);
		this.mode = paramMode;
		this.loader = paramImageLoader2;
		this.imageView = paramImageView2;
		this.callback = paramCallback;
	}

	@Override
	public void setResource(Bitmap paramBitmap) {
		// Mode 0 is handled here rather than in onResourceReady, which it leaves to the
		// superclass. That path reaches this method.
		switch (this.mode) {
			case 0:
				// Built with the activity's resources so the drawable takes the screen density
				// into account.
				RoundedBitmapDrawable localRoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.loader.activity.getResources(), paramBitmap);
				localRoundedBitmapDrawable.setCircular(true);
				this.imageView.setImageDrawable(localRoundedBitmapDrawable);
				((ImageView) this.callback).setVisibility(View.VISIBLE);
				return;
			default:
				super.setResource(paramBitmap);
		}
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		switch (this.mode) {
			// In mode 1 a failure reaches the callback as null, and the superclass error handling
			// is skipped.
			case 1:
				((com.belritra.datacapture.core.internal.sdk.data.a_2) this.callback).j(null);
				return;
			default:
				super.onLoadFailed(errorDrawable);
		}
	}

	@Override
	public void onResourceReady(Bitmap paramBitmap, Transition<? super Bitmap> transition) {
		switch (this.mode) {
			case 1:
				// Mode 1 never calls the superclass, so setResource is bypassed here. The callback
				// receives the original bitmap, not the rounded drawable.
				RoundedBitmapDrawable localRoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.loader.activity.getResources(), paramBitmap);
				localRoundedBitmapDrawable.setCircular(true);
				this.imageView.setImageDrawable(localRoundedBitmapDrawable);
				((com.belritra.datacapture.core.internal.sdk.data.a_2) this.callback).j(paramBitmap);
				return;
			default:
				super.onResourceReady(paramBitmap, transition);
		}
	}
}
