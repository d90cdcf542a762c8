/*
 * Keeps an activity and starts Glide bitmap loads that end in a mode-0 CircularBitmapTarget, so
 * each loaded image appears as a circle. CircularBitmapTarget reads the activity field to get
 * resources.
 */
package com.veltatia.mobile.walgreen.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.veltatia.mobile.walgreen.BaseAppActivity;

import java.util.ArrayList;

public final class ImageLoader2 {

	/* Variables */
	public final Activity activity;

	public final void loadImage(String url, ImageView view, ImageView imageView) {
		// The image is center-cropped and drawn into view, which is both the tracked view and the
		// drawn view. imageView is the callback that becomes visible once the circle is set.
		Glide.with((Context) this.activity).asBitmap().load(url).transform(new CenterCrop()).into((com.bumptech.glide.request.target.Target<Bitmap>) (new CircularBitmapTarget(this, view, view, imageView, 0)));
	}

	public ImageLoader2(Activity activity) {
		super();
		new ArrayList<>(0);
		this.activity = activity;
		RequestManager requestManager = Glide.with((Context) this.activity);
		BaseRequestOptions  options = requestManager.asBitmap().transition(BitmapTransitionOptions.withCrossFade());
		options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		options.clone();
		requestManager.asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
	}


	public ImageLoader2(BaseAppActivity activity) {
		super();
		new ArrayList<>(0);

		RequestBuilder<Bitmap> baseRequestBuilder = Glide.with(activity).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		baseRequestBuilder.clone();
		baseRequestBuilder.clone();
		// Assigned after the Glide setup. Targets read this field only later, when a load
		// completes.
		this.activity = activity;
	}

}
