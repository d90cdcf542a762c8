/*
 * Checks that a favourites-images layout holds six required child views and wraps its root in a
 * ViewBinding. bind looks each id up in a fixed order and stops at the first one that is absent;
 * on success only the root, cast to RelativeLayout, is kept and later returned by getRoot.
 */
package app.databinding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class FavouriteImagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FavouriteImagesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found; the success path returns inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.favourite_images;
      RelativeLayout favouriteImages = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImages == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      AppCompatImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_static;
      RelativeLayout ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.rebuy_retry;
      AppCompatImageView rebuyRetry = ViewBindings.findChildViewById(rootView, id);
      if (rebuyRetry == null) {
        break missingId;
      }

      id = R.id.tv_no_favourites_sub_title;
      FontTextView tvNoFavouritesSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavouritesSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_favourites_title;
      FontTextView tvNoFavouritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavouritesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new FavouriteImagesBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing rebuy_retry
    // view gives "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
