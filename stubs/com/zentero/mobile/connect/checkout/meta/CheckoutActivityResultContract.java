/*
 * Stand-in for the activity result contract of the Zentero payment SDK's ready-made checkout
 * screen (the SDK's UI part, which no registry serves). The screen itself is not in the build: the
 * intent names it by its action and carries the settings; a result that is not RESULT_OK with a
 * transaction reads as canceled (RESULT_CANCELED) or errored (anything else).
 */
package com.zentero.mobile.connect.checkout.meta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.provider.Transaction;

import java.util.ArrayList;

public class CheckoutActivityResultContract extends ActivityResultContract<CheckoutSettings, CheckoutActivityResult> {
    public static final String ACTION_CHECKOUT = "com.zentero.mobile.connect.checkout.CHECKOUT";
    public static final String EXTRA_CHECKOUT_ID = "com.zentero.mobile.connect.checkout.CHECKOUT_ID";
    public static final String EXTRA_PAYMENT_BRANDS = "com.zentero.mobile.connect.checkout.PAYMENT_BRANDS";
    public static final String EXTRA_PROVIDER_MODE = "com.zentero.mobile.connect.checkout.PROVIDER_MODE";
    public static final String EXTRA_TRANSACTION = "com.zentero.mobile.connect.checkout.TRANSACTION";
    public static final String EXTRA_RESOURCE_PATH = "com.zentero.mobile.connect.checkout.RESOURCE_PATH";

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, CheckoutSettings settings) {
        Intent intent = new Intent(ACTION_CHECKOUT).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHECKOUT_ID, settings.getCheckoutId());
        intent.putStringArrayListExtra(EXTRA_PAYMENT_BRANDS, new ArrayList<>(settings.getPaymentBrands()));
        intent.putExtra(EXTRA_PROVIDER_MODE, settings.getProviderMode() == null ? null : settings.getProviderMode().name());
        return intent;
    }

    @Override
    public CheckoutActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        Transaction transaction = intent == null ? null : intent.getParcelableExtra(EXTRA_TRANSACTION);
        String resourcePath = intent == null ? null : intent.getStringExtra(EXTRA_RESOURCE_PATH);
        boolean canceled = resultCode == Activity.RESULT_CANCELED;
        boolean errored = !canceled && (resultCode != Activity.RESULT_OK || transaction == null);
        return new CheckoutActivityResult(canceled, errored, transaction, resourcePath);
    }
}
