/*
 * Checks each control of the shop search widget on the favourites screen. A fresh screen is built
 * for every test by RecentSearchesTest.favouritesPage, against a backend started in setUp and
 * stopped in tearDown. Typed-term tests wait, through ProductReviewsTest.waitFor, for the products
 * header that marks loaded hits. Voice tests go through speak, which stores the functional
 * consent, registers a speech recognizer, clicks the icon and returns the recognizer's result to
 * the activity. Outcomes are read from started intents, the latest alert dialog, permission
 * requests and the fragment's view visibilities.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.BelritraScannerActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import localbackend.LocalBackend;

/**
 * The shop's search box on the favourites page: its view all, shop by category, browse brands,
 * voice, close and scan icons.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ShopSearchWidgetTest {

    private Application app;
    private LocalBackend backend;
    private CommonNativeWebActivity web;
    private ShopSearchWidgetFragment search;

    @Before
    public void setUp() throws Exception {
        ScreenConfiguration.setUpApp();
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start(0);
        web = RecentSearchesTest.favouritesPage(app, backend).get();
        search = web.searchWidgetFragment;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void viewAllOpensTheSearchListWithTheTypedTerm() throws Exception {
        search.searchEditText.setText("vitamin");
        // The products header becomes visible only after hits for the typed term have loaded, so
        // view all is clicked with results present.
        ProductReviewsTest.waitFor(() -> search.productsHeader.getVisibility() == View.VISIBLE);
        search.viewAllButton.performClick();
        // View all starts the list at once, so no polling is needed, unlike the spoken search
        // below.
        Intent list = shadowOf(web).getNextStartedActivity();
        assertEquals(ShopSearchListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("vitamin", list.getStringExtra("Name"));
    }

    @Test
    public void shopByCategoryOpensTheShopLanding() {
        search.rootView.findViewById(R.id.txt_shop_by_category).performClick();
        Intent landing = shadowOf(web).getNextStartedActivity();
        assertEquals(ShopLandingActivity.class.getName(), landing.getComponent().getClassName());
        // The extra defaults to false here, so a missing extra and an explicit false both pass.
        // The brands test below needs true.
        assertFalse(landing.getBooleanExtra("ShopBrandTabShow", false));
    }

    @Test
    public void browseBrandsOpensTheLandingOnItsBrandsTab() {
        search.rootView.findViewById(R.id.txt_browse_brands).performClick();
        Intent landing = shadowOf(web).getNextStartedActivity();
        assertEquals(ShopLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.getBooleanExtra("ShopBrandTabShow", false));
    }

    @Test
    public void theVoiceIconWithoutTheFunctionalConsentShowsItsAlert() {
        // No functional consent is stored in this test, so the icon must raise the alert and start
        // no recognizer.
        search.voiceSearchIcon.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(R.string.mic_disable_for_app_consent_function_disable), shadowOf(alert).getMessage().toString());
        // Null means the click started no activity at all.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void aSpokenTermIsSearchedAndOpensTheSearchList() throws Exception {
        speak("vitamin");
        Intent list = null;
        // The spoken search is answered asynchronously, so the loop polls for up to 200 rounds of
        // 50 ms until an intent is started.
        for (int i = 0; i < 200 && list == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = shadowOf(web).getNextStartedActivity();
        }
        assertNotNull("the search list was not opened", list);
        assertEquals(ShopSearchListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("vitamin", list.getStringExtra("Name"));
    }

    @Test
    public void aSpokenTermThatFindsNothingShowsTheNoResultsHeadingAndStaysInTheBox() throws Exception {
        speak("telescope");
        // The spoken term appears in the box once the result has been handled, so a non-empty box
        // marks the point to check the outcome.
        ProductReviewsTest.waitFor(() -> !search.getSearchText().isEmpty());
        assertEquals(View.VISIBLE, search.searchFailureView.getVisibility());
        // The heading formats the term wrapped in single quotes: "telescope" becomes 'telescope'.
        assertEquals(app.getString(R.string.shop_search_failure_heading, "'telescope'"), search.suggestedHeader.getText().toString());
        assertEquals("telescope", search.getSearchText());
        // A term with no results leaves the user in the box; no search list is opened.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** The voice icon with the functional consent given, and the recognizer's answer. */
    private void speak(String term) {
        // As the consent screen stores an accepted functional consent (ConsentHelper).
        PreferenceStore.putString(app, "APP_CONSENT_FUNCTIONAL_SELECTION", "true");
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech.recognizer";
        recognizer.activityInfo.name = "speech.recognizer.Recognize";
        // Registers an activity for ACTION_RECOGNIZE_SPEECH, so the package manager resolves the
        // voice intent that the icon starts.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        search.voiceSearchIcon.performClick();
        Intent ask = shadowOf(web).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(term)));
        // receiveResult returns the spoken list to the activity as the answer to the intent
        // started above, as a recognizer would.
        shadowOf(web).receiveResult(ask, Activity.RESULT_OK, spoken);
    }

    @Test
    public void theCloseIconEmptiesTheBoxAndItsProducts() throws Exception {
        search.searchEditText.setText("vit");
        ProductReviewsTest.waitFor(() -> search.productsHeader.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.closeIcon.getVisibility());

        search.closeIcon.performClick();
        // The box is emptied at once by the click, with no wait, and the close icon makes way for
        // the voice icon.
        assertEquals("", search.getSearchText());
        assertEquals(View.GONE, search.closeIcon.getVisibility());
        assertEquals(View.VISIBLE, search.voiceSearchIcon.getVisibility());
        assertEquals(View.GONE, search.productsHeader.getVisibility());
        assertEquals(0, search.hitsList.getAdapter().getItemCount());
    }

    @Test
    public void theScanIconAsksForTheCameraAndAGrantOpensTheScanner() {
        search.scanBarcodeIcon.performClick();
        // The scan icon requests the camera permission first; requestedPermissions[0] is the only
        // entry checked.
        assertEquals(Manifest.permission.CAMERA, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant result 0 equals PackageManager.PERMISSION_GRANTED. grantPermissions makes the
        // shadow application report the same, so any later permission check agrees with the result
        // delivered here.
        web.onRequestPermissionsResult(shadowOf(web).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {0});
        Intent scanner = shadowOf(web).getNextStartedActivity();
        assertEquals(BelritraScannerActivity.class.getName(), scanner.getComponent().getClassName());
        assertTrue(scanner.getBooleanExtra("isFromShop", false));
    }
}
