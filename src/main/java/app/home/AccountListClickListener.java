/*
 * Click handler for one account menu row that matches the row's current text against the first
 * five menu titles and opens the matching section. Each section first looks up a "SHOP" page index
 * in the stored holding-page responses. A found index launches that page with a section header,
 * while -1 records an analytics screen and falls back to AccountListAdapter.openSection with a
 * section-specific cookie domain. Only the favourites section asks for the cart icon.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.basket.ComposeHelpers;
import app.config2.ShopUtils;
import app.common2.AppHelper;
import app.holding.GarteRenLookup;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.MyAccountActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import java.util.List;

public final class AccountListClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;
    public final AccountListAdapter owner;
    public AccountListClickListener(AccountListAdapter adapter, AccountViewHolder viewHolder) {
        owner = adapter;
        holder = viewHolder;
    }

    public final void onClick(android.view.View view) {
        AccountListAdapter adapter = owner;
        List menuTitles = adapter.menuTitles;
        TextView accountTypeView = holder.accountTypeView;
        // The text is read from the holder at click time, so a recycled row resolves to whichever
        // title it is currently bound to.
        String viewText = accountTypeView.getText().toString();
        MyAccountActivity activity = adapter.activity;

        // Titles are tried in order from 0 to 4 and the first case-insensitive match wins, so a
        // duplicate title always goes to the lower index. Text that matches none of them does
        // nothing, but only after reading all five entries, so a shorter list throws
        // IndexOutOfBoundsException.
        if (((String) menuTitles.get(0)).equalsIgnoreCase(viewText)) {
            // -1 selects the web fallback below; any other index is handed to launchGarteRen.
            int pageIndex = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getStoredValue(activity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex != -1) {
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", activity.getString(R.string.myaccount_personal_information));
                
                // Only the header text is set here, unlike the fallback, which also passes cookie
                // domain and icon flags.
                LaunchIntentManager.launchGarteRen(activity, intent, pageIndex);
            } else {
                AppHelper.trackScreen(activity, activity.getString(R.string.omnitureMyAccount_PersonalInfo));
                
                // Personal information uses a single ShopUtils key, passes the row text as
                // omnitureName and hides the cart icon.
                adapter.openSection(activity, ShopUtils.lookupString("Account", "AccountPersonalInformation"), viewText, false);
            }
        } else if (((String) menuTitles.get(1)).equalsIgnoreCase(viewText)) {
            int pageIndex = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getStoredValue(activity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex != -1) {
                Intent intent2 = new Intent();
                intent2.putExtra("HEADER_TEXT", activity.getString(R.string.my_orders));
                
                LaunchIntentManager.launchGarteRen(activity, intent2, pageIndex);
            } else {
                AppHelper.trackScreen(activity, activity.getString(R.string.omnitureMyAccount_Orders));
                
                // Orders builds its cookie domain with ComposeHelpers.concatPairs from two key
                // pairs instead of a single ShopUtils lookup.
                adapter.openSection(activity, ComposeHelpers.concatPairs("Account", "AccountOrders", "Account", "Account_Orders", new StringBuilder()), viewText, false);
            }
        }  else if (((String) menuTitles.get(2)).equalsIgnoreCase(viewText)) {
            int pageIndex2 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getStoredValue(activity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex2 != -1) {
                Intent intent3 = new Intent();
                intent3.putExtra("HEADER_TEXT", activity.getString(R.string.my_address_book));
                
                LaunchIntentManager.launchGarteRen(activity, intent3, pageIndex2);
            } else {
                AppHelper.trackScreen(activity, activity.getString(R.string.omnitureMyAccount_AddressBook));
                
                adapter.openSection(activity, ShopUtils.lookupString("Account", "AccountAddressBook"), viewText, false);
            }
        } else if (((String) menuTitles.get(3)).equalsIgnoreCase(viewText)) {
            int pageIndex3 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getStoredValue(activity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex3 != -1) {
                Intent intent4 = new Intent();
                intent4.putExtra("HEADER_TEXT", activity.getString(R.string.my_card_details));
                
                LaunchIntentManager.launchGarteRen(activity, intent4, pageIndex3);
            } else {
                AppHelper.trackScreen(activity, activity.getString(R.string.omnitureMyAccount_CardDetails));
                
                adapter.openSection(activity, ShopUtils.lookupString("Account", "AccountCardDetails"), viewText, false);
            }
        } else if (((String) menuTitles.get(4)).equalsIgnoreCase(viewText)) {
            int pageIndex4 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getStoredValue(activity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex4 != -1) {
                Intent intent5 = new Intent();
                intent5.putExtra("HEADER_TEXT", activity.getString(R.string.hamburger_my_favourites));
                
                LaunchIntentManager.launchGarteRen(activity, intent5, pageIndex4);
            } else {
                AppHelper.trackScreen(activity, activity.getString(R.string.omnitureMyAccount_Favourites));
                
                // Favourites is the only branch that passes true for cartVisible. Because its row
                // text equals the fifth title, openSection also adds SHOW_SEARCH_BAR.
                adapter.openSection(activity, ComposeHelpers.concatPairs("HamburgerMenu", 
				"My_Favorites", "Account", "Account_Favorites", new StringBuilder()), viewText, true);
            }
        }
    }
}
