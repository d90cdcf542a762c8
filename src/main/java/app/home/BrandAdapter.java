package app.home;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import listeners.InspireMeListener;

/**
 * The home's popular brands carousel: one card per brand (its AEM image and title), and a tap
 * hands the brand to the listener, which opens its link. The section fragment swaps in a new
 * list through items.
 */
public final class BrandAdapter extends BaseCarouselAdapter {

    public BrandAdapter(Fragment fragment, ArrayList items, InspireMeListener listener) {
        super(fragment, items, listener);
    }
}
