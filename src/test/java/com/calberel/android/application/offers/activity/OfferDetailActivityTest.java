/*
 * Drives the offers list and the offer details screen under Robolectric against a local HTTP
 * backend started for each test, checking what the screens show and which screens they start as
 * the user taps. setUp prepares the shared app state, registers an in-memory AndroidKeyStore
 * provider so a session id can be kept, and points every offers endpoint at the backend. tearDown
 * undoes that by stopping the backend, removing the provider and restoring the configuration
 * registry for later tests. Helpers post straight to the backend to sign a card in or change an
 * offer's status, then open screens by route or by intent and pump the main looper until the
 * expected text appears.
 */
package com.calberel.android.application.offers.activity;

import com.calberel.android.application.offers.transaction.CardOffersBackendTest;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.OfferProductImageFragment;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.OfferDetailViewModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config4.DefaultConfig;
import app.config4.Registry;
import localbackend.LocalBackend;
import modules.framework.base.core.state.AppState;
import prefs.OfferPrefsKeys;

/**
 * An offer of the offers list opened as its row opens it, against the local backend: the details
 * screen shows the offer as the card holds it, and its load button loads it onto the card.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
public class OfferDetailActivityTest {

    /**
     * The AndroidKeyStore that Robolectric lacks and that the screens keep the session id under:
     * RSA key pairs in memory, by alias.
     */
    static final class MemoryKeyStore extends Provider {
        /**
         * Shared by Generator and Store as inner classes, keyed by alias; a second pair generated
         * under the same alias replaces the first, and a fresh provider per test means no key
         * outlives its test.
         */
        final Map<String, KeyPair> pairs = new HashMap<>();

        MemoryKeyStore() {
            // The name is what makes KeyStore.getInstance("AndroidKeyStore") and generators asked
            // for by this provider name resolve here, and tearDown removes the provider by it.
            super("AndroidKeyStore", "1", "key pairs in memory");
            // newInstance ignores its parameter and hands out a new Store each time, but every
            // Store reads the one pairs map, so all instances see the same keys.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "Store", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            // Security.addProvider appends at the end of the provider list, so an "RSA" generator
            // asked for without a provider name still comes from the earlier providers.
            putService(new Service(this, "KeyPairGenerator", "RSA", "Generator", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        /**
         * The alias comes only from a KeyGenParameterSpec; initialize with a key size alone leaves
         * it null, and the pair is then kept under the null key.
         */
        final class Generator extends KeyPairGeneratorSpi {
            String alias;

            @Override
            public void initialize(int keySize, SecureRandom random) {
            }

            @Override
            public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
                // Any other spec type fails here with a ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            public KeyPair generateKeyPair() {
                try {
                    // The key material is a real RSA pair from the JDK's SunRsaSign provider at
                    // its default size, and any failure is rethrown unchecked.
                    KeyPair pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").generateKeyPair();
                    // Stored before it is returned, so a Store can find it under the alias as soon
                    // as the caller has it.
                    pairs.put(alias, pair);
                    return pair;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /**
         * Setters, load and store do nothing, so entries exist only through Generator and leave
         * only through engineDeleteEntry.
         */
        final class Store extends KeyStoreSpi {
            @Override
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                KeyPair pair = pairs.get(alias);
                // Unknown aliases answer null; a known one pairs the private key with a
                // one-certificate chain.
                return pair == null ? null : new KeyStore.PrivateKeyEntry(pair.getPrivate(), engineGetCertificateChain(alias));
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                PublicKey key = pairs.get(alias).getPublic();
                // The certificate carries only the public key, whose encoding stands in for the
                // certificate bytes, and its verify methods do nothing.
                return new Certificate[] {new Certificate("X.509") {
                    @Override public byte[] getEncoded() { return key.getEncoded(); }
                    @Override public void verify(PublicKey publicKey) { }
                    @Override public void verify(PublicKey publicKey, String provider) { }
                    @Override public String toString() { return alias; }
                    @Override public PublicKey getPublicKey() { return key; }
                }};
            }

            @Override public boolean engineContainsAlias(String alias) { return pairs.containsKey(alias); }
            @Override public void engineLoad(InputStream stream, char[] password) { }
            @Override public Key engineGetKey(String alias, char[] password) { return pairs.get(alias).getPrivate(); }
            @Override public Certificate engineGetCertificate(String alias) { return engineGetCertificateChain(alias)[0]; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { pairs.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(pairs.keySet()); }
            @Override public int engineSize() { return pairs.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return pairs.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
        }
    }

    // Started on port 0, so it takes any free port; baseUrl() gives the address used both in the
    // configuration and in direct posts.
    private LocalBackend backend;
    // Taken after setUp's own configuration calls, so tearDown puts back that state; copy
    // duplicates nested ArrayMap tables as well, so writes into them during a test do not reach
    // the snapshot.
    private Map<Object, Object> shipped;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenConfiguration.setUp();
        AppState.application = app;
        OfferPrefsKeys.context = app;
        PreferenceStore.initialize(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        // The app state, the context and the preferences are set before this call and before the
        // snapshot below.
        CardOffersBackendTest.startOfferTransactions();
        shipped = OffersScreensTest.copy(Registry.cache);
        // Registered before any sign-in, since saving the session id goes through the
        // AndroidKeyStore.
        Security.addProvider(new MemoryKeyStore());
        backend = LocalBackend.start(0);
        // The screens build their request URLs from these keys, so they must be in place before
        // any screen opens.
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Offers", "Authorization", "");
        ScreenConfiguration.put("Offers", "Summary_Service_URI", "offers/summary");
        ScreenConfiguration.put("Offers", "Details_Service_URI", "offers/details");
        ScreenConfiguration.put("Offers", "UpdateStatus_Service_URI", "offers/status");
    }

    @After
    public void tearDown() {
        // The backend goes first so no request of the finished test can reach it after it has
        // stopped.
        backend.stop();
        Security.removeProvider("AndroidKeyStore");
        // The registry is refilled in place rather than replaced, because other code holds
        // Registry.cache itself.
        Registry.cache.clear();
        Registry.cache.putAll(shipped);
    }

    /** Posts a JSON body to the backend as the offer transactions do, and answers its JSON. */
    private JsonObject post(String path, String body) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, with the UTF-8 body written as is.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as UTF-8 and must be a JSON object; an error status makes
        // getInputStream throw instead.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs a card in and keeps its session as the add card screen does. */
    void signIn(String card, String dob) throws Exception {
        // The body is built by concatenation, which suits the digit-only cards and dates used
        // here; the saved id is what getLoginSessionId later returns for screens and direct posts.
        TelreZaUtils.saveSessionId(post("offers/login", "{\"advCard\":\"" + card + "\",\"dob\":\"" + dob + "\"}")
                .getAsJsonObject("loginResponse").get("sessionID").getAsString());
    }

    /** The offers summary that openFromList opened, stopped behind the details. */
    private ActivityController<MyOffersSummaryActivity> summary;

    // Taps the row itself rather than its terms link.
    private ActivityController<OfferDetailActivity> openFromList(String title) throws Exception {
        return openFromList(title, false);
    }

    /**
     * Signs the first card in, opens the offers summary as the offer list route opens it, and the
     * details screen as the offer's row (or its terms link) opens it (the summary stops behind it).
     */
    private ActivityController<OfferDetailActivity> openFromList(String title, boolean terms) throws Exception {
        // Signed in first so the summary's request carries a session.
        signIn("6340000000000000011", "1985-04-12");
        // A bare activity launches the route so that the started intent can be read back from its
        // shadow.
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_offer_list_activity), new Intent());
        // Built from the exact intent the route started, so the summary gets the route's extras.
        summary = Robolectric.buildActivity(MyOffersSummaryActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        // waitShown answers null once it gives up, hence the assertion.
        TextView row = waitShown(summary.get(), title);
        assertNotNull(row);
        // The list marks its offers viewed on a thread of its own; the tap comes once the backend has it.
        String offer = "{\"sessionId\":\"" + TelreZaUtils.getLoginSessionId() + "\",\"flgId\":\"OF1001\"}";
        // Polls the details of OF1001 up to 750 times 20 ms apart, about 15 s, until its status
        // reads "2", the viewed state; the loop then goes on either way.
        for (int i = 0; i < 750 && !"2".equals(post("offers/details", offer).getAsJsonObject("offer").get("st").getAsString()); i++) {
            Thread.sleep(20);
        }
        // Climbs from the title text to the nearest ancestor with a click listener, the row's
        // clickable container.
        View item = (View) row.getParent();
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        (terms ? item.findViewById(R.id.offer_item_terms) : item).performClick();
        // The tap starts the details through the summary, so the intent is read from the summary's
        // shadow.
        Intent started = shadowOf(summary.get()).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), started.getComponent().getClassName());
        // The summary is paused and stopped as a covered screen would be; the summary field keeps
        // it for tests that bring it back.
        summary.pause().stop();
        return Robolectric.buildActivity(OfferDetailActivity.class, started).setup();
    }

    // The product part of the details lives in frame_product_container; the lookup gives null if
    // that fragment is not attached.
    private static OfferProductImageFragment product(OfferDetailActivity details) {
        return (OfferProductImageFragment) details.getSupportFragmentManager().findFragmentById(R.id.frame_product_container);
    }

    @Test
    public void anOfferOfTheListShowsItsDetailsAndItsLoadButtonLoadsItOntoTheCard() throws Exception {
        ActivityController<OfferDetailActivity> screen = openFromList("10 extra points per pound");
        OfferDetailActivity details = screen.get();
        assertNotNull(waitShown(details, "On skincare"));
        assertNotNull(waitShown(details, "Collect 10 extra points for every pound spent on skincare."));
        // Expects the expiry as today plus 30 days in dd/MM/yyyy, so the backend's offer must
        // expire 30 days from now.
        assertNotNull(waitShown(details, "Expires: " + new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)))));

        // The load layout is the load button; the confirmation text appears only after the
        // backend's answer is handled on the main looper.
        product(details).binding.loadLayout.performClick();
        assertNotNull(waitShown(details, details.getString(R.string.offer_loaded_to_card)));
        screen.pause().stop();

        // The backend recorded it: the offer's details, asked again, show it loaded.
        ActivityController<OfferDetailActivity> again = Robolectric.buildActivity(OfferDetailActivity.class, details.getIntent()).setup();
        assertNotNull(waitShown(again.get(), "On skincare"));
        // Status "4" is the loaded state, the same value the status posts below use to load an
        // offer.
        assertEquals("4", ((OfferDetailViewModel) again.get().viewModel).getOffer().getOfferStatus());
        assertEquals(View.GONE, product(again.get()).binding.loadLayout.getVisibility());
        again.pause().stop();
    }

    @Test
    public void anOffersTermsLinkInTheListOpensItsDetailsWithTheTermsOpen() throws Exception {
        // Passing true taps the row's terms link instead, and the details must open showing the
        // terms text.
        ActivityController<OfferDetailActivity> screen = openFromList("10 extra points per pound", true);
        assertNotNull(waitShown(screen.get(), "One use per transaction. Excludes gift sets."));
        screen.pause().stop();
    }

    @Test
    public void anOfferLoadedOnItsDetailsShowsLoadedInTheListBackFromThem() throws Exception {
        ActivityController<OfferDetailActivity> screen = openFromList("10 extra points per pound");
        OfferDetailActivity details = screen.get();
        assertNotNull(waitShown(details, "On skincare"));
        MyOffersSummaryActivity list = summary.get();
        // Before the load the row has no Shop now action, so its later appearance shows the
        // refresh.
        assertNull(shown(list.getWindow().getDecorView(), "Shop now"));
        product(details).binding.loadLayout.performClick();
        assertNotNull(waitShown(details, details.getString(R.string.offer_loaded_to_card)));
        // Going back sets the details' result, which is read below.
        details.onBackPressed();
        screen.pause().stop();

        // The details answer 112 (an offer loaded) to the row's request (3): the list asks for the
        // summary again and the row shows the loaded offer's action, Shop now.
        ShadowActivity.IntentForResult toDetails = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(3, toDetails.requestCode);
        assertEquals(112, shadowOf(details).getResultCode());
        // Robolectric does not pass results between separately built controllers, so the result is
        // handed to the list by hand.
        shadowOf(list).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Restart and resume are what a screen goes through when it comes back into view, which is
        // when the list asks for the summary again.
        summary.restart().resume();
        assertNotNull(waitShown(list, "Shop now"));
        summary.pause().stop();
    }

    @Test
    public void theFindInStoreOfALoadedOfferInTheListAsksForTheLocationAndOpensTheStoreLocator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With location denied, the tap must ask for it rather than go straight on.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("6340000000000000011", "1985-04-12");
        // Loads OF1003 directly through the status endpoint, so its row shows the loaded offer's
        // action, Find in store.
        post("offers/status", "{\"sessionId\":\"" + TelreZaUtils.getLoginSessionId() + "\",\"status\":\"4\",\"offers\":[{\"flgId\":\"OF1003\"}]}");
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_offer_list_activity), new Intent());
        ActivityController<MyOffersSummaryActivity> screen = Robolectric.buildActivity(MyOffersSummaryActivity.class,
                shadowOf(card).getNextStartedActivity()).setup();
        MyOffersSummaryActivity list = screen.get();
        View action = waitShown(list, "Find in store");
        assertNotNull(action);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }

        action.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // Request code 4 is the code the details screen also uses for this request.
        assertEquals(4, asked.requestCode);
        // The locator opens whatever the answer.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Robolectric shows no system dialog, so the refusal is delivered by calling the callback
        // directly.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(BootsStoreLocatorActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop();
    }

    @Test
    public void aLocationAllowedForTheFindInStoreOfTheListLetsWebPagesStillAskForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied first so the tap asks; the grant below then follows the request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("6340000000000000011", "1985-04-12");
        post("offers/status", "{\"sessionId\":\"" + TelreZaUtils.getLoginSessionId() + "\",\"status\":\"4\",\"offers\":[{\"flgId\":\"OF1003\"}]}");
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_offer_list_activity), new Intent());
        ActivityController<MyOffersSummaryActivity> screen = Robolectric.buildActivity(MyOffersSummaryActivity.class,
                shadowOf(card).getNextStartedActivity()).setup();
        MyOffersSummaryActivity list = screen.get();
        View action = waitShown(list, "Find in store");
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }

        action.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // The user allows the location in the system's dialog.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // reads as allowed.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(BootsStoreLocatorActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Not taken as "don't ask again": a web page's location prompt still asks.
        assertTrue(PermissionNotificationUtils.getNotification(list));
        screen.pause().stop();
    }

    /** Signs the first card in, loads the offer onto it, and opens its details as the home's offer card does. */
    private ActivityController<OfferDetailActivity> openLoaded(String offer) throws Exception {
        signIn("6340000000000000011", "1985-04-12");
        // The offer is loaded before the screen opens, so the details start in their loaded state.
        post("offers/status", "{\"sessionId\":\"" + TelreZaUtils.getLoginSessionId() + "\",\"status\":\"4\",\"offers\":[{\"flgId\":\"" + offer + "\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity.class);
        // Opens the details with explicit extras, as the home's offer card does, instead of
        // through the list.
        OfferDetailActivity.putOfferExtras(intent, offer, "11", 20);
        return Robolectric.buildActivity(OfferDetailActivity.class, intent).setup();
    }

    @Test
    public void theShopNowOfALoadedOfferThatTheShopSellsOnlineOpensTheShopAtTheOffersCampaign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The base URL is written after DefaultConfig.load, so the backend address holds whatever
        // the loaded defaults contain.
        DefaultConfig.load(app);
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
        ActivityController<OfferDetailActivity> screen = openLoaded("OF1001");
        OfferDetailActivity details = screen.get();
        assertNotNull(waitShown(details, "Shop now"));

        product(details).binding.offerlayout.performClick();
        Intent shop = shadowOf(details).getNextStartedActivity();
        assertEquals(ShopWebActivity.class.getName(), shop.getComponent().getClassName());
        // Compared literally: the campaign id goes in cmpId, and the title with its spaces
        // removed, joined to the campaign id by an encoded bar, goes in title and ref.
        assertEquals("http://127.0.0.1:8089/shop/offer?cmpId=CMP1001&title=10extrapointsperpound%7CCMP1001&ref=10extrapointsperpound%7CCMP1001",
                shop.getStringExtra("WEB_URL"));
        // The cookie domain is the host of that shop URL.
        assertEquals("127.0.0.1", shop.getStringExtra("COOKIE_DOMAIN"));
        screen.pause().stop();
    }

    @Test
    public void theFindInStoreOfALoadedOfferSoldInStoreOnlyAsksForTheLocationAndOpensTheStoreLocator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<OfferDetailActivity> screen = openLoaded("OF1003");
        OfferDetailActivity details = screen.get();
        assertNotNull(waitShown(details, "Find in store"));

        // On a loaded offer the offer layout is the action button, here Find in store.
        product(details).binding.offerlayout.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(4, asked.requestCode);
        // The locator opens whatever the answer.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(BootsStoreLocatorActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop();
    }

    /** Runs the main looper until the latest dialog shows the message; that dialog. */
    private static Dialog waitAlert(String message) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper clock 20 ms and sleeping 20 ms, about 10 s;
        // it returns the latest dialog even without the message, or null if none was shown.
        Dialog alert = null;
        for (int i = 0; i < 500 && (alert == null || shown(alert.getWindow().getDecorView(), message) == null); i++) {
            // idleFor moves the clock forward, so delayed posts run too, which a plain idle()
            // would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            alert = ShadowDialog.getLatestDialog();
        }
        return alert;
    }

    @Test
    public void anOfferThatTheCardDoesNotHoldShowsTheDetailsError() throws Exception {
        // The second card does not hold OF1001, so the details request for it fails.
        signIn("6340000000000000029", "1990-11-03");
        Application app = RuntimeEnvironment.getApplication();
        // As the home's offer card opens an offer.
        Intent intent = new Intent(app, OfferDetailActivity.class);
        OfferDetailActivity.putOfferExtras(intent, "OF1001", "11", 20);
        ActivityController<OfferDetailActivity> screen = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup();
        String message = app.getString(R.string.offer_details_failure_alert_dialog_message_content);
        assertNotNull(shown(waitAlert(message).getWindow().getDecorView(), message));
        screen.pause().stop();
    }

    @Test
    public void aLoadThatTheBackendRefusesShowsItsErrorAndKeepsTheLoadButton() throws Exception {
        ActivityController<OfferDetailActivity> screen = openFromList("10 extra points per pound");
        OfferDetailActivity details = screen.get();
        assertNotNull(waitShown(details, "On skincare"));
        // The session ends while the details show (the card signed out elsewhere).
        post("offers/logout", "{\"sessionToken\":\"" + TelreZaUtils.getLoginSessionId() + "\"}");

        product(details).binding.loadLayout.performClick();
        String message = details.getString(R.string.offer_failure_alert_dialog_message_51);
        assertNotNull(shown(waitAlert(message).getWindow().getDecorView(), message));
        // The Load text is still visible, so a refused load leaves the button for another try.
        assertNotNull(shown(details.getWindow().getDecorView(), "Load"));
        // Viewed in the list, not loaded.
        assertEquals("2", product(details).getViewModel().getOffer().getStatus());
        screen.pause().stop();
    }
}
