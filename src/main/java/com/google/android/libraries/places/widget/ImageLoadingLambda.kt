package com.google.android.libraries.places.widget

import android.graphics.Bitmap
import com.google.android.libraries.places.internal.PlacePhoto
import com.google.android.libraries.places.internal.UriPlacePhoto

/**
 * Loads the photo's bitmap through the view model's image loader, if one is available, and shows
 * it in the image view; without a loader the image is cleared.
 */
internal suspend fun PlaceDetailsCompactFragment.loadImage(photo: PlacePhoto) {
  val bitmap: Bitmap? =
          viewModel.getDependencies()?.let {
            // A photo that is not a UriPlacePhoto throws ClassCastException here, but only when
            // dependencies are present.
            it.getImageLoader().loadBitmap((photo as UriPlacePhoto).getUri())
          }
  image.setImageBitmap(bitmap)
}
