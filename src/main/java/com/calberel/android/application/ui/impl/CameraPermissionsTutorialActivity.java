/*
 * Shows a screen asking the user to grant camera permission: its settings button opens the app's
 * settings page through PermissionNotificationUtils and then closes this screen, and the
 * up-navigation handler also just closes it.
 */
package com.calberel.android.application.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.pillreminderui.R;

/**
 * This activity can be used to show the information to give permissions for
 * CAMERA usage.
 */
public class CameraPermissionsTutorialActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is already finishing, the method returns before inflating the layout,
        // so no click listener is attached.
        if (!DeviceUtils.isActivityFinishing(this)) {
            setContentView(R.layout.reminder_camera_permission_activty);
        } else {
            return;
        }

        ((TextView) findViewById(R.id.settings_button)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.settings_button) {
            PermissionNotificationUtils.openAppSettings(this, 826);
            // Finishing right after launching settings keeps the user from returning to this
            // screen.
            finish();
        }
    }

    /**
     * The public void method taking a View has the signature that a layout click attribute needs.
     */
    public void upNavigationClick(View view) {
        finish();
    }
}
