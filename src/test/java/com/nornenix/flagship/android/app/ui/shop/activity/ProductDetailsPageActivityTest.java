package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.collection.ArrayMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import app.config4.Registry;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductDetailsPageActivityTest {

    // What the app's start leaves for its screens: the application (also handed to the sign-in
    // service and kept for code without a context), the performance tracker and the shipped
    // configuration, which points the product page at the local backend.
    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUpApp();
    }

    @Test
    public void showsTheNamedProductWithItsPriceAndReviews() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            // As a search list's row opens the page (ShopUtils.openProductDetailsPage): by part number.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
            intent.putExtra("partNumber", "10003");
            ProductDetailsPageActivity activity = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();

            for (int i = 0; i < 200 && activity.ratingCountText.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Vitamin C 1000mg 30 Tablets 10003", activity.titleText.getText().toString());
            assertEquals("£4.25", activity.currentPriceText.getText().toString());
            assertEquals("(3)", activity.ratingCountText.getText().toString());
            assertEquals("3.7", activity.ratingStarText.getText().toString());
        } finally {
            backend.stop();
        }
    }
}
