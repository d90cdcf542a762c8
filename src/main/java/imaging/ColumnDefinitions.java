package imaging;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The card image view's fallback: the default logo drawn into it, and the clearing of a previous
 * card's image; the card number's digit count.
 */
public final class ColumnDefinitions {

    /** Digits of a card number, shown in groups of four: "1234 5678 9012 3456". */
    public static final int maxCardDigits = 16;

    private ColumnDefinitions() {
    }

    /**
     * Loads the drawable into the view and shows the view, which the caller had hidden.
     */
    public static void showPlaceholder(Activity activity, int drawableRes, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(drawableRes).into(imageView);
    }

    /**
     * Cancels any load still running for the view and removes the image that it shows.
     */
    public static void clearImage(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
    }
}
