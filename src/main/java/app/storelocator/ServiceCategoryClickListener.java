/*
 * Expands or collapses one service category row on the store details screen.
 * StoreDetailsFragment.populateStoreFeatures creates one instance per row with that row's view,
 * its list of service names and its Services entry. Tapping a visible list hides it and points the
 * arrow down. Tapping a hidden list shows it and points the arrow up, and when the fragment's
 * sliderFlag is set it also reports an analytics event for three known category names.
 */
package app.storelocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.storelocator.platform.network.response.Services;

public final class ServiceCategoryClickListener implements View.OnClickListener {
    public final StoreDetailsFragment fragment;
    public final View view;
    public final LinearLayout layout;
    public final Services services;

    public ServiceCategoryClickListener(StoreDetailsFragment fragment, View view, LinearLayout layout, Services services) {
        this.fragment = fragment;
        this.view = view;
        this.layout = layout;
        this.services = services;
    }

    @Override
    public void onClick(View v) {
        // The arrow is looked up inside this row's own view, so each category flips only its own
        // chevron.
        ImageView arrowImg = view.findViewById(R.id.floor_map_image);
        int visibility = layout.getVisibility();
        if (visibility == View.VISIBLE) {
            arrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_down);
            layout.setVisibility(View.GONE);
            fragment.fullScreenView.invalidate();
        } else {
            layout.setVisibility(View.VISIBLE);
            arrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_up);
            if (fragment.sliderFlag) {
                // Names are matched case-insensitively but otherwise exactly, so "pharmacy
                // services" selects bootsapp.pharmservices, while a null or any other name sends
                // nothing.
                if (services.getCategoryName() != null) {
                    String omniTracKey;
                    if (services.getCategoryName().equalsIgnoreCase("In store services")) {

                        omniTracKey = "bootsapp.storeservices";
                        CheckoutHelper.trackProductAction(fragment.getActivity(), omniTracKey, fragment.phoneNumber, "appPDP_FindinStore");
                        // The fragment's trackEvent gets the key with dots turned into
                        // underscores, e.g. bootsapp.storeservices becomes bootsapp_storeservices.
                        fragment.trackEvent(omniTracKey.replace(".", "_"), fragment.phoneNumber, "appPDP_FindinStore");
                    } else if (services.getCategoryName().equalsIgnoreCase("Pharmacy services")) {
                        omniTracKey = "bootsapp.pharmservices";
                        CheckoutHelper.trackProductAction(fragment.getActivity(), omniTracKey, fragment.phoneNumber, "appPDP_FindinStore");
                        fragment.trackEvent(omniTracKey.replace(".", "_"), fragment.phoneNumber, "appPDP_FindinStore");
                    } else if (services.getCategoryName().equalsIgnoreCase("Premium cosmetic and fragrance counters")) {
                        omniTracKey = "bootsapp.counters";
                        CheckoutHelper.trackProductAction(fragment.getActivity(), omniTracKey, fragment.phoneNumber, "appPDP_FindinStore");
                        fragment.trackEvent(omniTracKey.replace(".", "_"), fragment.phoneNumber, "appPDP_FindinStore");
                    }
                }
            }
        }
    }
}
