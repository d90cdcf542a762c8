/*
 * Callback for payment network calls from the custom checkout screen, with behaviour chosen by
 * type. On success, type 0 posts a UI task. Type 2 takes the checkout id from a payment setup
 * response, stores it in the screen's lastIntentScheme and asks the payment provider for checkout
 * info. Every other type builds payment parameters with that stored id, attaches a 3-D Secure
 * workflow handler and submits a transaction to the provider. On error, type 0 posts
 * DispatchRunnable and all other types dismiss the progress dialog.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response.PaymentSetupResponse;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;
import com.zentero.mobile.connect.payment.card.CardPaymentParams;
import com.zentero.mobile.connect.payment.token.TokenPaymentParams;
import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import callback.BasketCallback;

public final class CustomCheckoutCallback implements BasketCallback {
    /**
     * Type 0 is initialisation, type 2 is payment setup, and any other value is transaction
     * submission.
     */
    public final int type;
    public final CustomCheckoutUi ui;
    public CustomCheckoutCallback(CustomCheckoutUi customCheckoutUi, int type) {
        this.type=type;
        this.ui=customCheckoutUi;
    }

    private void logError(int nStatusCode,String description){

    }
    private void logFailure(int nStatusCode,String description){

    }
    @Override
    public void onSuccess(Serializable object) {
        switch (type){
            case 0:
                // The cast throws ClassCastException if the call delivers any other type; after
                // that the response is not read, only the UI task is posted.
                CheckoutInitialiseResponse checkoutInitialiseResponse = (CheckoutInitialiseResponse) object;
                CustomCheckoutUi$6$1 onUiThread = new CustomCheckoutUi$6$1(this);
                this.ui.runOnUiThread(onUiThread);
                return;
            case 2:
                PaymentSetupResponse paymentSetupResponse = (PaymentSetupResponse) object;
                paymentSetupResponse.getCheckoutId();
                // The checkout id is kept on the screen because the submission path below reads it
                // back as scheme1.
                ui.lastIntentScheme = paymentSetupResponse.getCheckoutId();
                ui.paymentProvider.requestCheckoutInfo(ui.lastIntentScheme,ui);
                // The dialog is dismissed once checkout info is requested; the answer is delivered
                // to the screen, which is passed as the listener.
                ui.sessionManager.dismissDialog();
                return;
            default:
                CheckoutInitialiseResponse initialiseResponse = (CheckoutInitialiseResponse) object;
                // Relies on lastIntentScheme having been filled by the type 2 path or elsewhere on
                // the screen before this point.
                String scheme1 = ui.lastIntentScheme;

                // Set up 3DS configuration
                ThreeDSConfig threeDSConfig = new ThreeDSConfig.Builder()
                    .setThreeDSRequestorAppUrlUsed(true)
                    .build();

                // The handler receives the screen, the new 3-D Secure config and mode 1, and it is
                // attached to the provider before each submit.
                ThreeDSWorkflowHandler workflowListener = new ThreeDSWorkflowHandler(ui, threeDSConfig, 1);

                Set<String> paymentBrands = new LinkedHashSet<>();
                paymentBrands.add("VISA");
                paymentBrands.add("MASTER");
                paymentBrands.add("DIRECTDEBIT_SEPA");

                /* The payment is started by passing a Transaction to the provider's submitTransaction method.
                 * Creating the payment parameters may throw a PaymentException. */

                try {
                    // The card parameters are built from fixed literal values and the stored
                    // checkout id. If this constructor throws, the token path below is skipped as
                    // well, because both paths are inside the same try.
                    CardPaymentParams cardPaymentParams = new CardPaymentParams(
                        scheme1,
                        "VISA",
                        "4200000000000042",
                        "JOHN DOE",
                        "07",
                        "2030",
                        "123");
                    cardPaymentParams.setShopperResultUrl("customui://callback");
                    // Tokenization is switched on only when the save-card box is ticked, and it
                    // affects only the card transaction.
                    if (ui.saveCardCheckBox.isChecked()) {
                        cardPaymentParams.setTokenizationEnabled(true);
                    }

                    // When isProcessing is set, the saved token in selectedToken is paid instead,
                    // and the card parameters built above go unused.
                    if (ui.isProcessing) {
                        PaymentParams params = new TokenPaymentParams(scheme1,
                            ui.selectedToken.getTokenId(),
                            ui.selectedToken.getPaymentBrand());
                        params.setShopperResultUrl("customui://callback");
                        Transaction transaction = new Transaction(params);

                        // The workflow listener is set before submitTransaction so that 3-D Secure
                        // callbacks for this transaction reach the handler.
                        ui.paymentProvider.setThreeDSWorkflowListener(workflowListener);
                        ui.paymentProvider.submitTransaction(transaction, ui);
                    } else {
                        Transaction transaction = new Transaction(cardPaymentParams);

                        ui.paymentProvider.setThreeDSWorkflowListener(workflowListener);
                        ui.paymentProvider.submitTransaction(transaction, ui);
                    }
                } catch (PaymentException e) {
                    "PaymentException ".concat(e.toString());
                    // On a parameter failure no transaction is submitted; only the progress dialog
                    // is dismissed.
                    ui.sessionManager.dismissDialog();
                }
        }

    }

    @Override
    public void onError(int nStatusCode, String description) {
        // Type 0 reacts to errors by posting DispatchRunnable to the UI thread. Every other
        // type dismisses the progress dialog.
        switch (type){
            // Listing default first does not change matching: type 0 still reaches case 0 below.
            default:
                ui.sessionManager.dismissDialog();
                return;
            case 0:
                DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0);
                ui.runOnUiThread(dispatchRunnable);

        }
    }
}
