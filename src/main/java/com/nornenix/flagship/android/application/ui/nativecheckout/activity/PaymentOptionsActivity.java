/*
 * Shows the payment choices as cards and wires two of them to launchers. The pay-with-card card
 * starts CustomCheckoutLauncher and the other card starts AciUiLauncher, each built with this
 * activity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public class PaymentOptionsActivity extends AppCompatActivity {

    public CardView payWithCardView;
    public CardView aciUiView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_options);
        payWithCardView = findViewById(R.id.cardView_pay_with_card);
        aciUiView = findViewById(R.id.cardView_aci_ui);
        CardView payWithPayPal = findViewById(R.id.cardview_pay_with_paypal);
        payWithCardView.setOnClickListener(new CustomCheckoutLauncher(this));
        aciUiView.setOnClickListener(new AciUiLauncher(this));
    }
}
