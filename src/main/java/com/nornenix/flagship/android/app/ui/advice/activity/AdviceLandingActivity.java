/*
 * Shows a two-column grid of advice menu tiles inside the bottom-navigation container. onCreate
 * uses the "title" extra as the title when it is non-empty. It then builds the tiles from JSON
 * stored under "managing_advice_layout_design": parseMenuItems reads its "menuItem" array and
 * sortMenuItems keeps the displayed items in rank order. A missing or empty value, or any
 * exception along the way, gives the getDefaultMenuItems entries instead. The timer from the
 * "BTT_TIMER" extra is marked interactive in onStart and ended in onResume.
 */
package com.nornenix.flagship.android.app.ui.advice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppHelper;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;

import app.navigation2.AppUtils;
import app.ui.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.AdviceMenuAdapter;
import android.appcompat.base.BottomNavBaseActivity;

import menu.AdviceMenuItem;

public class AdviceLandingActivity extends BottomNavBaseActivity {
    /**
     * Read from the launching intent in onCreate; it is null when that extra is absent, and is
     * handed unchanged to AppUtils in onStart and onResume.
     */
    public Timer timer;

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(timer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(timer);
    }

    /**
     * Fixed fallback list of eight categories with ranks "1" to "8" in display order; used when no
     * stored layout exists, when onCreate's parse or sort throws, and by parseMenuItems when any
     * entry is incomplete.
     */
    public static ArrayList getDefaultMenuItems() {
        ArrayList menuItems = new ArrayList();

        menuItems.add(new AdviceMenuItem("HEALTH", "Health", "1"));
        menuItems.add(new AdviceMenuItem("WELLNESS", "Wellness", "2"));
        menuItems.add(new AdviceMenuItem("BEAUTYSKINCARE", "Beauty & Skincare", "3"));
        menuItems.add(new AdviceMenuItem("GIFTING", "Gifting", "4"));
        menuItems.add(new AdviceMenuItem("BABYCHILD", "Baby & Child", "5"));
        menuItems.add(new AdviceMenuItem("FRAGNANCE", "Fragrance", "6"));
        menuItems.add(new AdviceMenuItem("ELECTRICALBEAUTY", "Electrical Beauty", "7"));
        menuItems.add(new AdviceMenuItem("SUNHOLIDAY", "Sun & Holiday", "8"));

        return menuItems;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = getIntent().getParcelableExtra("BTT_TIMER");
        // The timer is read before this check, but when the activity is already finishing no view,
        // title or adapter is set up.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        // Content is inflated into the base class's bottom-nav frame container instead of
        // replacing the content view, so the navigation bar stays.
        LinearLayout bottomNavBar = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        View rootView = getLayoutInflater().inflate(R.layout.managing_advice_landing_content, null);

        bottomNavBar.addView(rootView);

        String title = getString(R.string.advice_title);
        // A missing or empty "title" extra keeps the string resource as the title.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                title = getIntent().getStringExtra("title");
            }
        }
        setTitle(title);

        AdviceMenuAdapter adapter;
        String menuData = PreferenceStore.getString(this, "managing_advice_layout_design");
        if (menuData == null || menuData.equalsIgnoreCase("")) {
            adapter = new AdviceMenuAdapter(this, getDefaultMenuItems());
        } else {
            // Malformed JSON, a missing "menuItem" array or an exception thrown while sorting all
            // land in the catch and show the default items.
            try {
                JSONObject jsonObject = new JSONObject(menuData);
                adapter = new AdviceMenuAdapter(this, sortMenuItems(parseMenuItems(jsonObject.getJSONArray("menuItem"))));
            } catch (Exception e) {
                adapter = new AdviceMenuAdapter(this, getDefaultMenuItems());
            }
        }

        RecyclerView featuredList = (RecyclerView) findViewById(R.id.managing_advice_features_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        featuredList.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_24);
        int spacingInPixelsBottom = getResources().getDimensionPixelSize(R.dimen.margin_8);
        featuredList.addItemDecoration(new GridSpacingItemDecoration(spacingInPixels, spacingInPixels, spacingInPixelsBottom, spacingInPixelsBottom));
        featuredList.setAdapter(adapter);
        AppHelper.trackAdviceHomeIcon(this);
    }

    /**
     * Every entry must carry all eight string keys read below, because getString throws on a
     * missing one; a single incomplete entry discards everything parsed so far and the defaults
     * are returned. All values, including rank and display, are kept as strings.
     */
    public static ArrayList parseMenuItems(JSONArray featuredItems) {
        try {
            ArrayList items = new ArrayList();
            for (int i = 0; i < featuredItems.length(); i++) {
                AdviceMenuItem menuItem = new AdviceMenuItem();
                menuItem.menuId = featuredItems.getJSONObject(i).getString("menuId");
                menuItem.label = featuredItems.getJSONObject(i).getString("label");
                menuItem.rank = featuredItems.getJSONObject(i).getString("rank");
                menuItem.display = featuredItems.getJSONObject(i).getString("display");
                menuItem.iconUrl = featuredItems.getJSONObject(i).getString("iconUrl");
                featuredItems.getJSONObject(i).getString("nativeLink");
                menuItem.destinationUrl = featuredItems.getJSONObject(i).getString("destinationUrl");
                menuItem.external = featuredItems.getJSONObject(i).getString("external");
                items.add(menuItem);
            }

            return items;
        } catch (Exception ignored) {
            return getDefaultMenuItems();
        }
    }

    /**
     * Example: displayed items ranked "3", "1", "" and a second "1" come out as rank 1, rank 3,
     * then the blank-ranked item and the duplicate in input order. Items whose display is not
     * "true" (in any case) are dropped. Slots run from 0 to 29, and slot 0 is never filled because
     * ranks must be positive.
     */
    public static ArrayList sortMenuItems(ArrayList menuItems) {
        ArrayList sortedItems = new ArrayList();
        List<AdviceMenuItem> menuArray = Arrays.asList(new AdviceMenuItem[30]);
        ArrayList withoutRank = new ArrayList();
        // Displayed items take the slot of their rank; items without a free positive rank follow at the end
        for (int i = 0; i < menuItems.size(); i++) {
            if (((AdviceMenuItem) menuItems.get(i)).display.equalsIgnoreCase("true")) {
                if ((((AdviceMenuItem) menuItems.get(i)).rank != null && !((AdviceMenuItem) menuItems.get(i)).rank.equalsIgnoreCase("")) &&
                        (Integer.parseInt(((AdviceMenuItem) menuItems.get(i)).rank) > 0 && menuArray.get(Integer.parseInt(((AdviceMenuItem) menuItems.get(i)).rank)) == null)) {
                    menuArray.set(Integer.parseInt(((AdviceMenuItem) menuItems.get(i)).rank), (AdviceMenuItem) menuItems.get(i));
                } else {
                    withoutRank.add((AdviceMenuItem) menuItems.get(i));
                }
            }
        }
        // Walking the slots in index order gives ascending rank and skips ranks nobody took.
        for (int i = 0; i < menuArray.size(); i++) {
            if (menuArray.get(i) != null) {
                sortedItems.add(menuArray.get(i));
            }
        }
        sortedItems.addAll(withoutRank);
        return sortedItems;
    }
}
