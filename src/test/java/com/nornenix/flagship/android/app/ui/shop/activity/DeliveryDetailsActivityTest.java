/*
 * Checks that the delivery details screen renders its HTML extra in its web view as a full page,
 * with h6 headings turned into bold text after a line break, and takes its title from the
 * delivery_details string.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;


import com.nornenix.flagship.android.app.ui.shop.R;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;


@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class DeliveryDetailsActivityTest {

    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUp();
    }

    @Test
    public void showsTheDeliveryTextWithItsHeadingsInBold() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeliveryDetailsActivity.class);
        intent.putExtra("DescriptionText", "<p>Free delivery</p><h6>Order & Collect</h6>");
        // create() alone is enough here: the web view content and the title are already set by
        // then.
        DeliveryDetailsActivity activity = Robolectric.buildActivity(DeliveryDetailsActivity.class, intent).create().get();

        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        // The asset folder is the base, so relative references in the HTML resolve against the
        // app's assets.
        assertEquals("file:///android_asset/", loaded.baseUrl);
        // Only the heading's rewrite is checked; the plain paragraph's output is not.
        assertTrue(loaded.data.contains("<BR> <B>Order & Collect</B>"));
        assertTrue(loaded.data.startsWith("<html>"));
        assertEquals(activity.getString(R.string.delivery_details), activity.getTitle().toString());
    }
}
