/*
 * Dispatches taps on OldHomeFragment's menu entries by the action value fixed at construction. The
 * shop, offers and register actions each first look up a holding page in the saved
 * HOLDING_PAGE_RESPONCES preference. When one exists, that page is launched with a HEADER_TEXT
 * extra instead of the normal screen.
 */
package app.home2;

import android.content.Intent;
import android.view.View;

import app.holding.GarteRenLookup;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.login.listeners.OneTrustIabHelper;
import app.common2.AppHelper;
import app.util2.AppUtils;
import app.context.CookieHelper;
import app.config2.ShopUtils;
import com.nornenix.flagship.android.R;

/**
 * action selects the behaviour: 0 hides the no-network banner, 1 and 2 open the shop, 3 opens the card
 * offers, and any other value handles register/shop.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final OldHomeFragment home;
    public final int action;

    public HomeMenuClickListener(OldHomeFragment homeFragment, int i) {
        this.action = i;
        this.home = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Hides the fragment's binding view; this tap performs no navigation.
                home.binding.view.setVisibility(View.GONE);
                return;
            case 1:
                // A configured holding page takes priority over the shop. findPageIndex returns -1
                // when none matches the key.
                int pageIndex = GarteRenLookup.findPageIndex("SHOP_CEP", PreferenceStore.getPreference(home.getContext(), "HOLDING_PAGE_RESPONCES"));
                if (pageIndex != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", "SHOP");
                    LaunchIntentManager.launchGarteRen(home.getContext(), intent, pageIndex);
                } else {
                    // selectedIndex is set before the shop opens. Cases 1 and 2 differ only in
                    // opening the shop with its search selected (the home's search box) or not
                    // (shop by department).
                    OneTrustIabHelper.selectedIndex = 1;
                    ShopUtils.openShop(home.getActivity(), true, false);
                }
                return;
            case 2:
                // Same lookup as case 1, read again on every tap, so a holding page saved after
                // the listener was built takes effect.
                int pageIndex2 = GarteRenLookup.findPageIndex("SHOP_CEP", PreferenceStore.getPreference(home.getContext(), "HOLDING_PAGE_RESPONCES"));
                if (pageIndex2 != -1) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("HEADER_TEXT", "SHOP");
                    LaunchIntentManager.launchGarteRen(home.getContext(), intent2, pageIndex2);
                } else {
                    OneTrustIabHelper.selectedIndex = 1;
                    ShopUtils.openShop(home.getActivity(), false, false);
                }
                return;
            case 3:
                // Case 3 reads the preference through the activity and looks up the OFFERS key
                // rather than a shop key.
                int pageIndex3 = GarteRenLookup.findPageIndex("OFFERS", PreferenceStore.getPreference(home.getActivity(), "HOLDING_PAGE_RESPONCES"));
                // Without a holding page, or without an attached activity to resolve the header
                // string, the tap falls back to the fragment's join-or-add-card handler.
                if (pageIndex3 == -1 || home.getActivity() == null) {
                    home.onJoinOrAddCardClick(view);
                    return;
                }
                Intent intent3 = new Intent();
                intent3.putExtra("HEADER_TEXT", home.getActivity().getString(R.string.offer_advantage_card));
                LaunchIntentManager.launchGarteRen(home.getContext(), intent3, pageIndex3);
                return;
            default:
                // Uses the SHOP key, not SHOP_CEP, and reads preferences through the application
                // context instead of the fragment.
                int pageIndex4 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getPreference(CookieHelper.application, "HOLDING_PAGE_RESPONCES"));
                // The activity check guards the getString call that builds the register header
                // text.
                if (pageIndex4 != -1 && home.getActivity() != null) {
                    Intent intent4 = new Intent();
                    intent4.putExtra("HEADER_TEXT", home.getActivity().getString(R.string.register_button_text));
                    LaunchIntentManager.launchGarteRen(home.getContext(), intent4, pageIndex4);
                    return;
                } else if (!AppHelper.isNetworkConnected(home.getContext())) {
                    AppUtils.showInternetErrorDialogWithRetry(home.getActivity(), false);
                    return;
                } else if (home.getActivity() != null) {
                    home.getActivity();
                    return;
                } else {
                    return;
                }
        }
    }
}
