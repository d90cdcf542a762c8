/*
 * Builds the health and pharmacy landing screen as a two-column grid of menu tiles. The tile list
 * comes from a JSON layout stored in preferences, or from a built-in set when that layout is
 * absent or can't be read. onCreate reads the stored string, maps its "menuItem" array with
 * parseMenuItems, orders the result with sortByRank and hands it to the adapter; a failure at any
 * step falls back to defaultMenuItems. A timer passed in the launching intent is marked
 * interactive in onStart and ended in onResume, and a pending vitamin-reminder deep link is acted
 * on and then cleared.
 */
package com.nornenix.flagship.android.app.ui.pharmacy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy.health.HealthPharmacyAdapter;
import android.appcompat.base.BottomNavBaseActivity;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;
import app.util2.AppUtils;
import app.common2.AppHelper;
import app.offers.nav.MenuItem2;
import app.events2.ReminderUtils;

import decoration.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PharmacyHealthLandingActivity extends BottomNavBaseActivity {

    /**
     * Blue Triangle Analytic Timer
     */
    public Timer timer;

    /**
     * Places each displayed item into a fixed 30-slot list at the index equal to its numeric rank,
     * then appends the remaining items in input order; hidden items are dropped. For example,
     * ranks "2", "1", "2", "" give [rank 1, first rank 2, second rank 2, blank]. A rank must parse
     * as an integer below 30. A non-numeric rank throws NumberFormatException and a rank of 30 or
     * more throws an index exception, and onCreate catches both by showing the defaults.
     */
    public static ArrayList<MenuItem2> sortByRank(ArrayList<MenuItem2> menuItemsList) {
        ArrayList<MenuItem2> sortedMenuList = new ArrayList<>();
        // Arrays.asList over a new array gives a fixed-size list of 30 nulls, so set works but add
        // would not. A null marks a free slot, and slot 0 is never filled because ranks of 0 or
        // less go to the unsorted list.
        List<MenuItem2> sortedList = Arrays.asList(new MenuItem2[30]);
        ArrayList<MenuItem2> unSortedMenuList = new ArrayList<>();
        for (int i = 0; i < menuItemsList.size(); i++) {

            // Only displayed items are listed.
            if (menuItemsList.get(i).display) {

                // Rank missing, blank, not positive or already taken: the item goes after the ranked ones
                if (menuItemsList.get(i).rank == null || menuItemsList.get(i).rank.equalsIgnoreCase("") || Integer.parseInt(menuItemsList.get(i).rank) <= 0 || sortedList.get(Integer.parseInt(menuItemsList.get(i).rank)) != null) {
                    unSortedMenuList.add(menuItemsList.get(i));
                } else {
                    sortedList.set(Integer.parseInt(menuItemsList.get(i).rank), menuItemsList.get(i));
                }
            }
        }
        // Walks the slots in index order so ranked items come out ascending, skipping gaps left by
        // unused rank numbers.
        for (int i = 0; i < sortedList.size(); i++) {
            if (sortedList.get(i) != null) {
                sortedMenuList.add(sortedList.get(i));
            }
        }

        // Unranked and clashing items follow every ranked one and keep their original relative
        // order.
        sortedMenuList.addAll(unSortedMenuList);
        return sortedMenuList;
    }

    /**
     * Built-in tiles used when no stored layout exists or it can't be read. The resource flag
     * picks one of two fixed sets of four, each already ranked 1 to 4.
     */
    public final ArrayList<MenuItem2> defaultMenuItems() {
        ArrayList<MenuItem2> items = new ArrayList<>();
        if (getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
            items.add(new MenuItem2("VITREMINDER", "Vitamin reminder", "1"));
            items.add(new MenuItem2("HEALTHSERVICE", "Healthcare services", "2"));
            items.add(new MenuItem2("HEALTHADVICE", "Health advice", "3"));
            items.add(new MenuItem2("ORDERPRESCRIPTION", "Order Prescription", "4"));
        } else {
            items.add(new MenuItem2("REPEATPRESC", "Repeat prescription", "1"));
            items.add(new MenuItem2("ONEOFFPRESC", "One-off prescription", "2"));
            items.add(new MenuItem2("ONLINECLINIC", "Online clinics", "3"));
            items.add(new MenuItem2("VITREMINDER", "Vitamin reminder", "4"));
        }
        return items;
    }

    /**
     * Maps each JSON object to a MenuItem2 field by field, so every listed key is required. A
     * missing key or a wrong type throws, and the whole list is then replaced by the defaults
     * rather than skipping only the bad entry.
     */
    public final ArrayList<MenuItem2> parseMenuItems(JSONArray array) {
        try {
            ArrayList<MenuItem2> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                MenuItem2 menuItem2 = new MenuItem2();
                menuItem2.type = array.getJSONObject(i).getString("menuId");
                menuItem2.title = array.getJSONObject(i).getString("label");
                menuItem2.rank = array.getJSONObject(i).getString("rank");
                menuItem2.display = array.getJSONObject(i).getBoolean("display");
                menuItem2.imageUrl = array.getJSONObject(i).getString("iconUrl");
                array.getJSONObject(i).getBoolean("nativeLink");
                menuItem2.url = array.getJSONObject(i).getString("destinationUrl");
                menuItem2.openExternally = array.getJSONObject(i).getBoolean("external");
                items.add(menuItem2);
            }
            return items;
        } catch (Exception exception) {
            return defaultMenuItems();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra may be absent, in which case the field holds null when it is passed to the
        // timer helpers in onStart and onResume.
        timer = getIntent().getParcelableExtra("BTT_TIMER");

        // Stops setup when the activity is already finishing, so no views are inflated or adapters
        // built for it.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        LinearLayout content =
                findViewById(R.id.bottomnav_frameContainer);
        // The screen content is inflated into the base class's bottom-navigation container instead
        // of being set as the content view.
        content.addView(getLayoutInflater().inflate(R.layout.pharmacy_health_on_boarding_content, null));
        String selectedMenu = getIntent().getStringExtra("label");
        setTitle(R.string.health_pharmacy_title);
        // A label passed by the caller replaces the default title.
        if (!TextUtils.isEmpty(selectedMenu)) {
            setTitle(selectedMenu);
        }
        HealthPharmacyAdapter healthPharmacyAdapter;

        String menu = PreferenceStore.getString(this, "health_and_pharmacy_layout_design");

        // With no stored layout, the built-in tiles are used without any parsing.
        if (menu == null || menu.equalsIgnoreCase("")) {
            healthPharmacyAdapter = new HealthPharmacyAdapter(this, defaultMenuItems());
        } else {
            // Errors from JSON parsing, item mapping and ranking all land in the catch below, so
            // bad stored data yields the built-in tiles.
            try {
                JSONObject jsonObject = new JSONObject(menu);
                JSONArray jsonArray = jsonObject.getJSONArray("menuItem");
                healthPharmacyAdapter = new HealthPharmacyAdapter(this, sortByRank(parseMenuItems(jsonArray)));
            } catch (Exception exception) {
                healthPharmacyAdapter = new HealthPharmacyAdapter(this, defaultMenuItems());
            }

        }

        RecyclerView pharmacyHealthRecyclerview = findViewById(com.nornenix.flagship.android.R.id.pharmacy_health_features_list);
        // Lays out two tiles per row. The decoration adds the larger spacing on the left and right
        // of each item and the smaller spacing on the top and bottom.
        pharmacyHealthRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        int spacingcornerbig = getResources().getDimensionPixelSize(R.dimen.margin_24);
        int spacingcornernormal = getResources().getDimensionPixelSize(R.dimen.margin_8);

        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.leftSpacing = spacingcornerbig;
        decoration.rightSpacing = spacingcornerbig;
        decoration.topSpacing = spacingcornernormal;
        decoration.bottomSpacing = spacingcornernormal;
        pharmacyHealthRecyclerview.addItemDecoration(decoration);
        pharmacyHealthRecyclerview.setAdapter(healthPharmacyAdapter);

        //Vitamin reminder deep link handling
        Uri deepLinkUri = AppUtils.getDeepLinkUri(this);
        // The deep-link flag is cleared whether or not the path matched, so each link is handled
        // only once.
        if (deepLinkUri != null) {
            if (deepLinkUri.getPath().endsWith(getString(R.string.deepLinkVitaminReminder))) {
                ReminderUtils.openQuasaTraTutorial(this, false);
            }
            AppUtils.clearDeepLinkFlag(this);
        }
    }


    /**
     * Ends the intent's timer and records a screen view on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        app.navigation2.AppUtils.endTimer(timer);

        String pageName = getResources().getString(R.string.pharmacy_health_landing_activity_tag);
        AppHelper.trackScreen(this,pageName);
    }

    @Override
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(timer);
    }

}
