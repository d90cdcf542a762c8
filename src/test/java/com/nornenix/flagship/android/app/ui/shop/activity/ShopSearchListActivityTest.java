package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.gigya.android.sdk.Gigya;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;

import com.lorvofen.analytics.Tracker;

import app.config4.DefaultConfig;
import app.config4.Registry;
import app.navigation2.AppUtils;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ShopSearchListActivityTest {

    // What the app's start leaves for its screens: the application (also handed to the sign-in
    // service), the performance tracker and the shipped configuration, which points the search at
    // the local backend.
    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUp();
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppUtils.analyticsTracker = Tracker.getInstance();
        DefaultConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheFirstPageOfTheProductsThatMatchTheTerm() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_Search_Page_Size", "1");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
            intent.putExtra("Name", "vitamin");
            ShopSearchListActivity activity = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();

            SearchProductFragment list = activity.listFragment;
            TextView header = list.getView().findViewById(R.id.prod_detail);
            for (int i = 0; i < 200 && !header.getText().toString().contains("results"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("2 results for \"vitamin\"", header.getText().toString());
            assertEquals(1, list.currentHits.size());
            assertEquals("Vitamin C 1000mg 30 Tablets", list.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }
}
