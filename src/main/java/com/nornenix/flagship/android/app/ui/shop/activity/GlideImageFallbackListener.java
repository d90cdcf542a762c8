/*
 * Glide listener for the colour swatch image. On a failed load it puts the bundled colour_swatch
 * drawable into the activity's swatch view. Both callbacks return false, which lets Glide go on
 * with its default handling of the target.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Bitmap;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageFallbackListener implements RequestListener {

  public final ProductDetailsPageActivity activity;

  public GlideImageFallbackListener(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
     activity.colourSwatchImage.setImageResource(R.drawable.colour_swatch);
     // Returning false means the failure is not marked as handled, so Glide still runs its own
     // error path.
     return false;
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Bitmap bitmap = (Bitmap) resource;
    return false;
  }
}
