/*
 * Handles a tap on a product's promotion text. The click may be ignored on the home tab. Otherwise
 * it records analytics that depend on the source and on the adapter's favourites or rebuy mode,
 * then passes the tapped item and a premium-brand flag to the parent fragment.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class PromoOfferClickListener implements View.OnClickListener {
public final ShopSearchResultAdapter adapter;
public final String source;
public final int position;
public PromoOfferClickListener(ShopSearchResultAdapter adapter, String source, int position) {
    this.adapter = adapter;
    this.source = source;
    this.position = position;
}

@Override
public void onClick(View v) {
    ShopSearchResultAdapter adapter = this.adapter;

    // The home-tab check runs first, so an ignored click records no tracking at all.
    if (adapter.isHomeTab() && adapter.shouldIgnoreClick(v, "OFFERS")) {
        return;
    }

    // The constant sits on the left of equals, so a null source is treated as not the home page.
    if ("homePage".equals(source)) {
        String partnumber = ShopUtils.getParentPartNumber(adapter.items.get(position).getParent());
        CheckoutHelper.trackFavouritesTab(adapter.parentFragment.getActivity(), "bootsapp.promotext", partnumber);
    }

    // Mode tracking and the fragment callback both need offers; an item with null offers gets only
    // the home-page tracking above.
    if (adapter.items.get(position).getOffers() != null) {
        // Favourites mode is checked before rebuy mode, so if both flags are set only the
        // favourites events are sent.
        if (adapter.isFavouritesMode) {
            CheckoutHelper.trackFavouritesAction(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_PromoText));
            CheckoutHelper.trackFavouritesLogin(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_PromoText));
        } else if (adapter.isRebuyMode) {
            CheckoutHelper.trackBuyAgainLogin(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_PromoText));
            CheckoutHelper.trackBuyAgainAction(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_PromoText));
        }

        adapter.parentFragment.onHitChanged(adapter.items.get(position), ShopUtils.isPremiumBrand(adapter.items.get(position).getBrand()));
    }

}
}
