/*
 * Serves three toolbar actions on shop screens, picked by the kind passed to the constructor. Kind
 * 0 opens search compose with an empty query. Kind 1 starts voice search, but only when functional
 * consent is stored as true; otherwise it explains why the microphone is off and offers a way to
 * update the settings. Any other kind opens the barcode scanner, or first requests the missing
 * permissions under request code 2.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import java.util.List;

import app.consent.ConsentHelper;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.tracking.TrackingCookies;

public final class ShopMicClickListener implements View.OnClickListener {
    public final int kind;
    public final ShopBaseActivity activity;

    public ShopMicClickListener(final ShopBaseActivity shopActivity, final int k) {
        super();
        kind = k;
        activity = shopActivity;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0:
                activity.openSearchCompose("");
                break;
            case 1:

                // The preference is stored as text. Boolean.parseBoolean gives false for null or
                // for any value other than "true", so a missing choice also leads to the dialog.
                if (
                        Boolean.parseBoolean(PreferenceStore.getValue(activity, "APP_CONSENT_FUNCTIONAL_SELECTION"))
                ) {
                    TrackingCookies.postEventPayload("", 80041, "");

                    CheckoutHelper.trackScreen(activity,
                            activity.getString(R.string.omnitureShopMic));
                    PackageManager pm = activity.getPackageManager();
                    // This asks which apps can handle speech recognition. If none can, the tap
                    // does nothing after tracking.
                    List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
                    if (!activities.isEmpty()) {
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getClass().getPackage().getName());
                        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say a product to search");
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
                        // One result is enough for a search term. Request code 1001 is the code
                        // under which the activity receives the recognised text.
                        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                        activity.startActivityForResult(intent, 1001);
                    }
                } else {
                    // The current consent state is copied onto the activity before the dialog
                    // opens.
                    activity.garteRenFlag = ConsentHelper.consentGiven;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.mic_disable_for_app_consent_function_disable));
                    // The dialog cannot be cancelled, so it closes only through its buttons or
                    // through what the key listener allows.
                    builder.setCancelable(false);
                    builder.setNegativeButton(activity.getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_ok),
                            new DismissDialogClickListener(23));

                    builder.setPositiveButton(activity.getString(com.calberel.mobile.android.bootscommon.R.string.update_settings),
                            new ConsentDialogClickListener(activity, 1));
                    builder.setOnKeyListener(new KeyFilterListener(0));
                    builder.show();
                }

                break;
            default:
                // Permission group 2 is checked here, and the same code 2 is used for the request
                // below.
                final String[] permissions = PermissionNotificationUtils.getMissingPermissions(2, activity);

                if (permissions.length == 0) {
                    ShopUtils.openBarcodeScanner(activity, app.config2.ShopUtils.barcodeScanMode);
                } else {
                    // The rationale flag is stored on the activity before the system request, so
                    // it reflects the state before the user answers.
                    activity.permissionDenied = PermissionNotificationUtils.shouldShowRationale(activity, permissions);
                    ActivityCompat.requestPermissions(activity, permissions, 2);
                }

                break;
        }
    }
}
