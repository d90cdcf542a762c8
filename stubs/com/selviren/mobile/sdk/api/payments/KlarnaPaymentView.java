/*
 * Stand-in for the Klarna payments view of the Klarna mobile SDK, a payment service that no
 * registry serves. It cannot reach Klarna: initialising it with a client token reports that it is
 * initialised, and loading the payment then fails with an error, so no Klarna payment is ever
 * authorised and checkout takes its payment-error path. Called members only: j (initialise with
 * the client token and the return URL), k (load), b (whether a payment is loaded), m (register a
 * callback) and the payment category.
 */
package com.selviren.mobile.sdk.api.payments;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class KlarnaPaymentView extends FrameLayout {

    private final List<KlarnaPaymentViewCallback> callbacks = new ArrayList<>();
    private String category = "";
    private String clientToken;
    private boolean loaded;

    public KlarnaPaymentView(Context context) {
        super(context);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Registers a callback for the view's events; one registered twice is told once. */
    public void m(KlarnaPaymentViewCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Initialises the view with the session's client token and the URL to return to. */
    public void j(String clientToken, String returnUrl) {
        this.clientToken = clientToken;
        loaded = false;
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
            callback.onInitialized(this);
        }
    }

    /** Loads the payment: with no Klarna service to reach, every load fails. */
    public void k() {
        loaded = false;
        KlarnaPaymentsSDKError error = clientToken == null
                ? new KlarnaPaymentsSDKError("The Klarna payment view was loaded before it was initialised.")
                : new KlarnaPaymentsSDKError("Klarna payments are not available.");
        for (KlarnaPaymentViewCallback callback : new ArrayList<>(callbacks)) {
            callback.onErrorOccurred(this, error);
        }
    }

    /** True once a payment has loaded; never, here. */
    public boolean b() {
        return loaded;
    }
}
