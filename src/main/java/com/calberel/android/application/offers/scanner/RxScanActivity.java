/*
 * Runs a barcode scan as a thin activity around this app's scanner action. onCreate fills the
 * public fields from a deep link or from the launch extras, checks permissions and calls
 * launchScanner. launchScanner hides the layout container and starts the scanner with those fields
 * as extras under request code 0. onActivityResult then routes on the accessibility flag, the
 * request code and the result code. Accessibility results go back into the scanner action,
 * CODE_128 results take the in-app flows, QR results from the shop open a web page, and other
 * outcomes relaunch the scanner, finish, or show an invalid barcode dialog. The fields are shared
 * state, so onCreate must fill them before any launch, and several branches overwrite sourceFrom,
 * isFromManualEntry or origin before the next launch reads them.
 */
package com.calberel.android.application.offers.scanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.cookiebanner.callbacks.DialogActionClickListener;
import app.links.UrlLauncher;
import app.util2.AppUtils;
import app.common2.AppHelper;

import app.shared.common.ui.AlertNegativeClickListener;
import com.google.zxing.BarcodeFormat;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import com.calberel.android.cui.model.CustomDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Every field is public and starts at the Java default unless set below, so a launch with no
 * extras and no data sends false, 0 or null for most of the scanner extras.
 */
public class RxScanActivity extends AppCompatActivity {

    /**
     * Request code for every scanner launch in this class. The accessibility branch also compares
     * resultCode against it, and 0 is the value of RESULT_CANCELED.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Screen the activity was launched from, passed on to the scanner as "From".
     */
    public int sourceFrom;
    /**
     * onCreate fills this before setTitle, and launchScanner sends it as "Screen".
     */
    public String screenName = "";
    /**
     * Read with getString, so it is null when the "Origin" extra is absent; the request code 7
     * branch clears it before relaunching.
     */
    public String origin;
    public boolean isFromHome;
    public boolean isFromShop;
    /**
     * A string rather than a flag: null when the extras lack the key, and matched
     * case-insensitively against "InstoreMode" in onActivityResult.
     */
    public String isFromInstoreMode = "";
    /**
     * Overwritten from each successful scan result, so the next launch passes on the scanner's own
     * value.
     */
    public boolean isFromManualEntry;
    /**
     * When set, onActivityResult takes its first two branches and forwards scan results back into
     * the scanner action.
     */
    public boolean isForAccessibility;
    public boolean isFromPharmacyRxScan;
    public boolean isFromQuasaTraRxScan;
    public boolean isFromAddTelreZa;
    public boolean isFromISMCard;
    /**
     * -1 when the launch extras lack "telreZaFlow", and 0 when there are no extras.
     */
    public int telreZaFlow;
    /**
     * Set only when the launch data has the "wlgrn" scheme and a non-null path. It makes onCreate
     * request any missing permissions instead of waiting.
     */
    public boolean isFromDeepLink;

    /**
     * Can run several times in one instance: from onCreate, after a permission grant, on result
     * code 19 and on request code 7. Each call rebuilds the intent from the current field values.
     */
    public final void launchScanner() {
        // Hiding the container is the state that the accessibility check in onActivityResult
        // reads, so it must come before the scanner starts.
        findViewById(R.id.container).setVisibility(View.GONE);

        // An implicit intent whose action comes from a string resource. The setPackage call below
        // limits resolution to this app's own activities.
        Intent intentWalletScannerActivity = new Intent(getString(R.string.scan_action));
        intentWalletScannerActivity.putExtra("From", sourceFrom);
        intentWalletScannerActivity.putExtra("Screen", screenName);
        intentWalletScannerActivity.putExtra("Origin", origin);
        intentWalletScannerActivity.putExtra("isFromHome", isFromHome);
        intentWalletScannerActivity.putExtra("isFromShop", isFromShop);
        intentWalletScannerActivity.putExtra("isFromInstoreMode", isFromInstoreMode);
        intentWalletScannerActivity.putExtra("isFromManualEntry", isFromManualEntry);
        intentWalletScannerActivity.putExtra("isForAccessibility", isForAccessibility);
        intentWalletScannerActivity.putExtra("isFromPharmacyRxScan", isFromPharmacyRxScan);
        intentWalletScannerActivity.putExtra("IS_FROM_PILL_REMINDER_RX_SCAN", isFromQuasaTraRxScan);
        intentWalletScannerActivity.putExtra("isFromAddTelreZa", isFromAddTelreZa);
        intentWalletScannerActivity.putExtra("isFromISMCard", isFromISMCard);
        // Writing the same key a second time stores the same value, so the extras end up with a
        // single entry for it.
        intentWalletScannerActivity.putExtra("isFromAddTelreZa", isFromAddTelreZa);
        intentWalletScannerActivity.putExtra("telreZaFlow", telreZaFlow);
        intentWalletScannerActivity.setPackage(getPackageName());
        // The result comes back to onActivityResult with request code 0.
        startActivityForResult(intentWalletScannerActivity, RxScanActivity.DEFAULT_CODE);
    }

