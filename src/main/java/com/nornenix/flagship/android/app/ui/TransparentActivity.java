/*
 * An activity that finishes itself as soon as it is created, returning RESULT_CANCELED to any
 * caller that started it for a result.
 */
package com.nornenix.flagship.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TransparentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
