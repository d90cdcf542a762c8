/*
 * Drives the shop's barcode scanner end to end under Robolectric against a LocalBackend. Each test
 * opens the scanner through bottom navigation, the shop landing page and its scan icon. It then
 * either feeds a ZXing-built camera frame into the capture manager's frame source or types a code
 * by hand, and follows the started intents to the product page, the history screen or the manual
 * entry screen. Tests point the shop URLs at the backend before any screen opens, poll the main
 * looper until backend-filled text appears, and stop the backend in finally. History tests rebuild
 * the ORM database singleton first and tear it down afterwards.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.ui.DataCaptureView;
import com.google.firebase.FirebaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.helper.BelritraScannerDataCaptureManager;

import java.time.Duration;

import app.database3.OrmDatabaseHelper;
import app.navigation2.AppUtils;
import localbackend.LocalBackend;
import registry.AppRegistry;

/**
 * The shop's search bar scan icon opens the scanner; a camera frame holding a product's EAN-13 opens
 * that product's page, which the backend fills by the barcode.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class BelritraScannerActivityTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
    }

    @Test
    public void aScannedProductBarcodeOpensItsProductPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants CAMERA on the application's shadow before any screen opens, so the scanner finds
        // the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Started before the try so the finally can stop it; its baseUrl is read only after the
        // start.
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Both shop URL entries must point at the local backend before the scanner opens,
            // because the product page that follows reads them.
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            BelritraScannerActivity scanner = openScannerFromTheShop(app);
            // Pushes one frame straight into the native frame source of the singleton capture
            // manager, so it reaches the same manager the scanner just set up, as if the camera
            // had produced it.
            BelritraScannerDataCaptureManager.Companion.getInstance().getFrameSource().getNativeSource()
                    .outputFrame(frameOf("5000000100033"));
            // Runs the queued main-looper work so the decoded result reaches the scanner and it
            // starts the product page before the intent is read.
            shadowOf(Looper.getMainLooper()).idle();

            // getNextStartedActivity takes the oldest unread intent the scanner started; here that
            // is the product page opened for the scanned code.
            Intent page = shadowOf(scanner).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("5000000100033", page.getStringExtra("barCodeNumber"));
            // setup() runs create, start and resume and makes the page visible; the page then
            // looks the product up by its barcode extra.
            ProductDetailsPageActivity product = Robolectric.buildActivity(ProductDetailsPageActivity.class, page).setup().get();
            // Polls at most 200 times at 50 ms each, about 10 seconds: the real sleep lets threads
            // outside the main looper progress, and idleFor runs the looper's due tasks; it stops
            // once the price text is non-empty.
            for (int i = 0; i < 200 && product.currentPriceText.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("Vitamin C 1000mg 30 Tablets 10003", product.titleText.getText().toString());
            assertEquals("£4.25", product.currentPriceText.getText().toString());
        } finally {
            // Runs in finally so the backend stops even when an assertion fails.
            backend.stop();
        }
    }

    /**
     * The shop's search bar scan icon opens the scanner, which shows the capture view with its
     * overlay; the first visit's onboarding sheet's Scan now starts the camera.
     */
    private static BelritraScannerActivity openScannerFromTheShop(Application app) {
        // With the SEARCH flow extra, the handler's create alone is enough for it to start the
        // next screen, which is read from its shadow.
        Intent tap = new Intent(app, BottomNavigationHandlerActivity.class);
        tap.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
        Intent shopIntent = shadowOf(Robolectric.buildActivity(BottomNavigationHandlerActivity.class, tap).create().get())
                .getNextStartedActivity();
        ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, shopIntent).setup().get();

        // The search bar's scan icon.
        assertEquals(View.VISIBLE, shop.barcodeSearchIcon.getVisibility());
        // A click on the icon must start the scanner; the intent is read from the shop's shadow,
        // not the scanner's.
        shop.barcodeSearchIcon.performClick();
        Intent scan = shadowOf(shop).getNextStartedActivity();
        assertEquals(BelritraScannerActivity.class.getName(), scan.getComponent().getClassName());
        // Built from the exact intent the shop started, so it carries whatever extras the shop
        // set.
        BelritraScannerActivity scanner = Robolectric.buildActivity(BelritraScannerActivity.class, scan).setup().get();
        // The capture view is expected as the first child of the scanner container.
        DataCaptureView camera = (DataCaptureView) ((ViewGroup) scanner.findViewById(R.id.scanner_container)).getChildAt(0);
        assertEquals(1, camera.f.size());

        // The first visit shows the onboarding sheet; its Scan now starts the camera.
        shadowOf(Looper.getMainLooper()).idle();
        // Looks through every fragment the scanner holds; when no onboarding sheet is present the
        // loop clicks nothing.
        for (androidx.fragment.app.Fragment fragment : scanner.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BelritraOnboardingSheet) {
                ((BelritraOnboardingSheet) fragment).view.findViewById(R.id.btn_scan_now).performClick();
            }
        }
        return scanner;
    }

    @Test
    public void anUnknownBarcodeShowsProductNotFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The product page reports its failed lookup through Crashlytics.
        FirebaseApp.initializeApp(app);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            BelritraScannerActivity scanner = openScannerFromTheShop(app);
            // A valid EAN-13 that the catalogue does not hold: the backend answers 404.
            BelritraScannerDataCaptureManager.Companion.getInstance().getFrameSource().getNativeSource()
                    .outputFrame(frameOf("5000000999996"));
            // Lets the scan result reach the scanner so it starts the page for this code too.
            shadowOf(Looper.getMainLooper()).idle();

            Intent page = shadowOf(scanner).getNextStartedActivity();
            assertEquals("5000000999996", page.getStringExtra("barCodeNumber"));
            ProductDetailsPageActivity product = Robolectric.buildActivity(ProductDetailsPageActivity.class, page).setup().get();
            // Stays null until a dialog qualifies; the assertions below read it once polling ends.
            AlertDialog notFound = null;
            // Polls for about 10 seconds; a dialog that is closed or has an empty title is passed
            // over and polling goes on.
            for (int i = 0; i < 200 && notFound == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                if (latest != null && latest.isShowing() && !TextUtils.isEmpty(shadowOf(latest).getTitle())) {
                    notFound = latest;
                }
            }
            assertEquals("Product not found", shadowOf(notFound).getTitle().toString());
            assertEquals("Try again or enter the code manually", shadowOf(notFound).getMessage().toString());
            // BUTTON_POSITIVE is the dialog's Scan again button.
            Button scanAgain = notFound.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Scan again", scanAgain.getText().toString());
            // Scan again closes the product page, back to the scanner.
            scanAgain.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // isFinishing is true once the page has called finish, even before it is destroyed.
            assertTrue(product.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aScannedProductIsListedInTheHistoryAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LocalBackend backend = LocalBackend.start(0);
        // The start's encryption work (AppUtils.migrateDatabaseEncryption) opens the offers
        // database, which registers the ORM holder that keeps the scans.
        OrmDatabaseHelper.instance = null;
        // The helper exists and is migrated before the scanner opens, so the product page finds it
        // when it keeps the scan.
        OrmDatabaseHelper.getInstance(app).migrate();
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            BelritraScannerActivity scanner = openScannerFromTheShop(app);
            BelritraScannerDataCaptureManager.Companion.getInstance().getFrameSource().getNativeSource()
                    .outputFrame(frameOf("5000000100033"));
            shadowOf(Looper.getMainLooper()).idle();
            // The page is only waited on, not inspected; its load is what puts the scan in the
            // history.
            loaded(Robolectric.buildActivity(ProductDetailsPageActivity.class,
                    shadowOf(scanner).getNextStartedActivity()).setup().get());

            // The scanner's history button lists the scanned product.
            scanner.findViewById(R.id.ll_history).performClick();
            Intent historyIntent = shadowOf(scanner).getNextStartedActivity();
            assertEquals(BelritraHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
            BelritraHistoryActivity history = Robolectric.buildActivity(BelritraHistoryActivity.class, historyIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one entry, the single scan above.
            assertEquals(1, history.adapter.getItemCount());
            View row = history.recyclerView.getChildAt(0);
            // The row's title has no " 10003" after it, unlike the product page title in the first
            // test.
            assertEquals("Vitamin C 1000mg 30 Tablets", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("5000000100033", ((TextView) row.findViewById(R.id.tvId)).getText().toString());

            // Its tap opens the product page by that barcode.
            row.findViewById(R.id.history_layout).performClick();
            // This start is recorded on the history activity's shadow, not the scanner's.
            Intent page = shadowOf(history).getNextStartedActivity();
            assertEquals("5000000100033", page.getStringExtra("barCodeNumber"));
            ProductDetailsPageActivity product = loaded(Robolectric.buildActivity(ProductDetailsPageActivity.class, page).setup().get());
            assertEquals("£4.25", product.currentPriceText.getText().toString());
        } finally {
            backend.stop();
            // Closes the helper before clearing it and the registry target, so the next test that
            // calls getInstance starts from nothing.
            OrmDatabaseHelper.instance.close();
            OrmDatabaseHelper.instance = null;
            AppRegistry.getInstance().target = null;
        }
    }

    /**
     * The scanner, once it has scanned the product by its barcode and its page has loaded: the
     * page keeps the scan in the history. The offers database holds the history (see
     * aScannedProductIsListedInTheHistoryAndOpensItsPage); forgetHistory closes it.
     */
    private static BelritraScannerActivity scanned(Application app, LocalBackend backend, String ean13) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Same set-up as the history test above: a new, migrated helper, both URLs, the scanner,
        // one frame and a loaded page.
        OrmDatabaseHelper.instance = null;
        OrmDatabaseHelper.getInstance(app).migrate();
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
        BelritraScannerActivity scanner = openScannerFromTheShop(app);
        BelritraScannerDataCaptureManager.Companion.getInstance().getFrameSource().getNativeSource()
                .outputFrame(frameOf(ean13));
        shadowOf(Looper.getMainLooper()).idle();
        loaded(Robolectric.buildActivity(ProductDetailsPageActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get());
        return scanner;
    }

    private static void forgetHistory() {
        // Undoes scanned's database set-up; the helper is closed before the reference to it is
        // dropped.
        OrmDatabaseHelper.instance.close();
        OrmDatabaseHelper.instance = null;
        AppRegistry.getInstance().target = null;
    }

    /** The history as the scanner's history button opens it. */
    private static BelritraHistoryActivity history(BelritraScannerActivity scanner) {
        // Each call clicks the button again and builds a new history activity, so a second call
        // reads the history afresh.
        scanner.findViewById(R.id.ll_history).performClick();
        BelritraHistoryActivity history = Robolectric.buildActivity(BelritraHistoryActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHistoryRowSwipedAwayIsDeletedAndStaysGone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            BelritraScannerActivity scanner = scanned(app, backend, "5000000100033");
            BelritraHistoryActivity history = history(scanner);
            assertEquals(1, history.adapter.getItemCount());
            RecyclerView list = history.recyclerView;
            View row = list.getChildAt(0);
            int width = list.getWidth();
            // The vertical centre of the first row, in the list's coordinates.
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // The finger goes down near the right edge, at 95% of the list's width.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.95f, y, 0));
            // Ten moves 16 ms apart, each 9% of the width further left: the move with i=10 lands
            // at 0.95 − 0.90 = 5% of the width, at now + 160 ms.
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, width * (0.95f - 0.09f * i), y, 0));
            }
            // While the finger holds the row to the left, its place shows the red delete background.
            Bitmap frame = Bitmap.createBitmap(width, list.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawn while the finger is still down, before the up event lets the swipe finish.
            list.draw(new Canvas(frame));
            // The row has slid 90% of the width to the left, so the centre of the width shows what
            // lies behind it.
            assertEquals(Color.parseColor("#d8221f"), frame.getPixel(width / 2, (int) y));
            // The finger lifts where the last move ended, one 16 ms step later (176 = 11 × 16).
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, width * 0.05f, y, 0));
            // Advances looper time only, with no real sleep, in 50 ms steps up to 5 seconds, until
            // the adapter is empty.
            for (int i = 0; i < 100 && history.adapter.getItemCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            // The row is gone, the empty state shows and delete all hides; reopened, it stays gone.
            assertEquals(0, history.adapter.getItemCount());
            assertEquals(View.VISIBLE, history.noProductLayout.getVisibility());
            assertFalse(history.deleteAllMenuItem.isVisible());
            // A new history activity built from storage also shows no rows.
            assertEquals(0, history(scanner).adapter.getItemCount());
        } finally {
            backend.stop();
            forgetHistory();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHistoryRowTappedAsItIsSwipedAwayOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            BelritraHistoryActivity history = history(scanned(app, backend, "5000000100033"));
            RecyclerView list = history.recyclerView;
            // Kept after the swipe: the view is captured while the row is still in the list.
            View row = list.getChildAt(0);
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() * 0.95f, y, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, list.getWidth() * (0.95f - 0.09f * i), y, 0));
            }
            // Same gesture as the delete test: from 95% to 5% of the width over 176 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, list.getWidth() * 0.05f, y, 0));
            for (int i = 0; i < 100 && history.adapter.getItemCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(0, history.adapter.getItemCount());

            // A tap on the row on its way out opens no page, and the history stays open.
            row.findViewById(R.id.history_layout).performClick();
            // null means the history started no activity at all.
            assertEquals(null, shadowOf(history).getNextStartedActivity());
            assertFalse(history.isFinishing());
        } finally {
            backend.stop();
            forgetHistory();
        }
    }

    @Test
    public void theHistorysDeleteAllEmptiesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            BelritraScannerActivity scanner = scanned(app, backend, "5000000100033");
            BelritraHistoryActivity history = history(scanner);
            assertEquals(1, history.adapter.getItemCount());
            // Delete all shows only while the history has something in it.
            assertTrue(history.deleteAllMenuItem.isVisible());
            // The menu's delete asks first; its Delete clears the history.
            history.deleteAllMenuItem.getActionView().performClick();
            // The confirmation is read as the latest dialog shown, so no other dialog may appear
            // between the click and this line.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            // Confirms through the dialog's Delete button, found in the dialog's own layout.
            ask.findViewById(R.id.btnDelete).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(ask.isShowing());
            assertEquals(0, history.adapter.getItemCount());
            assertEquals(View.VISIBLE, history.noProductLayout.getVisibility());
            assertFalse(history.deleteAllMenuItem.isVisible());
            // Reopened from the scanner, the history is still empty, so the clear reached storage.
            assertEquals(0, history(scanner).adapter.getItemCount());
        } finally {
            backend.stop();
            forgetHistory();
        }
    }

    @Test
    public void aTypedBarcodeOpensItsProductPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            BelritraScannerActivity scanner = openScannerFromTheShop(app);
            // The scanner's enter-code button starts the manual entry screen instead of the
            // product page.
            scanner.findViewById(R.id.btn_enter_code).performClick();
            Intent entry = shadowOf(scanner).getNextStartedActivity();
            assertEquals(ManualBarcodeActivity.class.getName(), entry.getComponent().getClassName());
            ManualBarcodeActivity manual = Robolectric.buildActivity(ManualBarcodeActivity.class, entry).setup().get();
            // A code too long for a barcode says so.
            manual.barcodeInput.setText("500000010002650000001");
            // isShown is true only when the view and all its ancestors are visible.
            assertTrue(manual.errorText.isShown());
            assertEquals("A barcode has at most 20 digits. Please check the code.", manual.errorText.getText().toString());
            // 13 digits, within the limit; setting it replaces the long code.
            manual.barcodeInput.setText("5000000100026");
            manual.searchButton.performClick();

            Intent page = shadowOf(manual).getNextStartedActivity();
            // The page is told the code was typed rather than scanned.
            assertTrue(page.getBooleanExtra("isManualBarcode", false));
            ProductDetailsPageActivity product = loaded(Robolectric.buildActivity(ProductDetailsPageActivity.class, page).setup().get());
            assertEquals("Gentle Foaming Cleanser 150ml 10002", product.titleText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** Waits until the product page shows the backend's price. */
    private static ProductDetailsPageActivity loaded(ProductDetailsPageActivity product) throws InterruptedException {
        // The same 200 × 50 ms polling as above; the page is returned even if the price never
        // arrives, and the caller's assertions then decide.
        for (int i = 0; i < 200 && product.currentPriceText.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return product;
    }

    /** A camera frame (luminance) that shows the EAN-13. */
    private static NativeFrameData frameOf(String ean13) throws Exception {
        // Encodes the digits as an EAN-13 bit matrix sized 320 by 120 pixels.
        BitMatrix matrix = new MultiFormatWriter().encode(ean13, BarcodeFormat.EAN_13, 320, 120);
        // One byte per pixel in row-major order; a 320 × 120 matrix gives 38,400 bytes.
        byte[] luminance = new byte[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // A set module is a bar and becomes 0, black; a clear one becomes 255, which Java
                // stores as the byte −1 and which reads as white when taken as unsigned luminance.
                luminance[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // Width and height come from the matrix, so they match the array's row-major layout.
        return new NativeFrameData(luminance, matrix.getWidth(), matrix.getHeight(), 1L);
    }
}
