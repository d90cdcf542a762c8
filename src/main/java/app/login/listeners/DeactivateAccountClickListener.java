/*
 * Handles the two buttons of the account deactivation screen, chosen by kind: one carries on to
 * login with a started timer and deactivation flags, the other records a keep-account analytics
 * event and closes the screen.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccount;
import com.nornenix.flagship.android.login.R;

import java.util.HashMap;

import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import analytics.AnalyticsTracker;

public final class DeactivateAccountClickListener implements View.OnClickListener {
    // 0: continue with deactivation, otherwise: keep the account
    public final int kind;
    public final DeactivateAccount account;

    public DeactivateAccountClickListener(DeactivateAccount account, int kind) {
        this.kind = kind;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int defaultValue = DeactivateAccount.DEFAULT_VALUE;
                // The timer is started here and handed to the launched login screen as the
                // BTT_TIMER extra.
                Timer timer = AppUtils.startTimer("Ntv DeactivateAccount Continuewithdeactivation");
                Intent intent = new Intent();
                intent.putExtra("BTT_TIMER", timer);
                // These two extras ask for a full-size login window and mark the launch as coming
                // from the deactivate screen.
                intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
                intent.putExtra(LoginUtils.loginIsFromDeactivateScreenKey, true);
                LaunchIntentManager.launchLoginOnce(account,intent);
                return;
            default:   int i = DeactivateAccount.DEFAULT_VALUE;
                HashMap hashMap = new HashMap();
                // The event label is the visible text of the keep-my-account button, read from
                // resources.
                hashMap.put("event_label", account.getString(R.string.str_keep_my_account_btn));
                EventDataLayer eventDataLayer = new EventDataLayer();
                eventDataLayer.setEvent(account.getString(com.calberel.mobile.android.bootscommon.R.string.keep_my_account_click));

                AnalyticsTracker.getInstance().getClass();
                AnalyticsTracker.trackEvent(account,eventDataLayer, hashMap, null);
                // Tracking runs before finish, while the activity is still used as context;
                // finishing then removes the deactivate screen from the back stack.
                account.finish();
                return;
        }
    }
}