    /**
     * Branch order matters: the accessibility checks come before any request code check, so in
     * accessibility mode request codes 7 and 343 are never handled here. With the container
     * visible, meaning no scanner has been launched, the result goes to the superclass.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        if (isForAccessibility && findViewById(R.id.container).getVisibility() == View.VISIBLE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (isForAccessibility) {
            // The scanner's result is sent back into the scanner action rather than handled here.
            // CLEAR_TOP brings an existing instance of it forward if one is on the stack.
            if (data != null) {
                final String scannerAction = getString(R.string.scan_action);
                Intent resultRxScanIntent = new Intent(scannerAction);
                resultRxScanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultRxScanIntent.putExtra("From", sourceFrom);
                resultRxScanIntent.putExtra("Screen", screenName);
                resultRxScanIntent.putExtra("Origin", origin);
                resultRxScanIntent.putExtra("isFromManualEntry", isFromManualEntry);
                resultRxScanIntent.putExtra("isForAccessibility", true);
                // These two puts must come before data.getExtras() below, because getExtras
                // returns a Bundle copy of the extras at that moment. Moving them after would
                // leave requestCode and resultCode out of "scanResult".
                data.putExtra("requestCode", requestCode);
                data.putExtra("resultCode", resultCode);
                resultRxScanIntent.putExtra("isFromPharmacyRxScan", isFromPharmacyRxScan);
                resultRxScanIntent.putExtra("scanResult", data.getExtras());
                resultRxScanIntent.putExtra("isFromISMCard", isFromISMCard);
                resultRxScanIntent.putExtra("isFromAddTelreZa", isFromAddTelreZa);
                resultRxScanIntent.putExtra("telreZaFlow", telreZaFlow);
                startActivityForResult(resultRxScanIntent, RxScanActivity.DEFAULT_CODE);
            } else if (resultCode == RxScanActivity.DEFAULT_CODE && requestCode == RxScanActivity.DEFAULT_CODE) {
                finish();
            }
        } else if (requestCode == RxScanActivity.DEFAULT_CODE) {

            // This branch reads SCAN_RESULT and SCAN_RESULT_FORMAT straight from data, so it
            // depends on the scanner always returning an intent with both strings on RESULT_OK.
            if (resultCode == RESULT_OK) {
                String scanResultContents = data.getStringExtra("SCAN_RESULT");
                String tag = AppHelper.TAG;
                String scanResultFormat = data.getStringExtra("SCAN_RESULT_FORMAT");
                String barcodeState = data.getStringExtra("Finish");
                isFromManualEntry = data.getBooleanExtra("isFromManualEntry", false);
                int scanContentLength = scanResultContents.length();
                // Matches one-dimensional CODE_128 codes of at most 24 characters when not
                // launched from the shop. For example, a 6-character CODE_128 code from the home
                // screen enters here, while a 30-character one falls through to the invalid
                // barcode dialog at the end.
                if (scanResultFormat.equals(BarcodeFormat.CODE_128.toString()) && scanContentLength <= 24 && !isFromShop) {
                    // Overwrites the launch value, so any later launchScanner in this instance
                    // sends 4 as "From".
                    sourceFrom = 4;
                    // The null check is needed because onCreate reads isFromInstoreMode with
                    // getString, which leaves it null when the key is absent.
                    if (isFromPharmacyRxScan || isFromHome || (isFromInstoreMode != null && isFromInstoreMode.equalsIgnoreCase("InstoreMode"))) {
                        // A six-character code on these paths always returns at the end of this
                        // block, whether or not the alert was shown. It therefore never reaches
                        // the isFromQuasaTraRxScan branch.
                        if (scanContentLength == 6) {
                            if (!AppHelper.isNetworkConnected(this)) {
                                // Shows the no-connection alert
                                Alert.AlertType type = Alert.AlertType.INTERNET_CONNECTION_ERROR;
                                Alert alertDialogs = new Alert();
                                // type is fixed just above, so only the INTERNET_CONNECTION_ERROR
                                // case is taken here. The other cases show the full mapping from
                                // alert type to title, message and button text.
                                switch (type) {
                                    case LOADING_PROGRESS:
                                        ProgressDialog.show(this, "",
                                                getString(com.calberel.mobile.android.cui.R.string.alert_loading_msg),
                                                false, false);
                                        break;
                                    case WAIT_PROGRESS:
                                        ProgressDialog.show(this, "",
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_message_pleasewait),
                                                false, false);
                                        break;
                                    case CONNECTING_PROGRESS:
                                        ProgressDialog.show(this, "",
                                                getString(com.calberel.mobile.android.cui.R.string.alert_connect_strg),
                                                false, false);
                                        break;
                                    case GPS_CONFIRMATION: {
                                        // This case only builds the dialog and stores it on
                                        // alertDialogs. The dialog is shown by the check after the
                                        // switch.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("Test");
                                        builder.setMessage("TestMsg").setCancelable(false)
                                                .setPositiveButton("Btn1", new DialogActionClickListener(alertDialogs, this, type))
                                                .setNegativeButton("Btn1", new AlertNegativeClickListener(alertDialogs, this, type));
                                        alertDialogs.alertDialog = builder.create();
                                        break;
                                    }
                                    case PRESCRIPTION_INVALID:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidPrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidPrescriptionNumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case PRESCRIPTION_ACKNOWLEDGE:
                                        alertDialogs.showAlert(this, "Test", "TestMsg", "Button1", type);
                                        break;
                                    case INTERNET_CONNECTION_ERROR:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InternetConnection_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InternetConnection),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case GPS_CONNECTION_ERROR:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_GPSConnection_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_GPSConnection),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case INTERCOM_PLUS_FAILURE:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.service_unavailable),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IntercomPlusFailure),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case PRESCRIPTION_NUMBER_IS_NULL:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IncompleteRxNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IncompleteRxNumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case STORE_CODE_NOT_VALID:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidPrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_RxCanNotbeRefilled),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case MAIL_SERVICE_STORE:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IneligiblePrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IneligiblePrescriptionNumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case MEDICARE_PART_B_STORE:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_OrderByPhone_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_OrderByPhone),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case RX_NOT_REFILLABLE:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidPrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IneligiblePrescriptionNumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case INTERCOM_PLUS_FAILURE_NEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.service_unavailable),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IntercomPlusFailure),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case PRESCRIPTION_NUMBER_IS_NULL_NEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IncompleteRxNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IncompleteRxNumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case STORE_CODE_NOT_VALID_NEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_StoreCodeNotValid_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_EmptyPrescriptionnumber),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case MAIL_SERVICE_STORE_NEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IneligiblePrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_MailServiceStoreNew),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case MEDICARE_PART_B_STORE_NEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_OrderByPhone_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_MailServiceStoreNew),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case RX_NOT_REFILLABLENEW:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_IneligiblePrescriptionNumber_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_MailServiceStoreNew),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case INVALID_REFILL_STORE:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidRefillStore_title),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InvalidRefillStore),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    case NO_RESPONSE_FROM_WEB_SERVICES:
                                        alertDialogs.showAlert(this,
                                                getString(com.calberel.mobile.android.cui.R.string.request_timed_out),
                                                getString(com.calberel.mobile.android.cui.R.string.no_web_response),
                                                getString(com.calberel.mobile.android.cui.R.string.common_ui_button_OK),
                                                type);
                                        break;
                                    default:
                                        break;
                                }
                                // The progress cases show their own dialog and leave
                                // alertDialogs.alertDialog unset. The null check covers them and the
                                // default case.
                                Dialog dialog = alertDialogs.alertDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                            return;
                        }
                    }
                    // In both branches this activity finishes. With isFromAddTelreZa set,
                    // the contents go back to the caller as a RESULT_OK result. Otherwise they are
                    // sent to the add card form.
                    if (isFromQuasaTraRxScan) {
                        if (isFromAddTelreZa) {
                            Intent intent = new Intent();
                            intent.putExtra("isFromAddTelreZa", isFromAddTelreZa);
                            intent.putExtra("scanResultContents", scanResultContents);
                            setResult(RESULT_OK, intent);
                        } else {
                            // The flow is written into this activity's own intent because
                            // getTelreZaFlow reads it from an intent. The resolved value is
                            // then sent to the form.
                            getIntent().putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", telreZaFlow);
                            // TelreZaUtils.getTelreZaFlow derives the flow type from the intent,
                            // which now holds the value just written. That derived value, not the
                            // raw field, goes to the form.
                            int actualFlowType = TelreZaUtils.getTelreZaFlow(getIntent());
                            Intent intent = new Intent();
                            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", actualFlowType);
                            // Copies this activity's deep link extras onto the new intent before
                            // the form-specific extras are added.
                            AppUtils.copyDeepLinkExtras(this, intent);
                            String className = getString(R.string.add_advantage_card_form_class);
                            // The target is named by a class name from a string resource, so the
                            // form can be changed without editing this code.
                            intent.setComponent(new ComponentName(this, className));
                            intent.putExtra("scanResultContents", scanResultContents);
                            intent.putExtra("isFromAddTelreZa", isFromAddTelreZa);
                            // RESULT_OK is passed as the request code. This activity finishes
                            // right after this call.
                            startActivityForResult(intent, RESULT_OK);
                        }
                        finish();
                    }
                } else if (scanResultFormat.equals(BarcodeFormat.QR_CODE.toString()) && isFromShop && URLUtil.isValidUrl(scanResultContents)) {
                    // getUrlHost returns null for a malformed URL, and isHostInDomain returns
                    // false for a null host. Such a URL therefore takes the custom tab path below.
                    if (isHostInDomain(getUrlHost(scanResultContents), getString(R.string.qr_boots_domain))) {
                        if (!TextUtils.isEmpty(scanResultContents)) {
                            try {
                                // Can still throw MalformedURLException for strings that URLUtil
                                // accepted. In that case the catch below runs and the activity
                                // stays open.
                                URL url = new URL(scanResultContents);
                                Intent in = new Intent();
                                in.putExtra("WEB_URL", url.toString());
                                in.putExtra("COOKIE_SET", true);
                                // The cookie domain is the scanned URL's own host, which the check
                                // above has already matched to the configured domain.
                                in.putExtra("COOKIE_DOMAIN", url.getHost());
                                // The whole scanned URL is also passed as the search term.
                                in.putExtra("SearchTerm", scanResultContents);
                                LaunchIntentManager.navigateWithConfig(RxScanActivity.this, getString(R.string.route_shop_web_activity), in);
                                finish();
                            } catch (Exception e) {
                                e.getMessage();
                                String errorTag = AppHelper.TAG;
                            }
                        }
                    } else {
                        // The activity is finished first. The custom tab is still opened with this
                        // activity as its context, using fixed signup texts and an icon.
                        finish();
                        Uri webpage = Uri.parse(scanResultContents);
                        String title = getString(R.string.chrome_tab_signup_title);
                        String desc = getString(R.string.chrome_tab_signup_desc);
                        String btnText = getString(R.string.chrome_tab_signup_btn_text);
                        UrlLauncher.openCustomTab(webpage, null, this, new ChromeTabModel(R.drawable.icon_signup_intermediate, title, desc,
                                btnText, "SHOP_URL", 16, false));
                    }
                } else if (!TextUtils.isEmpty(barcodeState) && isFromShop) {
                    finish();
                } else {
                    // Reached by any non-matching format, a CODE_128 code longer than 24
                    // characters, or any CODE_128 code from the shop. The OK listener is given
                    // this activity and the value 16.
                    CustomDialog.showAlert(this, getString(R.string.invalid_barcode_title), getString(R.string.invalid_barcode_type_message),
                            null, null, getString(R.string.OK), new DialogActionClickListener(this, 16));
                }

            } else if (resultCode == 19) {
                launchScanner();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            } else if (resultCode == 7) {
                finish();
            }
        } else if (requestCode == 7) {
            // Rereads only "From" from the original launch extras. A deep link launch has no
            // extras, so it keeps the sourceFrom already in the field.
            final Intent intent = getIntent();
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                sourceFrom = extras.getInt("From");

            }

            // Origin is cleared, so the relaunched scanner receives a null "Origin".
            origin = null;
            launchScanner();
        }

        else if(requestCode==343  ){
        	
        	// Result code 99 closes this activity. Any other result for request 343 hands over to
        	// the scanner activity named below.
        	if(resultCode==99){
         
        		finish();
        		
        	}else{
        		
            
        		Intent rightTopActivityIntent;
        		 final String className = "com.calberel.android.application.scanner.ui.activity.impl.RxScanActivity";
        		// Overwrites the field before it is copied, so the target always gets 2 as "From".
        		sourceFrom = 2;
        		rightTopActivityIntent = new Intent();
        		rightTopActivityIntent.putExtra("From", sourceFrom);
        		rightTopActivityIntent.putExtra("Calberel.Shop.ShopLanding", false);
        		rightTopActivityIntent.putExtra("isFromHome", isFromHome);
        		rightTopActivityIntent.putExtra("isFromManualEntry", isFromManualEntry);
        		rightTopActivityIntent.putExtra("isFromInstoreMode", isFromInstoreMode);
        		rightTopActivityIntent.putExtra("Origin", origin);
        		rightTopActivityIntent.putExtra("isFromPharmacyRxScan", isFromPharmacyRxScan);
        		rightTopActivityIntent.putExtra("isForAccessibility", isForAccessibility);
        		rightTopActivityIntent.putExtra("isFromShop", isFromShop);
        		rightTopActivityIntent.putExtra("IS_FROM_PILL_REMINDER_RX_SCAN", isFromQuasaTraRxScan);
        		rightTopActivityIntent.putExtra("isFromAddTelreZa", isFromAddTelreZa);
        		// The copy constructor copies the action, extras and other fields, and
        		// setComponent then makes it an explicit intent for the named class.
        		Intent intent = new Intent(rightTopActivityIntent);
                    intent.setComponent(new ComponentName(RxScanActivity.this, className));
                    startActivityForResult(intent, RxScanActivity.DEFAULT_CODE); 
                    // This activity finishes as soon as the target is started.
                    finish();
        	}
        	
        	
        }
        
        else if (resultCode == 7) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the launch state into the fields in a fixed order: deep link data, then component
     * name, then extras, then title. Later steps can overwrite the values of earlier ones.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup when DeviceUtils reports the activity as finishing, leaving every field at
        // its default.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.rxscan);

        final Intent intent = getIntent();
        Bundle extras = null;
        // Launch data and extras are mutually exclusive here: when data is present, extras stays
        // null and none of the flags below are read.
        final Uri data = intent.getData();
        if (data != null) {

            final String scheme = data.getScheme();
            final String uriPath = data.getPath();
            // The scheme match ignores case, but the path must be exactly "/scanner/" or
            // "/refillbyscan/", trailing slash included, ignoring case. Any other path still sets
            // isFromDeepLink but leaves sourceFrom at 0.
            if (scheme != null && scheme.equalsIgnoreCase("wlgrn") && uriPath != null) {
                isFromDeepLink = true;
                if (uriPath.equalsIgnoreCase("/scanner/")) {
                    sourceFrom = 1;
                } else if (uriPath.equalsIgnoreCase("/refillbyscan/")) {
                    sourceFrom = 2;
                }
            }
        } else {
            extras = intent.getExtras();
        }
        // When this activity runs under that component class name, it acts as the standalone
        // scanner. The extras block below can still override sourceFrom and screenName.
        if ("com.veltatia.mobile.walgreen.scanner".equalsIgnoreCase(intent.getComponent().getClassName())) {
            sourceFrom = 1;
            screenName = getString(R.string.scanner);
        }
        if (extras != null) {
            // getInt and getBoolean return 0 and false for missing keys, so an intent with
            // unrelated extras clears sourceFrom to 0.
            sourceFrom = extras.getInt("From");
            screenName = getString(R.string.refill_by_scan);
            isFromHome = extras.getBoolean("isFromHome");
            isFromManualEntry = extras.getBoolean("isFromManualEntry");
            isFromInstoreMode = extras.getString("isFromInstoreMode");
            origin = extras.getString("Origin");
            isFromPharmacyRxScan = extras.getBoolean("isFromPharmacyRxScan");
            isForAccessibility = extras.getBoolean("isForAccessibility");
            isFromShop = extras.getBoolean("isFromShop");
            extras.getBoolean("SHOP_SEARCH_SELECTED");
            isFromQuasaTraRxScan = extras.getBoolean("IS_FROM_PILL_REMINDER_RX_SCAN");
            isFromAddTelreZa = extras.getBoolean("isFromAddTelreZa");
            isFromISMCard = extras.getBoolean("isFromISMCard");
            // Defaults to -1 rather than 0, which separates "extras without the key" from "no
            // extras at all".
            telreZaFlow = extras.getInt("telreZaFlow",-1);
        }
        // The isFromQuasaTraRxScan title always wins. Otherwise, an empty screenName, as after a
        // plain launch with neither data nor extras, falls back to the refill title.
        if (isFromQuasaTraRxScan) {
            screenName = getString(R.string.permission_screen_pill_reminder_title);
        } else if (TextUtils.isEmpty(screenName)) {
            screenName = getString(R.string.refill_by_scan);
        }
        setTitle(screenName);
        // On recreation the saved bundle is non-null, so the scanner is not launched again by a
        // new instance.
        if (savedInstanceState == null) {
            if ("com.veltatia.mobile.walgreen.scanner".equalsIgnoreCase(intent.getComponent().getClassName()) || isFromDeepLink) {// when started as the scanner, ask for missing permissions first
                // Permission group 2 is used both for the check and as the request code that
                // onRequestPermissionsResult tests.
                String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, this);
                if (missingPermissions.length == 0) {
                    launchScanner();
                } else {
                    // The scanner starts later in onRequestPermissionsResult, once the request is
                    // answered.
                    ActivityCompat.requestPermissions(this, missingPermissions, 2);
                }
            } else {

                // On this path, missing permissions are neither requested nor reported: the
                // activity stays on its own layout with the container visible.
                String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, this);
                if (missingPermissions.length == 0) {
                    launchScanner();
                }

            }
        }
        new ProgressDialog(this);
    }

    /**
     * Only request code 2 can lead to a launch, and the decision rests on
     * PermissionNotificationUtils.hasAllPermissions applied to the permissions array.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && PermissionNotificationUtils.hasAllPermissions(permissions)) {
            launchScanner();
        }
    }

    /**
     * Returns the host part of the URL, or null when java.net.URL rejects the string, so callers
     * must accept null.
     */
    private static String getUrlHost(String urlString) {
        try {
            return new URL(urlString).getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    private static boolean isHostInDomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        // The domain resource may hold either a full URL or a bare host. Only a value containing
        // "://" is parsed for its host.
        String domainHost = domain.contains("://") ? Uri.parse(domain).getHost() : domain;
        if (TextUtils.isEmpty(domainHost)) {
            return false;
        }
        domainHost = domainHost.toLowerCase(Locale.ROOT);
        // Leading dots are stripped, so a domain of ".example.com" is treated like "example.com"
        // and does not end up needing two dots in the suffix test.
        while (domainHost.startsWith(".")) {
            domainHost = domainHost.substring(1);
        }
        // Trailing slashes are stripped for bare values such as "example.com/", which skip the Uri
        // parse above.
        while (domainHost.endsWith("/")) {
            domainHost = domainHost.substring(0, domainHost.length() - 1);
        }
        // A domain made only of dots or slashes becomes empty here and matches nothing.
        if (domainHost.isEmpty()) {
            return false;
        }
        String hostLower = host.toLowerCase(Locale.ROOT);
        return hostLower.equals(domainHost) || hostLower.endsWith("." + domainHost);
    }

    /**
     * The bundle saved here comes back non-null in onCreate on recreation, and that is the check
     * that skips the second scanner launch there.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String string = "State Saved";
        outState.putCharSequence("onSaveInstanceState", string);
    }

}
