package androidx.work.impl;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.calberel.android.cui.model.CustomDialog;
import com.nornenix.flagship.android.app.ui.home.activity.TimeoutTimer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.consent.ConsentHelper;
import app.ui.listeners.DialogDismissListener;

/**
 * The consent retry of a shop screen (kind 1, posted by ConsentDialogClickListener once the
 * loading dialog shows): starts the custom timeout (TimeoutTimer mode 1, which gives up with
 * errorText) and the consent SDK, then takes the SDK's answer. Whichever of the timer and the SDK
 * comes first settles it; oneTrustInitialized keeps the other one from acting again.
 */
public final class e_2 implements Runnable, OTCallback {
    public final ShopBaseActivity owner;
    public final String errorText;
    public final String cdnLocation;
    public final String domainId;
    public final String language;
    public final int kind;
    public CountDownTimer timer;

    public e_2(ShopBaseActivity owner, String errorText, String cdnLocation, String domainId, String language, int kind) {
        this.owner = owner;
        this.errorText = errorText;
        this.cdnLocation = cdnLocation;
        this.domainId = domainId;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The setting is in seconds, as for the other consent timers: "30" gives 30000 ms.
        long timeout = Integer.parseInt(ShopUtils.lookupString("AppConsent", "timeoutDurationInSeconds")) * 1000L;
        timer = new TimeoutTimer(owner, timeout, errorText, 1).start();
        owner.privacySdk.startSDK(cdnLocation, domainId, language, null, false, this);
    }

    /** Stops the timer and the loading dialog; false when the timer or an earlier answer settled it. */
    private boolean settle() {
        if (timer != null) {
            timer.cancel();
        }
        owner.sessionManager.dismissDialog();
        if (owner.oneTrustInitialized) {
            return false;
        }
        owner.oneTrustInitialized = true;
        owner.oneTrustDataDownloaded = true;
        return true;
    }

    @Override
    public void onSuccess(OTResponse response) {
        ConsentHelper.consentGiven = true;
        if (!settle()) {
            return;
        }
        String uxJson = ConsentHelper.loadConfigJson();
        if (!TextUtils.isEmpty(uxJson)) {
            try {
                owner.privacySdk.setOTUXParams(OTUXParams.OTUXParamsBuilder.newInstance().setUXParams(new JSONObject(uxJson)).build());
            } catch (JSONException e) {
                AppHelper.reportInitializationError("OneTrustSDKUIInitialise", "initOTSDKUI", "ONE_TRUST_INITIALISE_FAILURE: ", e.getMessage());
            }
        }
        owner.privacySdk.showPreferenceCenterUI(owner, ConsentHelper.buildOTConfiguration(owner.getApplicationContext()));
    }

    @Override
    public void onFailure(OTResponse response) {
        ConsentHelper.consentGiven = false;
        if (!settle()) {
            return;
        }
        CustomDialog.showAlert(owner, "", errorText, owner.getString(R.string.button_ok), new DialogDismissListener(21), null, null);
        AppHelper.reportInitializationError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_FAILURE: ", response.getResponseMessage());
    }
}
