/*
 * Card-payment screen that acts as the payment provider's transaction listener. onCreate binds the
 * card form, sets up the saved-cards list and pay button, creates an OppPaymentProvider in test
 * mode, shows a progress dialog and starts payment setup through CheckoutService with
 * cardCallback. A successful config request posts any stored card tokens to the UI thread.
 * Completed and failed transactions dismiss the dialog and post CustomCheckoutTask work to the UI
 * thread.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapters.SavedCardsAdapter;
import app.callbacks.ListenerAdapter;
import app.dispatch.ActionRunnable;
import app.basket4.CheckoutService;

import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.zentero.mobile.connect.checkout.meta.CheckoutActivityResultContract;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.CheckoutInfo;
import com.zentero.mobile.connect.payment.token.Token;
import com.zentero.mobile.connect.provider.Connect;
import com.zentero.mobile.connect.provider.ITransactionListener;
import com.zentero.mobile.connect.provider.OppPaymentProvider;
import com.zentero.mobile.connect.provider.Transaction;

public class CustomCheckoutUi extends AppCompatActivity implements ITransactionListener {
    public static final int cardRequestCode;

    public Token selectedToken;
    public String lastIntentScheme = "";
    public final DialogManager sessionManager = DialogManager.getInstance();

    public boolean isProcessing = false;

    /**
     * These three callbacks are built once per instance in the constructor and told apart by their
     * mode number; onCreate makes another one for the saved-cards adapter.
     */
    public final CustomCheckoutCallback cardCallback;
    public final CustomCheckoutCallback paymentCallback;
    public final CustomCheckoutCallback resultCallback;

    static {
        cardRequestCode = 0;
    }

    /**
     * Calling registerForActivityResult in the constructor places registration before onCreate,
     * which the activity result API permits.
     */
    public CustomCheckoutUi() {
        registerForActivityResult(new CheckoutActivityResultContract(), new ListenerAdapter(this, 19));
        cardCallback = new CustomCheckoutCallback(this,2);
        paymentCallback = new CustomCheckoutCallback(this,3);
        resultCallback = new CustomCheckoutCallback(this,0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_ui);

        payNowButton = findViewById(R.id.button_pay_now);
        savedCardsList = findViewById(R.id.rv_saved_cards);
        EditText mHolderNameEditText = findViewById(R.id.holder_edit_text);
        EditText mCardBinEditText = findViewById(R.id.number_edit_text);
        EditText mExpiryMonthEditText = findViewById(R.id.expiry_month_edit_text);
        EditText mExpiryYearEditText = findViewById(R.id.expiry_year_edit_text);
        EditText mCvvEditText = findViewById(R.id.cvv_edit_text);
        saveCardCheckBox = findViewById(R.id.check_save_cards);

        CustomCheckoutCallback cardsListener = new CustomCheckoutCallback(this,1);
        SavedCardsAdapter adapter = new SavedCardsAdapter();
        // The adapter starts with a ten-slot token array and a selectedIndex of -1, outside the
        // index range 0 to 9.
        adapter.tokens = new Token[10];
        adapter.selectedIndex = -1;
        adapter.checkoutUi = this;
        adapter.cardsListener = cardsListener;
        savedCardsAdapter = adapter;
        savedCardsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        savedCardsList.setAdapter(savedCardsAdapter);
        payNowButton.setOnClickListener(new CustomCheckoutClickListener(this));

        paymentProvider = new OppPaymentProvider(this, Connect.ProviderMode.TEST);

        // The progress dialog opened here stays up until transactionCompleted or transactionFailed
        // dismisses it.
        sessionManager.dismissDialog();
        sessionManager.showDialog(this);


        // Reads the static InitialiseCheckoutActivity.initialiseResponse at this point.
        CheckoutService.setupPayment(InitialiseCheckoutActivity.initialiseResponse, this, cardCallback, "Card", true);

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getScheme().equals("customui");
    }

    @Override
    public final void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo) {
        // The interface's default handling runs before the tokens are read.
        ITransactionListener.super.paymentConfigRequestSucceeded(checkoutInfo);

        // Forward the stored cards to the UI thread
        Token[] tokens = checkoutInfo.getTokens();

        // A null or empty token array posts nothing, leaving the adapter's initial array in place.
        if(tokens!=null && tokens.length > 0) {
            // runOnUiThread runs the update at once if already on the main thread, or queues it
            // there otherwise.
            runOnUiThread(new ActionRunnable(25,this,tokens));
        }
    }

    @Override
    public final void transactionCompleted(Transaction transaction) {
        transaction.toString();
        sessionManager.dismissDialog();
        // The two tasks are queued in this order, so task 1 runs before task 2 when this is called
        // off the main thread.
        runOnUiThread(new CustomCheckoutTask(this,1));
        runOnUiThread(new CustomCheckoutTask(this,2));
    }

    @Override
    public final void transactionFailed(Transaction transaction, PaymentError paymentError) {
        sessionManager.dismissDialog();
        runOnUiThread(new CustomCheckoutTask(this,0));
        transaction.toString();
    }

    /**
     * These view fields are assigned in onCreate and are null until then.
     */
    public Button payNowButton;
    public RecyclerView savedCardsList;
    public SavedCardsAdapter savedCardsAdapter;
    public CheckBox saveCardCheckBox;

    /**
     * Must be called on the main thread; the dialog is not cancelable, so only its OK button
     * closes it.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomCheckoutUi.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.common_ui_button_OK), new ShopDialogClickListener(this,12));

        final AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Created in onCreate in TEST mode; null before then.
     */
    public OppPaymentProvider paymentProvider;
}
