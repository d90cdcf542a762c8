/*
 * Runs PayToProcessorActivity against a local HTTP server that answers its status requests, and
 * checks how the activity finishes: RESULT_OK with the transaction for a success status, and
 * RESULT_CODE_ERROR with a PaymentError for any other status. The status url reaches the activity
 * through the transaction's brandSpecificInfo under payToStatusUrl, and the helper keeps pumping
 * the main looper until the activity is finishing.
 */
package com.zentero.mobile.connect.payment.processor.payto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.payto.PayToPaymentParams;
import com.zentero.mobile.connect.provider.Transaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class)
public class PayToProcessorActivityTest {

    /**
     * Created by pollUntilFinished, which every test here calls before stopServer stops it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves the given statuses in turn and starts the processor on a transaction polling them. */
    private PayToProcessorActivity pollUntilFinished(String... statuses) throws Exception {
        // Each request takes the next status; once the list is used up, poll gives null and the
        // body reads {"status":"null"}.
        Deque<String> answers = new ArrayDeque<>(java.util.Arrays.asList(statuses));
        // Port 0 lets the system pick a free port, which is read back below to build the url.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/status", exchange -> {
            byte[] body = ("{\"status\":\"" + answers.poll() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Transaction transaction = new Transaction(new PayToPaymentParams("c1", "+61400000000", null, null, null));
        transaction.getBrandSpecificInfo().put("payToStatusUrl",
                "http://localhost:" + server.getAddress().getPort() + "/status?id=1");
        Intent intent = new Intent().putExtra(PayToProcessorActivity.TRANSACTION_EXTRA_KEY, transaction);
        PayToProcessorActivity activity = Robolectric.buildActivity(PayToProcessorActivity.class, intent).setup().get();
        // Up to 250 rounds of 20 ms, about 5 seconds: sleeping gives the server and any background
        // request time, and idling runs what they post to the main thread. A processor that never
        // finishes leaves the asserts to fail.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void successfulStatusFinishesWithTheTransaction() throws Exception {
        PayToProcessorActivity activity = pollUntilFinished("success");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Transaction result = shadowOf(activity).getResultIntent()
                .getParcelableExtra(PayToProcessorActivity.TRANSACTION_EXTRA_KEY);
        // The mobile number survives the round trip through the result intent.
        assertEquals("+61400000000", ((PayToPaymentParams) result.getPaymentParams()).getMobileNumber());
    }

    @Test
    public void anyOtherStatusFinishesWithAPayToError() throws Exception {
        PayToProcessorActivity activity = pollUntilFinished("failed");

        assertEquals(PayToProcessorActivity.RESULT_CODE_ERROR, shadowOf(activity).getResultCode());
        PaymentError error = shadowOf(activity).getResultIntent()
                .getParcelableExtra(PayToProcessorActivity.ERROR_EXTRA_KEY);
        assertEquals("Status: failed, request payment status to get the actual state.", error.getErrorMessage());
    }
}
