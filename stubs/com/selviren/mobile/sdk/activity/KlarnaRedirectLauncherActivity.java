/*
 * Stand-in for the Klarna mobile SDK's redirect launcher screen, from an SDK that no registry
 * serves. The SDK's redirect receivers (KlarnaRedirectReceiverActivity and the authentication
 * one) start it with the redirect URI as the intent's data; it hands that URI back to the screen
 * that started it as an OK result and closes. g0 closes it without a result.
 */
package com.selviren.mobile.sdk.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KlarnaRedirectLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handOver(intent);
    }

    private void handOver(Intent intent) {
        if (intent != null && intent.getData() != null) {
            setResult(RESULT_OK, new Intent().setData(intent.getData()));
            finish();
        }
    }

    public final void g0() {
        finish();
    }
}
