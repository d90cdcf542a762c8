/*
 * Drives PazeProcessorActivity through its redirect flow: on start it opens the transaction's
 * redirect url, and a later VIEW intent on the app's scheme with host paze brings back a status in
 * the query and a response in the fragment. With a response, it calls the paypipeCallbackUrl,
 * adding status and response to the query that url already has, then finishes RESULT_OK with a
 * SYNC transaction. Without one, it finishes with PAZE_RESULT_CODE_ERROR and a canceled error. A
 * local HttpServer records each callback's query.
 */
package com.zentero.mobile.connect.payment.processor.paze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class)
public class PazeProcessorActivityTest {

    /**
     * Left null by the test without a callback url, hence the check below.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * setup runs the activity up to resumed; the controller is returned so tests can hand it a new
     * intent.
     */
    private ActivityController<PazeProcessorActivity> start(Transaction transaction) {
        Intent intent = new Intent().putExtra(PazeProcessorActivity.PAZE_TRANSACTION_EXTRA_KEY, transaction);
        return Robolectric.buildActivity(PazeProcessorActivity.class, intent).setup();
    }

    private static void waitUntilFinishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void payPipeRedirectIsReportedToItsCallbackAndCompletesThePayment() throws Exception {
        // The handler runs on the server's thread while the test reads on its own, so a
        // thread-safe list is used.
        CopyOnWriteArrayList<String> queries = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/cb", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Transaction transaction = new Transaction(new PazePaymentParams("checkout-1"));
        transaction.getBrandSpecificInfo().put("paypipeCallbackUrl",
                "http://localhost:" + server.getAddress().getPort() + "/cb?id=1");
        // The .invalid host never resolves; the url is only checked as the data of the started
        // intent.
        transaction.setRedirectUrl("https://paze.invalid/pay");

        ActivityController<PazeProcessorActivity> controller = start(transaction);
        PazeProcessorActivity activity = controller.get();
        // The payment page was opened for the shopper.
        assertEquals(Uri.parse("https://paze.invalid/pay"), shadowOf(activity).getNextStartedActivity().getData());

        String scheme = activity.getString(R.string.zentero_scheme);
        // Delivered to the running activity as the system would deliver a redirect; the status
        // rides in the query and the response in the fragment.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://paze?status=success#response=abc")));
        waitUntilFinishing(activity);

        // The callback keeps its own id=1 first, then status and response are appended, so success
        // and abc give id=1&status=success&response=abc.
        assertEquals("id=1&status=success&response=abc", queries.get(0));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Transaction result = shadow.getResultIntent().getParcelableExtra(PazeProcessorActivity.PAZE_TRANSACTION_EXTRA_KEY);
        assertEquals(TransactionType.SYNC, result.getTransactionType());
    }

    @Test
    public void responseWithReservedCharactersReachesTheCallbackIntact() throws Exception {
        // getRawQuery keeps percent escapes, so the test sees exactly how the value was encoded.
        CopyOnWriteArrayList<String> rawQueries = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/cb", exchange -> {
            rawQueries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Transaction transaction = new Transaction(new PazePaymentParams("checkout-1"));
        transaction.getBrandSpecificInfo().put("paypipeCallbackUrl",
                "http://localhost:" + server.getAddress().getPort() + "/cb?id=1");
        transaction.setRedirectUrl("https://paze.invalid/pay");

        ActivityController<PazeProcessorActivity> controller = start(transaction);
        PazeProcessorActivity activity = controller.get();
        String scheme = activity.getString(R.string.zentero_scheme);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://paze?status=success#response=a%2Bb%26c%3D")));
        waitUntilFinishing(activity);

        // The escapes for +, & and = arrive as they were sent; decoding them would split the value
        // into extra parameters, and encoding them again would turn %2B into %252B.
        assertEquals("id=1&status=success&response=a%2Bb%26c%3D", rawQueries.get(0));
    }

    @Test
    public void redirectWithoutAResponseFinishesWithACancelError() throws Exception {
        // This transaction has neither a callback url nor a redirect url.
        ActivityController<PazeProcessorActivity> controller = start(new Transaction(new PazePaymentParams("checkout-1")));
        PazeProcessorActivity activity = controller.get();
        String scheme = activity.getString(R.string.zentero_scheme);

        // There is no fragment, so there is no response.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://paze?status=success")));
        waitUntilFinishing(activity);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(PazeProcessorActivity.PAZE_RESULT_CODE_ERROR, shadow.getResultCode());
        PaymentError error = shadow.getResultIntent().getParcelableExtra(PazeProcessorActivity.PAZE_ERROR_EXTRA_KEY);
        assertEquals(ErrorCode.ERROR_CODE_PAZE_CANCELED, error.getErrorCode());
    }
}
