/*
 * Handles a dialog button click by running the action chosen by an int mode, casting the stored
 * target to the type that mode expects. Modes close screens, reload a web page, open Google Pay or
 * its fallback URL, open the exact-alarm settings, relaunch scanners or request a password reset.
 * Any mode outside 0 to 18 clears the target as an ArrayList. The second constructor fixes mode 13
 * and keeps only the Alert. A target whose type does not match its mode makes onClick throw
 * ClassCastException.
 */
package app.cookiebanner.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.onboarding.activity.PhotoOnBoardingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity;
import com.urbanairship.UAirship;
import com.urbanairship.actions.RateAppActivity;
import com.calberel.android.application.offers.activity.OfferDetailActivity;
import com.calberel.android.application.offers.fragment.SaveToAndroidPayFragment;
import com.calberel.android.application.offers.scanner.RxScanActivity;
import com.calberel.android.application.offers.scanner.CalberelScanActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.storelocator.ui.activity.impl.StreetViewChangeListener;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.Alert.AlertType;
import com.calberel.android.framework.component.zxing.BaseScannerActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.home2.InStoreCardFragment;
import app.home2.OldHomeFragment;
import app.healthcare.HealthcareBannerFragment;
import app.healthcare.OtherLinksFragment;
import app.login2.ForgotPasswordFragment;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Each case casts this without a check, so its real type must match the mode.
     */
    public final Object target;

    public DialogActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode 13, whose branch touches only the Alert.
     */
    public DialogActionClickListener(Alert alertDialogs, RxScanActivity rxScanActivity, AlertType alertType) {
        this.mode = 13;
        this.target = alertDialogs;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            // Mode 0 forwards the click to the photo footer button, so the dialog runs the same
            // code as that button.
            case 0:
                ((PhotoOnBoardingActivity) this.target).findViewById(R.id.photo_footer_button).performClick();
                return;
            case 1:
                dialogInterface.dismiss();
                int CommonNativeWebActivityDEFAULT_INT = CommonNativeWebActivity.INITIAL_FLAG;
                CommonNativeWebActivity commonNativeWebActivity = (CommonNativeWebActivity) this.target;
                // Mode 1 reloads the current URL with the activity's headers, cookie host and shop cookies.
                commonNativeWebActivity.webFragment.loadUrl(commonNativeWebActivity.currentUrl, commonNativeWebActivity.requestHeaders, commonNativeWebActivity.cookieHost, commonNativeWebActivity.getSessionToken());
                return;
            case 2:
                dialogInterface.dismiss();
                ((OrderPrescriptionActivity) this.target).finish();
                return;
            case 3:
                // Mode 3 calls cancel rather than dismiss, so any cancel listener on the dialog
                // also runs.
                dialogInterface.cancel();
                ((RateAppActivity) this.target).finish();
                return;
            case 4:
                SaveToAndroidPayFragment saveToAndroidPayFragment = (SaveToAndroidPayFragment) this.target;
                dialogInterface.dismiss();
                try {
                    saveToAndroidPayFragment.getClass();
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which leaves isFinished false.
                    PackageManager p = UAirship.d();
                    boolean isFinished = false;
                    try {
                        p.getPackageInfo("com.google.android.apps.walletnfcrel", PackageManager.GET_ACTIVITIES);
                        isFinished = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        String className = SaveToAndroidPayFragment.class.getSimpleName();
                        String str = AppHelper.defaultText;
                        StoreUtils.logErrorMessage(e, className);
                    }
                    // Installed: the app is launched. Not installed: the configured Google Pay URL
                    // is opened instead.
                    if (isFinished) {
                        saveToAndroidPayFragment.startActivity(UAirship.d().getLaunchIntentForPackage("com.google.android.apps.walletnfcrel"));
                        return;
                    } else {
                        saveToAndroidPayFragment.openGooglePayUrl(ShopUtils.lookupString("GooglePay", "Google_Pay_APP_URL"));
                        return;
                    }
                } catch (Exception e2) {
                    String className2 = SaveToAndroidPayFragment.class.getSimpleName();
                    String str2 = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e2, className2);
                    saveToAndroidPayFragment.openGooglePayUrl(ShopUtils.lookupString("GooglePay", "Google_Pay_APP_URL"));
                    return;
                }
            case 5:
                // Mode 5 needs a Context as its target.
                Context context = (Context) this.target;
                TelreZaUtils.showInternetErrorDialog(context);
                return;
            case 6:
                ((StreetViewChangeListener) this.target).activity.finish();
                return;
            case 7:
                ((StoreDetailFragment) this.target).getActivity().finish();
                // break and return act the same here, since nothing follows the switch.
                break;
            case 8:
                // The current value of the static flag is passed along.
                boolean z = AppUtils.gamificationFlag;
                AppUtils.openGamificationCard((GamificationLandingActivity) this.target, z);
                break;
            case 9:
                ((InStoreCardFragment) this.target).showConnectionAlert();
                break;
            case 10:
                ((OldHomeFragment) this.target).offlineAlertShown = false;
                dialogInterface.dismiss();
                break;
            case 11:
                // Opens the system exact-alarm permission screen for the package named by
                // UAirship.e(); modes 11 and 12 differ only in which fragment starts it.
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + UAirship.e()));
                ((HealthcareBannerFragment) this.target).startActivity(intent);
                return;
            case 12:
                Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + UAirship.e()));
                ((OtherLinksFragment) this.target).startActivity(intent2);
                return;
            case 13:
                ((Alert) this.target).getClass();
                return;
            case 14:
                int orderReturnDefaultIndex = OrderReturnActivity.DEFAULT_INDEX;
                ((OrderReturnActivity) this.target).checkConnectionAndLoad();
                return;
            case 15:
                dialogInterface.dismiss();
                ((OfferDetailActivity) this.target).finish();
                return;
            case 16:
                dialogInterface.dismiss();
                int rxScanDefaultCode = RxScanActivity.DEFAULT_CODE;
                ((RxScanActivity) this.target).launchScanner();
                return;
            case 17:
                dialogInterface.dismiss();
                // The status ends at 201 on every path; the check only skips a write when it is
                // already 201.
                if (BaseScannerActivity.getScannerConfig().status != 201) {
                    BaseScannerActivity.getScannerConfig().status = 201;
                }
                CalberelScanActivity calberelScanActivity = (CalberelScanActivity) this.target;
                // Only the accessibility case relaunches a scanner; otherwise the click just
                // dismisses.
                if (calberelScanActivity.isForAccessibility) {
                    Intent intent3 = new Intent();
                    intent3.putExtra("From", 2);
                    intent3.putExtra("Screen", calberelScanActivity.getString(com.calberel.android.application.offers.R.string.refill_by_scan));
                    intent3.putExtra("isForAccessibility", true);
                    // An existing instance is brought forward and the activities above it are
                    // closed.
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent4 = new Intent(intent3);
                    // The target class is named by a string in a ComponentName; intent4 copies the
                    // extras and flags of intent3.
                    intent4.setComponent(new ComponentName(calberelScanActivity, "com.calberel.android.application.scanner.ui.activity.impl.RxScanActivity"));
                    calberelScanActivity.startActivity(intent4);
                    return;
                }
                return;
            case 18:
                // Mode 18 hands the fragment to a static helper.
                ForgotPasswordFragment.requestPasswordReset((ForgotPasswordFragment) this.target);
                return;
            default:
                ((ArrayList) this.target).clear();
                return;
        }
    }
}
