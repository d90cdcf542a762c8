/*
 * Shows the most recent offer card. It inflates the layout, binds the inherited offer views, and
 * registers this fragment as click listener on the card and the load button. It sizes that button
 * to 72 by 32 dp, and resetLoadIcon and bindOffers run last.
 */
package app.offers;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nornenix.flagship.android.R;

import app.home2.OfferCardFragment;

/**
 * <p>
 * This class displays the most recent offer card.
 */
public class MostRecentOfferFragment extends OfferCardFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_most_recent_offer, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        offerLayout = view.findViewById(R.id.offer_layout);
        noOfferLayout = view.findViewById(R.id.no_offer_layout);
        offerTitle = view.findViewById(R.id.offer_title);
        offerSubtitle = view.findViewById(R.id.offer_subtitle);
        offerExpires = view.findViewById(R.id.offer_expires);
        offerImage = view.findViewById(R.id.offer_image);
        defaultImage = view.findViewById(R.id.default_image);

        LinearLayout offerCardLayout = view.findViewById(R.id.offer_card_layout);
        offerCardLayout.setOnClickListener(this);

        loadOfferButton = view.findViewById(R.id.load_offer_button);
        loadOfferButton.setOnClickListener(this);
        loadOfferButton.setIconTextSize(12);
        loadOfferButton.setBackground(loadOfferButton.getContext().getResources().getDrawable(R.drawable.rectangle_adv_card_effect_selector));
        // Converts dp to pixels for the screen density; at density 2.0 this gives a 64 px height
        // and a 144 px width. The int casts below drop any fraction.
        float hPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                32, loadOfferButton.getContext().getResources().getDisplayMetrics());
        float wPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                72, loadOfferButton.getContext().getResources().getDisplayMetrics());

        // The cast requires the button's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadOfferButton.getLayoutParams();
        layoutParams.height = (int) hPx;
        layoutParams.width = (int) wPx;
        layoutParams.setMargins(0, 0, 0, 0);

        resetLoadIcon();
        bindOffers();
    }
}
