/*
 * Drives the card tab's screens under Robolectric against a LocalBackend that each test starts,
 * with the service base URL pointed at it. setUp starts the app, keeps the registry cache's
 * entries, installs an in-memory key-store provider and stores a device id; tearDown undoes each
 * of these so tests do not see each other's state. The helpers build on one another: tapCardTab
 * reports which screen the navigation handler starts, sendCardForm reaches and submits the
 * add-card form through the onboarding, addCard waits for the confirmation, and cardScreen goes on
 * from there to the card landing screen. Work that finishes off the main thread is awaited by
 * loops that idle the main looper and sleep in 20 ms steps, for at most 500 rounds.
 */
package com.calberel.android.application.offers.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.MyCardOffersFragment;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ComposeNodesKt;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.MenuTelreZaActivity;
import com.nornenix.flagship.android.app.ui.home.activity.MoreMenuFromHomeTest;
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.Map;

import app.common2.AppConfig;
import app.config4.Registry;
import localbackend.LocalBackend;

/**
 * The advantage card's onboarding, as the bottom navigation's card tab opens it for a shopper
 * without a card, and the offers tutorial, paged to its end; a card added on the form (against the
 * local backend, the card kept with an in-memory AndroidKeyStore): the card tab's tutorial once,
 * then the card screen; the confirmation's Continue: the tutorial once, then the offer list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CardOnboardingTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private Application app;
    private LocalBackend backend;
    /**
     * The registry cache's entries as setUp finds them; tearDown puts them back so a test's
     * registry changes do not reach the next test.
     */
    private ArrayMap<Object, Object> shipped;

    @Before
    public void setUp() throws Exception {
        app = ReminderScreens.startApp();
        shipped = OffersScreensTest.copy(Registry.cache);
        // Installed before any card is added so that the card can be kept with the in-memory key
        // store; tearDown removes it by the provider name AndroidKeyStore.
        Security.addProvider(new OfferDetailActivityTest.MemoryKeyStore());
        // Started before the endpoint is set, because the configured base URL is read from the
        // running backend.
        backend = LocalBackend.start(0);
        // Every service call the screens make goes to the local backend from here on.
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Offers", "Authorization", "");
        // The id that the device registration keeps; the form signs in once it has one.
        PreferenceStore.saveString(app, "BOOTS_DEVICE_ID", "device-1");
    }

    @After
    public void tearDown() {
        // Order matters: the backend stops and the provider goes first, then clear followed by
        // putAll leaves exactly the entries kept in setUp, dropping any key a test added.
        backend.stop();
        Security.removeProvider("AndroidKeyStore");
        Registry.cache.clear();
        Registry.cache.putAll((Map<Object, Object>) shipped);
    }

    /** The card tab (BrandTask kind 7) starts the handler with the CARD flow; the screen that it opens. */
    private static Intent tapCardTab(Application app) {
        Intent tap = new Intent(app, BottomNavigationHandlerActivity.class);
        tap.putExtra("IS_FROM_WHICH_FLOW", "CARD");
        // Only create runs, since the handler decides where to go in onCreate; no later lifecycle
        // step is needed.
        Activity handler = Robolectric.buildActivity(BottomNavigationHandlerActivity.class, tap).create().get();
        // The intent the handler started, or null if it started none; callers read its component,
        // so a null fails there.
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void theCardTabWithoutACardShowsTheOnboardingAndTheTutorialPagesOnToTheOffers() throws Exception {
        Intent started = tapCardTab(app);
        // With no card kept, the card tab leads to the onboarding.
        assertEquals(TelreZaOnBoardingActivity.class.getName(), started.getComponent().getClassName());

        // setup runs the full lifecycle up to resume so the views exist for the text lookups
        // below.
        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class, started).setup().get();
        View root = onboarding.getWindow().getDecorView();
        assertNotNull(shown(root, "Collect 4 points for every £1 you spend"));
        assertNotNull(shown(root, "Get a card"));
        // The onboarding's own bottom navigation marks the card tab as the current one.
        assertTrue(onboarding.bottomNavigation.getMenu().findItem(R.id.action_mycard).isChecked());
        // Add my card opens the add-card form in the card tab's flow.
        shown(root, "Add my card").performClick();
        Intent form = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AddTelreZaActivity.class.getName(), form.getComponent().getClassName());
        // The form receives flow 14, and the same value reaches the confirmation in addCard, so
        // the card tab's flow is carried through the whole add.
        assertEquals(14, form.getIntExtra("telreZaFlow", -1));

        // A bare activity acts as the caller so the tutorial route resolves through
        // LaunchIntentManager exactly as the app's own navigation would resolve it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchIntentManager.navigateWithConfig(caller, caller.getString(R.string.route_myoffer_tutorial_activity), new Intent());
        MyOffersTutorialActivity tutorial = Robolectric.buildActivity(MyOffersTutorialActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("Next", tutorial.nextButton.getText().toString());
        // The viewed flag is already set once the tutorial is created, before any page is turned;
        // this is what later makes the card tab skip it.
        assertTrue(PreferenceStore.getBoolean(app, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE));
        tutorial.nextButton.performClick();
        // Lets the pager finish its page change before its current item and the button label are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        // Page index 1 is the last page, so the button now reads Done instead of Next.
        assertEquals("Done", tutorial.nextButton.getText().toString());
        // Done, on the last page, opens the offer list and answers 104 to the caller.
        tutorial.nextButton.performClick();
        Intent offers = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MyOffersSummaryActivity.class.getName(), offers.getComponent().getClassName());
        // The result is read from the shadow, since nothing delivers it to a caller here.
        assertEquals(104, shadowOf(tutorial).getResultCode());
    }

    @Test
    public void theCardScreensJoinSkipsTheOnboardingForTheAddCardForm() throws Exception {
        // TelreZaFragment.onJoinOrAddCardClick, for a shopper without a card.
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // Flow 19 together with isFromISMCard is the join path from the card screen, unlike the
        // card tab's flow 14.
        Intent join = TelreZaOnBoardingActivity.createFlowIntent(19);
        join.putExtra("isFromISMCard", true);
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_advantage_card_on_boarding), join);
        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();

        // On this path the onboarding finishes itself during setup and is never shown.
        assertTrue(onboarding.isFinishing());
        Intent form = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AddTelreZaActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the caller's flow unchanged, 19 here against 14 from the card tab.
        assertEquals(19, form.getIntExtra("telreZaFlow", -1));
        assertTrue(form.getBooleanExtra("isFromISMCard", false));
    }

    /** The form as the card tab's onboarding opens it, filled with a card and a date of birth and sent. */
    private AddTelreZaActivity sendCardForm(String cardNumber, String dateOfBirth) {
        // Goes through the real onboarding so the form carries the card tab's flow, just as a
        // shopper reaches it.
        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class, tapCardTab(app)).setup().get();
        shown(onboarding.getWindow().getDecorView(), "Add my card").performClick();
        AddTelreZaActivity form = Robolectric.buildActivity(AddTelreZaActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.editCardNumber)).setText(cardNumber);
        ((EditText) form.findViewById(R.id.editDOB)).setText(dateOfBirth);
        // Runs any work the text changes posted before the footer button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.footer_button).performClick();
        // Returned right after the click; the backend's answer arrives later, so each caller polls
        // for its outcome.
        return form;
    }

    /** The card's form sent; offers/login keeps the session, the card's barcode is drawn, then the confirmation opens. */
    private TelreZaConfirmationActivity addCard() throws Exception {
        AddTelreZaActivity form = sendCardForm("6340000000000000011", "12/04/1985");
        Intent confirmation = null;
        // Each round advances looper time by 20 ms and then sleeps 20 ms of real time so the
        // backend's threads can answer, at most about ten seconds of real time in all. If nothing
        // starts, confirmation stays null and the next line fails.
        for (int i = 0; i < 500 && confirmation == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            confirmation = shadowOf(form).getNextStartedActivity();
        }
        assertEquals(TelreZaConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        // The card tab's flow 14, passed from the onboarding to the form, reaches the
        // confirmation.
        assertEquals(14, confirmation.getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", -1));
        return Robolectric.buildActivity(TelreZaConfirmationActivity.class, confirmation).setup().get();
    }

    /** The text of the barcode that an image view shows. */
    private static String barcodeOf(ImageView image) throws Exception {
        // The image must hold a BitmapDrawable; the one test that reads a barcode runs with native
        // graphics, where bitmaps hold real drawn pixels.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the whole bitmap into the array row by row, with a stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The reader tries each format it knows; decode throws if no barcode is found, so the
        // calling test fails instead of comparing text.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
    public void aCardAddedOnTheFormOpensTheTutorialOnceThenTheCardWithItsPoints() throws Exception {
        // The barcode's key as AppStart sets it on each start (BootsApp marks APP_MIGRATION), and
        // the cookie banner's consent as ConsentHelper.applyConsent keeps it.
        AppConfig.baseUrl = app.getString(com.nornenix.flagship.android.R.string.default_randomizer);
        // The key is the bytes of the string just set, in the platform's default charset, so
        // baseUrl has to be assigned first.
        AppConfig.key = AppConfig.baseUrl.getBytes();
        PreferenceStore.putString(app, "APP_CONSENT_ESSENTIAL_SELECTION", "true");
        // The confirmation keeps the card and shows it with its barcode (the card's first 18
        // digits, their check digit, the country code 826 and two zeros); back goes home.
        TelreZaConfirmationActivity added = addCard();
        // The 19 digits 6340000000000000011 are grouped as 634000, 0000, 0000, 0001 and 1.
        assertNotNull(shown(added.getWindow().getDecorView(), "634000 0000 0000 0001 1"));
        assertEquals("634000000000000001282600", barcodeOf(added.findViewById(R.id.barcode_image)));
        added.onBackPressed();

        // Only the first tap after the add resolves to the tutorial; the second, with no tutorial
        // screen built in between, already resolves to the card screen.
        assertEquals(MyOffersTutorialActivity.class.getName(), tapCardTab(app).getComponent().getClassName());
        Intent second = tapCardTab(app);
        assertEquals(MyCardLandingActivity.class.getName(), second.getComponent().getClassName());
        MyCardLandingActivity card = Robolectric.buildActivity(MyCardLandingActivity.class, second).setup().get();
        // The points come from the backend, so the text is waited for rather than looked up once.
        assertNotNull(waitShown(card, "1250 points"));
        // The card screen draws the same barcode from the card that the confirmation kept.
        assertEquals("634000000000000001282600", barcodeOf(card.cardFragment.telreZaView.findViewById(R.id.barcode_image)));
    }

    @Test
    public void theConfirmationsContinueOpensTheTutorialOnceThenTheOfferListAndEachAnswerGoesHome() throws Exception {
        TelreZaConfirmationActivity added = addCard();
        View root = added.getWindow().getDecorView();
        assertNotNull(shown(root, "Your card has been added"));
        shown(root, "Continue").performClick();
        // Continue starts the tutorial for a result, which the confirmation handles below.
        Intent tutorial = shadowOf(added).getNextStartedActivity();
        assertEquals(MyOffersTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // The tutorial, paged to its Done, answers 104: the confirmation goes home.
        MyOffersTutorialActivity pages = Robolectric.buildActivity(MyOffersTutorialActivity.class, tutorial).setup().get();
        pages.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pages.nextButton.performClick();
        assertEquals(MyOffersSummaryActivity.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        // Robolectric matches the tutorial intent to the confirmation's request and delivers the
        // tutorial's result code, 104, to it.
        shadowOf(added).receiveResult(tutorial, shadowOf(pages).getResultCode(), null);
        assertEquals(BootsComposeMainActivity.class.getName(), shadowOf(added).getNextStartedActivity().getComponent().getClassName());
        // Handling that result also sets the card-updated flag.
        assertTrue(PreferenceStore.getBoolean(app, "UPDATE_ADV_CARD", Boolean.FALSE));

        // The tutorial was seen: Continue opens the offer list, from the card tab; back from it (request 106) goes home.
        shown(root, "Continue").performClick();
        // This time the tutorial is skipped, because its viewed flag was set when it was created
        // above.
        Intent offers = shadowOf(added).getNextStartedActivity();
        assertEquals(MyOffersSummaryActivity.class.getName(), offers.getComponent().getClassName());
        assertTrue(offers.getBooleanExtra("isFromHome", false));
        // RESULT_CANCELED stands for back from the offer list and leads home as well.
        shadowOf(added).receiveResult(offers, Activity.RESULT_CANCELED, null);
        assertEquals(BootsComposeMainActivity.class.getName(), shadowOf(added).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDateOfBirthThatIsNotTheCardsShowsTheFormsErrorAndKeepsNoCard() throws Exception {
        // The card number is the one that succeeds in addCard; only the date of birth is a day
        // off.
        AddTelreZaActivity form = sendCardForm("6340000000000000011", "13/04/1985");
        String message = form.getString(R.string.add_card_error_message_1020);
        Dialog alert = null;
        // The loop goes on while there is no dialog or the latest one lacks the message, and takes
        // the latest dialog again each round, since another dialog can be the latest before the
        // error one.
        for (int i = 0; i < 500 && (alert == null || shown(alert.getWindow().getDecorView(), message) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            alert = ShadowDialog.getLatestDialog();
        }
        assertNotNull(shown(alert.getWindow().getDecorView(), message));
        // The form started no screen after the error.
        assertNull(shadowOf(form).getNextStartedActivity());
        // The card tab still leads to the onboarding, so no card was kept.
        assertEquals(TelreZaOnBoardingActivity.class.getName(), tapCardTab(app).getComponent().getClassName());
    }

    @Test
    public void aCardNotRegisteredOnlineOpensTheUnregisteredCardScreen() throws Exception {
        // A different card number with the correct date of birth, which the backend answers as not
        // registered online.
        AddTelreZaActivity form = sendCardForm("6340000000000000037", "12/04/1985");
        Intent unregistered = null;
        for (int i = 0; i < 500 && unregistered == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            unregistered = shadowOf(form).getNextStartedActivity();
        }
        assertEquals(UnregisteredTelreZaActivity.class.getName(), unregistered.getComponent().getClassName());
        // The form closes itself once it has handed over to the unregistered-card screen.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aCardAddedShowsItsPointsAndTheirWorthOnTheHome() throws Exception {
        // Back from the confirmation leaves the added card kept, which the home then shows.
        addCard().onBackPressed();
        HomeScreensKt.serveHomeFrom(backend);
        ActivityController<BootsComposeMainActivity> home = Robolectric.buildActivity(BootsComposeMainActivity.class).setup();
        ViewRootForTest root = HomeScreensKt.loadedHome(home.get());
        assertNotNull(ComposeNodesKt.awaitNode(root, node -> ComposeNodesKt.texts(node).contains("1250 pts")));
        // 1250 points are shown as worth £12.50, which is 100 points to the pound.
        assertNotNull(ComposeNodesKt.awaitNode(root, node -> ComposeNodesKt.texts(node).contains("\u00a312.50")));
        ComposeNodesKt.close(home);
    }

    @Test
    public void theMoreMenusCardRowOpensTheCardsMenuWhoseDeleteRemovesTheCard() throws Exception {
        addCard().onBackPressed();
        // Read before the delete, since the session is checked at the backend after the card is
        // gone from the app.
        String session = TelreZaUtils.getLoginSessionId();
        NewMoreMenuActivity more = Robolectric.buildActivity(NewMoreMenuActivity.class).setup().get();
        more.findViewById(com.nornenix.flagship.android.R.id.uiTvTelreZa).performClick();
        MenuTelreZaActivity menu = MoreMenuFromHomeTest.open(more, MenuTelreZaActivity.class);
        assertEquals("6340000000000000011", ((TextView) menu.findViewById(com.nornenix.flagship.android.R.id.telreZaNumberText)).getText().toString());

        menu.findViewById(com.nornenix.flagship.android.R.id.deleteCard).performClick();
        // The delete asks for confirmation first; Delete in that dialog removes the card.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        // The card is gone from the app, and its session from the backend.
        String removed = menu.getString(com.nornenix.flagship.android.R.string.removeCardMessage);
        // The latest dialog is looked up again each round until one shows the removed message.
        for (int i = 0; i < 500 && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), removed) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), removed));
        assertEquals(TelreZaOnBoardingActivity.class.getName(), tapCardTab(app).getComponent().getClassName());
        // Signing out the old session once more shows whether the backend still knows it.
        HttpURLConnection logout = (HttpURLConnection) new URL(backend.baseUrl() + "offers/logout").openConnection();
        logout.setDoOutput(true);
        logout.getOutputStream().write(("{\"sessionToken\":\"" + session + "\"}").getBytes(StandardCharsets.UTF_8));
        // The backend answers with code 51, the code of the no-session message that
        // theCardPulledDownAsksTheBackendAgainAndShowsItsAnswer expects, so the session was
        // already ended by the delete.
        assertTrue(new String(logout.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"51\""));
    }

    /** The card added on the form, back; the card tab opens the tutorial once, then the card screen with its points. */
    private MyCardLandingActivity cardScreen() throws Exception {
        addCard().onBackPressed();
        // The first tap after the add goes to the tutorial and is used up here, so the next tap
        // reaches the card screen.
        assertEquals(MyOffersTutorialActivity.class.getName(), tapCardTab(app).getComponent().getClassName());
        MyCardLandingActivity card = Robolectric.buildActivity(MyCardLandingActivity.class, tapCardTab(app)).setup().get();
        assertNotNull(waitShown(card, "1250 points"));
        return card;
    }

    /**
     * A finger pulls the card down from its top, well past the refresh distance, and lets go. The
     * layout then moves its spinner into place and calls its listener when that move ends; the
     * draw tells a view that its animation has ended (View.onAnimationEnd), and Robolectric never
     * draws the window, so the test tells the spinner once the move's time has passed.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        long down = SystemClock.uptimeMillis();
        // Pulls through the middle of the layout's width.
        float x = layout.getWidth() / 2f;
        // The touch starts 10 px from the top of the layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The finger moves to y 40, 120, 300 and 500 at 20 ms steps, a drag of 490 px in total.
        float[] path = {40, 120, 300, 500};
        for (int i = 0; i < path.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * (i + 1), MotionEvent.ACTION_MOVE, x, path[i], 0));
        }
        // Lifting at 100 ms, where the last move ended, is what starts the refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, 500, 0));
        // The layout enters refreshing as soon as the finger is lifted, before any animation runs.
        assertTrue(layout.isRefreshing());
        // One second of looper time lets the spinner's move to its place run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Matched by simple class name rather than by type.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                // onAnimationEnd is protected on View, so it is reached by reflection and made
                // accessible before the call.
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(child);
            }
        }
    }

    @Test
    @Config(shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
    public void theCardScreensViewOffersOpensTheOfferList() throws Exception {
        MyCardLandingActivity card = cardScreen();
        // The button is searched within the card fragment's view, not across the whole window.
        shown(card.cardFragment.binding.getRoot(), "View offers").performClick();
        Intent offers = shadowOf(card).getNextStartedActivity();
        assertEquals(MyOffersSummaryActivity.class.getName(), offers.getComponent().getClassName());
        // Masking with the flag tests that bit alone, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, offers.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    @Config(shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
    public void theCardPulledDownAsksTheBackendAgainAndShowsItsAnswer() throws Exception {
        MyCardLandingActivity card = cardScreen();
        // The card's session ends at the backend (signed out elsewhere); the shown card stays.
        HttpURLConnection logout = (HttpURLConnection) new URL(backend.baseUrl() + "offers/logout").openConnection();
        logout.setDoOutput(true);
        logout.getOutputStream().write(("{\"sessionToken\":\"" + TelreZaUtils.getLoginSessionId() + "\"}").getBytes(StandardCharsets.UTF_8));
        // 200 confirms that the backend ended the session, while the card screen still shows the
        // card.
        assertEquals(200, logout.getResponseCode());

        pullDown(card.cardFragment.binding.swipeRefreshLayout);
        String noSession = app.getString(R.string.offer_failure_alert_dialog_message_51);
        // The refresh is answered with the no-session message, which shows both somewhere in the
        // window and in the card fragment's own toast view.
        assertNotNull(waitShown(card, noSession));
        assertNotNull(shown(card.cardFragment.binding.toastView, noSession));
    }

    @Test
    @Config(shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
    public void theUsedOffersOfflineNoticeClosesAndLeavesTheUsedOffers() throws Exception {
        MyCardLandingActivity card = cardScreen();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Leaves no active network, so the app sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            pullDown(card.cardFragment.binding.swipeRefreshLayout);
            String offline = app.getString(R.string.my_card_no_internet_message);
            // The offline notice appears at once after the pull, without waiting on the backend.
            assertNotNull(shown(card.cardFragment.binding.toastView, offline));

            // Tab 1 is the used-offers tab; clicking it moves the landing pager to page 1.
            card.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, card.binding.landingViewPager.getCurrentItem());
            MyCardOffersFragment used = null;
            // The last MyCardOffersFragment found is kept; if there is none, used stays null and
            // the wait below fails.
            for (Fragment fragment : card.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyCardOffersFragment) {
                    used = (MyCardOffersFragment) fragment;
                }
            }
            // The summary that the refresh still sends fails on the network (53), and the notice says so.
            String failed = app.getString(R.string.offer_failure_alert_dialog_message_53);
            for (int i = 0; i < 500 && shown(used.binding.toastWidget, failed) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertNotNull(shown(used.binding.toastWidget, failed));
            shown(used.binding.toastWidget, "Close").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Close hides the notice entirely, GONE rather than INVISIBLE, so the offers under it
            // move up.
            assertEquals(View.GONE, used.binding.toastWidget.getVisibility());
            // The card's used offer (OF1002, no use left) under it.
            assertNotNull(shown(used.binding.cardPager, "Save 2 on vitamins"));
        } finally {
            // The network state is put back in finally, whether or not the assertions pass.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }
}
