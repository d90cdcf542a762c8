/*
 * Loads the URL from ImageRequestOptions into an ImageView through Glide and reports the outcome
 * to an ImageLoadListener built from the same options. The image cross-fades in over 100 ms.
 * ImageViewSizeTarget decides the decode size from the view and the optional override sizes.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import app.home.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object GlideImageLoader {
    fun load2(context: Context, imageView: ImageView, imageRequestOptions: ImageRequestOptions) {
        Glide.with(imageView)
            .load(imageRequestOptions.url)
            .addListener(
                ImageLoadListener(
                    imageRequestOptions = imageRequestOptions
                )
            )
            .apply {
                // A placeholder of 0 means none, so Glide only gets a real resource id.
                if (imageRequestOptions.placeholder != 0) {
                    placeholder(imageRequestOptions.placeholder)
                }
            }
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(ImageViewSizeTarget(imageView, imageRequestOptions.overrideWidth, imageRequestOptions.overrideHeight))
    }
}
