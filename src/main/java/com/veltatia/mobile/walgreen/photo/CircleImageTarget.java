/*
 * A Glide bitmap target that paints each loaded bitmap as a circle into imageView and then makes
 * visibilityView visible. On failure it puts the placeholder drawable into imageView instead.
 * Neither callback calls the superclass, so the view given to the superclass is only the one Glide
 * tracks and is not drawn into here.
 */
package com.veltatia.mobile.walgreen.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CircleImageTarget extends BitmapImageViewTarget {

	/* Variables */
	public final ImageView imageView;
	public final ImageView visibilityView;
	public final @DrawableRes
	int placeholderRes;

	public CircleImageTarget(ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, @DrawableRes int paramInt) {
		super(paramImageView1);
		this.imageView = paramImageView2;
		this.visibilityView = paramImageView3;
		this.placeholderRes = paramInt;
	}

	@Override
	public final void onLoadFailed(@Nullable Drawable errorDrawable) {
		ImageView imageView = this.imageView;
		imageView.setImageResource(this.placeholderRes);
		// The failure path also sets a fixed accessibility description, and it leaves
		// visibilityView as it was.
		imageView.setContentDescription("Add Medication Image");
	}

	@Override
	public final void onResourceReady(Bitmap bitmap, @Nullable Transition transition) {
		Bitmap circularBitmap;
		// The output starts as a transparent ARGB_8888 bitmap of the source's size, so the area
		// outside the circle stays transparent.
		circularBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		BitmapShader bitmapShader;
		bitmapShader = new BitmapShader(bitmap,Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(bitmapShader);
		Canvas canvas = new Canvas(circularBitmap);
		// The circle is centred with a radius of half the width. For a 200x100 bitmap the centre
		// is (100, 50) and the radius 100, so the circle is cut off at the top and bottom.
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
		this.imageView.setImageBitmap(circularBitmap);
		this.visibilityView.setVisibility(View.VISIBLE);
	}
}
