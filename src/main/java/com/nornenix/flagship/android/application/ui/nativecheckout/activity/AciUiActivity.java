/*
 * Activity that shows the checkout layout and launches the checkout flow when its proceed button
 * is tapped; the result comes back through the launcher registered when the activity is
 * constructed.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ListenerAdapter;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.zentero.mobile.connect.checkout.meta.CheckoutActivityResultContract;

/**
 * AciUiActivity shows the
 * checkout UI for the UI Flow.
 */
public class AciUiActivity extends AppCompatActivity {

    public static final int requestCode;

    /**
     * Registering in a field initializer happens before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher checkoutLauncher = registerForActivityResult(
            new CheckoutActivityResultContract(),
            new ListenerAdapter(this, 14)
    );

    static {
        requestCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout_ui);

        final Button checkoutBtn = findViewById(R.id.button_proceed_to_checkout);
        checkoutBtn.setOnClickListener(new CheckoutLaunchClickListener(this));

    }

}
