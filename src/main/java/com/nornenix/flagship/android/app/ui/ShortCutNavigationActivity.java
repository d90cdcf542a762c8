/*
 * An activity that passes creation straight to BaseActivity and adds no behaviour of its own.
 */
package com.nornenix.flagship.android.app.ui;

import android.os.Bundle;

import com.calberel.android.framework.ui.BaseActivity;

public class ShortCutNavigationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
