/*
 * Opens the product page for part 10007 against a local backend, taps its VAT relief label and
 * follows the recorded intent into the FAQ screen, then checks what that screen loads. Setup
 * points the shop and FAQ base URLs at the backend before any screen is built, and teardown stops
 * it. Both tests go through openFaq, which builds both activities and polls until the FAQ web view
 * has data or the alert shows. The loaded and alert helpers then read the outcome from
 * Robolectric's shadows.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import localbackend.LocalBackend;

/**
 * A product that is eligible for VAT relief says so on its page; the link opens the VAT relief
 * article of the FAQ service, after a session with it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductPageFaqTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // Firebase is initialised before the screen configuration is set up and before any
        // activity is built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        // The FAQ service base is the backend's faq/ path, so the session and the article both
        // come from the local backend.
        ScreenConfiguration.put("Checkout", "synthetixBaseUrl", backend.baseUrl() + "faq/");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theVatReliefLinkOpensTheArticle() throws Exception {
        FAQActivity faq = openFaq();
        ShadowWebView.LoadDataWithBaseURL article = loaded(faq);
        assertNotNull(article);
        assertEquals("Vat exemption", faq.getTitle().toString());
        assertTrue(article.data.contains("What is VAT relief?<br></br>If you have a long-term illness"));
    }

    @Test
    public void aRefusedSessionShowsTheServiceAlert() throws Exception {
        // The empty application key is put before the page opens, so the FAQ screen's session
        // request is refused.
        ScreenConfiguration.put("Checkout", "synthetixApplicationKey", "");
        FAQActivity faq = openFaq();
        assertNotNull(shown(alert(), "Something went wrong. Please try again."));
        assertNull(loaded(faq));
    }

    /** The page of the product, as a search list's row opens it; its VAT relief link's screen. */
    private static FAQActivity openFaq() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
        intent.putExtra("partNumber", "10007");
        ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
        // The product loads asynchronously and the VAT label only becomes visible once it has, so
        // its text is checked after the wait.
        waitFor(() -> page.vatText.getVisibility() == View.VISIBLE);
        assertEquals("This product is eligible for VAT relief - What's this?", page.vatText.getText().toString().trim());

        page.vatText.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // FAQ activity itself from that intent.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), opened.getComponent().getClassName());
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, opened).setup().get();
        waitFor(() -> loaded(faq) != null || shown(alert(), "Service unavailable") != null);
        return faq;
    }

    /** The window of the dialog that shows last (the screen's progress, then its alert). */
    private static View alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog yet, a blank view stands in, so callers get a view to search rather than
        // null.
        return dialog == null ? new View(RuntimeEnvironment.getApplication()) : dialog.getWindow().getDecorView();
    }

    private static ShadowWebView.LoadDataWithBaseURL loaded(FAQActivity faq) {
        // Null until the web view has had loadDataWithBaseURL called; otherwise the latest call's
        // data and base URL.
        return shadowOf(faq.webView).getLastLoadDataWithBaseURL();
    }
}
