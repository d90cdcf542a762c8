/*
 * Handles the buttons of dialogs on the menu activity. Mode 0 tracks the confirmation and starts
 * the logout transaction behind a progress dialog, mode 1 tracks the cancellation, and any other
 * mode finishes the activity and navigates home. Each path sets the activity's keepOpen flag: true
 * for mode 0 and the default, false for mode 1. Mode 0 also stores its progress dialog on the
 * activity.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.transaction.request.LogOutRequest;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.component.transaction.WorkFlowEngine;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.utils.AppUtils;
import app.transactions.TransactionManager;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MenuTelreZaActivity activity;

    public LogoutDialogListener(MenuTelreZaActivity menuTelreZaActivity, int mode) {
        this.mode = mode;
        this.activity = menuTelreZaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        MenuTelreZaActivity menuTelreZaActivity = this.activity;
        switch (mode) {
            case 0:
                String string = menuTelreZaActivity.getString(R.string.omnitureDeleteConfirmation);
                menuTelreZaActivity.getApplication();
                String deleteFlow = AppHelper.defaultText;
                TrackingUtils.trackEvent(string, null, null, null);
                int flowNone = MenuTelreZaActivity.FLOW_NONE;
                // The dialog is indeterminate and not cancelable, so it stays up until it is
                // dismissed through the activity's progressDialog field.
                menuTelreZaActivity.progressDialog = ProgressDialog.show(menuTelreZaActivity, "", menuTelreZaActivity.getString(com.calberel.android.application.offers.R.string.deleting_card), true, false);
                menuTelreZaActivity.progressDialog.show();
                menuTelreZaActivity.keepOpen = true;
                WorkFlowEngine.WorkFlow workFlowEngine$WorkFlow = new WorkFlowEngine.WorkFlow();
                workFlowEngine$WorkFlow.addFlow(1);
                // The request carries the current login session id and the device id. It is run
                // under the LOGOUT transaction id with a workflow holding flow 1.
                String loginSessionId = TelreZaUtils.getLoginSessionId();
                String deviceId = AppUtils.getBootsDeviceId();
                LogOutRequest logOutRequest = new LogOutRequest(loginSessionId, deviceId);
                OffersServiceManager.OFFER_TRANSACTION_ID offersServiceManager$OFFER_TRANSACTION_ID = OffersServiceManager.OFFER_TRANSACTION_ID.LOGOUT_TRANSACTION;
                TransactionManager.INSTANCE.executeTransaction(offersServiceManager$OFFER_TRANSACTION_ID, workFlowEngine$WorkFlow, logOutRequest, true);
                menuTelreZaActivity.keepOpen = true;
                return;
            case 1:
                String cancelString = menuTelreZaActivity.getString(R.string.omnitureCancelConfirmation);
                menuTelreZaActivity.getApplication();
                String cancelFlow = AppHelper.defaultText;
                TrackingUtils.trackEvent(cancelString, null, null, null);
                menuTelreZaActivity.keepOpen = false;
                return;
            default:
                menuTelreZaActivity.keepOpen = true;
                // finish() only marks the activity for closing, so it can still serve as the
                // context for the preference write and the navigation below.
                menuTelreZaActivity.finish();
                menuTelreZaActivity.getClass();
                // Records that home was tapped before navigating to the route_go destination.
                PreferenceStore.putBoolean(menuTelreZaActivity, "IS_HOME_ICON_TAPPED", true);
                Intent intent = new Intent();
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above the target in
                // the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchIntentManager.navigateWithConfig(menuTelreZaActivity, menuTelreZaActivity.getString(com.nornenix.flagship.android.login.R.string.route_go), intent);
                // The stored date of birth is overwritten with an empty string once navigation has
                // been started.
                PreferenceStore.putString(CookieHelper.application, "ADVANTAGE_CARD_DOB", "");
                return;
        }
    }
}
