/*
 * Runs a portrait scanner screen on top of BaseScannerActivity. onCreate reads the launch extras
 * and picks one of three setups: an in-store title only, an accessibility header that may handle a
 * scan result passed in, or a header whose prompt follows the static scanType. A shop launch then
 * overrides the chosen setup with a QR layout. onClick serves the next, back, torch and scan-type
 * buttons and updates scanType and the prompt. flashOn and the torch label change together in
 * onClick and onPause, and onDestroy undoes the shop layout's toolbar and navigation bar changes.
 */
package com.calberel.android.application.offers.scanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common2.AppHelper;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.util2.AppUtils;

import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.zxing.BarcodeFormat;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import lib.app.android.common.component.scanner.ScannerConfig;
import com.calberel.android.framework.component.zxing.BaseScannerActivity;

import lib.app.android.common.component.scanner.camera.CameraManager;
import lib.app.android.common.component.scanner.camera.TorchControl;

import com.calberel.android.cui.model.CustomDialog;

/**
 * Scanner screen built on BaseScannerActivity. Launch extras pick the header layout, the prompt text
 * and the scan type, and this class handles its own button clicks.
 */
public class CalberelScanActivity extends BaseScannerActivity implements View.OnClickListener {
    /**
     * Flow value from the "telreZaFlow" extra, or -1 when that extra is absent; onClick passes it
     * on to the add-card form.
     */
    public int telreZaFlow;
    public ImageView backArrowButton;
    public TextView doYouHaveTextView;
    public ImageView flashLightButton;
    /**
     * Tracks whether this screen last turned the torch on; onClick flips it and onPause clears it.
     */
    public boolean flashOn = false;
    public TextView flashStatusText;
    public boolean isForAccessibility;
    public boolean isFromShop;
    public boolean isFromScanToRegister;
    public boolean isFromQuasaTra;
    public boolean isFromAddTelreZa;
    public boolean isFromIsmCard;
    public RelativeLayout navigationBar;
    /**
     * Set from getScannerConfig() in the in-store and default setups; onClick writes its frame
     * size.
     */
    public ScannerConfig scanHelper;
    /**
     * Starts empty but is replaced by the "Screen" extra, which can be null when that key is
     * missing.
     */
    public String screenName = "";
    public TextView statusTextView;
    /**
     * Filled from the default display in onCreate.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result whose request code is not 1 closes the scanner; request code 1
        // leaves it open.
        if (requestCode != 1) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // A shop launch returns result code 7 on back, so the caller can tell this exit apart from
        // others.
        if (this.isFromShop) {
            setResult(7);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one button id; any id that is not next, back or flash is taken as a
        // scan-type button.
        int id = v.getId();

        if (id == R.id.next_button) {
            // The tracked event name depends on whether the launch came with the isFromISMCard
            // flag.
            if (isFromIsmCard) {
                String eventName = getString(R.string.omnitureMyOffersEnterBarCodeFromISM);
                getApplication();
                String channel = AppHelper.defaultText;
                TrackingUtils.trackEvent(eventName, null, null, null);
            } else {
                String eventName = getString(R.string.omnitureMyOffersEnterBarCodeFromHome);
                getApplication();
                String channel = AppHelper.defaultText;
                TrackingUtils.trackEvent(eventName, null, null, null);
            }

            // When the scanner was launched from the add-card flow, no form is opened and the
            // screen only finishes.
            if (!isFromAddTelreZa) {
                // The flow is written onto this activity's intent first so TelreZaUtils can
                // read it back. The form then gets that result and also the raw value under a
                // second key.
                getIntent().putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", telreZaFlow);
                int iTelreZaFlow = TelreZaUtils.getTelreZaFlow(getIntent());
                //Start AddTelreZaForm activity
                Intent openAddTelreZaForm = new Intent();
                // The form gets the flow computed by TelreZaUtils under one key and the raw
                // telreZaFlow under another.
                openAddTelreZaForm.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", iTelreZaFlow);
                openAddTelreZaForm.putExtra("isFromISMCard", isFromIsmCard);
                openAddTelreZaForm.putExtra("telreZaFlow", telreZaFlow);

                // Deep-link extras from this screen are copied to the form so that it keeps them
                // after this activity closes.
                AppUtils.copyDeepLinkExtras(this, openAddTelreZaForm);
                openAddTelreZaForm.setComponent(new ComponentName(this, getString(R.string.add_advantage_card_form_class)));
                // A negative request code starts the form without asking for a result, so
                // onActivityResult is not called for it.
                startActivityForResult(openAddTelreZaForm, -1);
            }

            // The scanner closes after the next button in both cases, whether or not the form was
            // started.
            finish();
        } else if (id == R.id.back_arrow_button) {
            String eventName = getString(R.string.OmnitureMyOffersQRScannerBack);
            getApplication();
            String channel = AppHelper.defaultText;
            TrackingUtils.trackEvent(eventName, null, null, null);
            finish();
        } else if (id == R.id.flash_light_on_off) {
            // Without a camera flash, a toast is shown and flashOn and the label stay as they are.
            if (getApplicationContext()
                    .getPackageManager()
                    .hasSystemFeature("android.hardware.camera.flash")) {
                if (!flashOn) {
                    TorchControl.setTorch(CameraManager.instance.camera, true);
                    flashOn = true;
                    // The label swaps to the flash_off string while the torch is on and back to
                    // flash_on when it is off.
                    flashStatusText.setText(R.string.flash_off);
                } else {
                    // Turning off only calls the torch control when the camera manager still holds
                    // a camera.
                    if (CameraManager.instance.camera != null) {
                        TorchControl.setTorch(CameraManager.instance.camera, false);
                    }
                    flashOn = false;
                    flashStatusText.setText(R.string.flash_on);
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.flash_support_content,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            int iTopText = 0;
            // Prescription sets scanType 2, barcode sets 1 and QR sets 3, and each gets its own
            // prompt string.
            if (id == R.id.btnPrescription) {
                scanType = 2;
                iTopText = R.string.scan_prescrption_top_text;
            } else if (id == R.id.btnBarcode) {
                scanType = 1;
                iTopText = R.string.scan_barcode_top_text;
            } else if (id == R.id.btnQrcode) {
                scanType = 3;
                iTopText = R.string.scan_qr_top_text;
            }
            statusTextView.setText(iTopText);
            statusTextView.setContentDescription(getString(iTopText));
            // Both frame sizes are set to -1 together after every scan-type change.
            this.scanHelper.frameWidth = -1;
            this.scanHelper.frameHeight = -1;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops setup early when the helper reports the activity as finishing, so no views are
        // looked up.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The next button gets its listener before the extras check, so it works even without
        // extras; back and flash are only wired when extras are present.
        nextButton.setOnClickListener(this);


        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.screenName = extras.getString("Screen");
            extras.getBoolean("isFromHome");
            this.isFromShop = extras.getBoolean("isFromShop");
            extras.getString("isFromInstoreMode");
            this.isForAccessibility = extras.getBoolean("isForAccessibility");
            extras.getBoolean("isFromPharmacyRxScan");
            extras.getBoolean("isFromManualEntry");
            this.isFromQuasaTra = extras.getBoolean("IS_FROM_PILL_REMINDER_RX_SCAN", false);
            this.isFromAddTelreZa = extras.getBoolean("isFromAddTelreZa", false);
            this.isFromIsmCard = extras.getBoolean("isFromISMCard", false);
            this.telreZaFlow = extras.getInt("telreZaFlow", -1);

            this.doYouHaveTextView = (TextView) findViewById(R.id.do_u_have_viewText);
            // The in-store setup only sets a title and the config and keeps the default header.
            if (!TextUtils.isEmpty(this.screenName) && this.screenName.equals("InstoreMode")) {
                this.setTitle(this.getString(R.string.instore_mode_title));
                this.scanHelper = getScannerConfig();
            } else if (isForAccessibility) {
                setTitle(screenName);
                int iPharmacyHeaderLayout = R.layout.pharmacy_zxing_header;
                // The default header is swapped for the pharmacy header, so status_view_top is
                // looked up again after the swap.
                ViewGroup viewgroup = (ViewGroup) headerView.getParent();
                viewgroup.removeView(headerView);
                viewgroup.addView(getLayoutInflater().inflate(iPharmacyHeaderLayout, viewgroup, false));
                statusTextView = (TextView) findViewById(R.id.status_view_top);

                // A "scanResult" bundle with a requestCode carries a scan result in, and that
                // result is handled here at once.
                if (extras.getBundle("scanResult") != null
                        && extras.getBundle("scanResult").getInt("requestCode", -1) != -1) {
                    new ProgressDialog(this);

                    Bundle scanResult = getIntent().getExtras().getBundle("scanResult");
                    int requestCode = scanResult.getInt("requestCode");
                    int resultCode = scanResult.getInt("resultCode");

                    if (requestCode == 0) {
                        if (resultCode == Activity.RESULT_OK) {
                            String barcodeFormat = scanResult.getString("SCAN_RESULT_FORMAT");
                            // With request code 0 and RESULT_OK, a CODE_128 or ITF result switches
                            // scanType to 2 unless scanType is 5. For example, a QR_CODE format,
                            // or scanType 5, sets config status 202 and shows the not-found dialog
                            // instead.
                            if (BaseScannerActivity.scanType != 5
                                    && ((barcodeFormat.equals(BarcodeFormat.CODE_128.toString()))
                                    || (barcodeFormat.equals(BarcodeFormat.ITF.toString())))) {
                                BaseScannerActivity.scanType = 2;
                            } else {
                                BaseScannerActivity.getScannerConfig().status =
                                        202;
                                // The listener carries action code 17 for the not-found dialog,
                                // which has only an OK button.
                                DialogActionClickListener notFoundListener = new DialogActionClickListener(this, 17);
                                Activity context = this;
                                String title = null;
                                String message = getString(R.string.prescription_not_found);
                                String btnR = null;
                                String btnL = getString(R.string.alert_button_ok);
                                CustomDialog.showAlert(context, title, message,
                                        btnR, null, btnL, notFoundListener);
                            }
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            // A cancelled scan closes the screen.
                            finish();
                        }
                    } else {
                        // Any request code other than 0 closes the screen.
                        finish();
                    }
                } else {
                    // Without a passed-in result, TalkBack users hear a "Rewards Scanner"
                    // announcement when accessibility is on.
                    AccessibilityManager manager = (AccessibilityManager) getSystemService("accessibility");
                    if (manager.isEnabled()) {
                        AccessibilityEvent event = AccessibilityEvent.obtain();
                        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                        event.setClassName(getClass().getName());
                        event.setPackageName(getPackageName());
                        event.getText().add("Rewards Scanner");
                        manager.sendAccessibilityEvent(event);
                    }
                }
                AccessibilityManager manager = (AccessibilityManager) getSystemService("accessibility");
                if (manager.isEnabled()) {
                    if (isForAccessibility) {
                        // The prompt is enlarged to 27sp only while an accessibility service is
                        // enabled.
                        statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                    }
                }
            } else {
                int iLayout = R.layout.pharmacy_zxing_header;
                ViewGroup viewgroup = (ViewGroup) headerView.getParent();
                viewgroup.removeView(headerView);
                viewgroup.addView(getLayoutInflater().inflate(iLayout, viewgroup, false));
                statusTextView = (TextView) findViewById(R.id.status_view_top);

                setTitle(screenName);

                this.scanHelper = getScannerConfig();
                Bundle bundle = this.getIntent().getExtras();
                if (bundle != null) {
                    // scanType is static on BaseScannerActivity, so this value is shared. A
                    // missing "From" extra reads as 0, which falls through to the default case.
                    BaseScannerActivity.scanType = bundle.getInt("From");
                    this.isFromScanToRegister = bundle.getBoolean("IS_FROM_SCAN_TO_REG");
                }

                switch (BaseScannerActivity.scanType) {
                    case 1:
                        if (this.isFromQuasaTra) {
                            statusTextView.setText(R.string.scan_barcode_top_text_pill_reminder);
                            statusTextView.setContentDescription(getString(R.string.scan_barcode_top_text_pill_reminder));
                        } else {
                            statusTextView.setText(R.string.scan_barcode_top_text);
                            statusTextView.setContentDescription(getString(R.string.scan_barcode_top_text));
                        }

                        break;
                    // Types 2 and 4 share a prompt; the pill-reminder flag swaps in its own text
                    // for types 1, 2 and 4.
                    case 2:
                    case 4:
                        if (this.isFromQuasaTra) {
                            statusTextView.setText(R.string.scan_barcode_top_text_pill_reminder);
                            statusTextView.setContentDescription(getString(R.string.scan_barcode_top_text_pill_reminder));
                        } else {
                            statusTextView.setText(R.string.scan_flow_text);
                            statusTextView.setContentDescription(getString(R.string.scan_flow_text));
                        }

                        break;
                    case 3:
                        statusTextView.setText(R.string.scan_barcode_top_text);
                        statusTextView.setContentDescription(getString(R.string.scan_barcode_top_text));
                        break;
                    // Types not listed change the prompt only for scan-to-register launches and
                    // otherwise keep the layout's text.
                    default:
                        if (this.isFromScanToRegister) {
                            statusTextView.setText(R.string.scan_toregister_top_text);
                            statusTextView
                                    .setContentDescription(getString(R.string.scan_toregister_top_text));
                        }

                        break;
                }
            }

            if (extras.getString("Origin") != null) {
                extras.getString("Origin");
            }
            this.backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
            this.flashLightButton = (ImageView) findViewById(R.id.flash_light_on_off);
            this.flashStatusText = (TextView) findViewById(R.id.flash_content_status);
            this.navigationBar = (RelativeLayout) findViewById(R.id.navigation_bar);

            this.backArrowButton.setOnClickListener(this);
            this.flashLightButton.setOnClickListener(this);

            // The shop layout is applied last, so it overrides any setup above: it hides next and
            // the toolbar, shows the navigation bar and forces scanType to 3.
            if (this.isFromShop) {
                this.doYouHaveTextView.setText(R.string.scan_qr_code_text);
                this.doYouHaveTextView.setPadding(10, 0, 10, 400);
                findViewById(R.id.next_button).setVisibility(View.GONE);
                this.statusTextView.setPadding(10, 0, 10, 0);
                this.statusTextView.setText(R.string.scan_qr_text);
                setTitle("");
                this.toolbar.setVisibility(View.GONE);
                BaseScannerActivity.scanType = 3;
                this.navigationBar.setVisibility(View.VISIBLE);
            }
        }

        // The assistant view, when present, is tagged with the same "Belritra" page name that
        // onResume uses.
        if (this.aiAssistantView != null) {
            this.aiAssistantView.updatePageVisibility("Belritra");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shows the toolbar again and hides the navigation bar, which reverses what the shop
        // layout changed in onCreate.
        this.toolbar.setVisibility(View.VISIBLE);
        if (this.navigationBar != null) {
            this.navigationBar.setVisibility(View.GONE);
        }
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag and label means the first torch tap after resuming takes the turn-on
        // branch.
        flashOn = false;
        // flashStatusText is only set when extras were present in onCreate, so it may be null
        // here.
        if (flashStatusText != null) {
            flashStatusText.setText(R.string.flash_on);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tags the passive feedback form with the same "Belritra" page name used for the assistant
        // view.
        d_2 formData = FeedbackController.buildPassiveForm(this);
        formData.b_2 = "Belritra";
        formData.p().onScreenChanged("Belritra");
    }
}
