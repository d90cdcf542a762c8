/*
 * Handles a tap on the shop header's home control. Each tap first sends an analytics event
 * carrying the channel id stored under UA_CHANNEL_ID. It then picks an action by the hosting
 * activity's type. A CommonNativeWebActivity goes home at once, and an OrderPrescriptionActivity
 * is asked to confirm first. Any other activity tracks a shop-home page event before it goes home.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;

import app.context.CookieHelper;
import com.calberel.android.cui.model.CustomDialog;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.common2.AppHelper;

public final class HeaderHomeClickListener implements View.OnClickListener {

    public final ShopBaseActivity activity;

    public HeaderHomeClickListener(ShopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopBaseActivity activity2 = this.activity;
        int pendingRequests = ShopUtils.pendingRequestCount;
        // The key names and the value are both joined with A1B@C~: the value is the contextual
        // data key string, the separator, then the stored channel id.
        CheckoutHelper.sendAnalyticsEvent(activity2, "ChannelA1B@C~AirshipChannelId", activity2.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + PreferenceStore.getString(CookieHelper.application, "UA_CHANNEL_ID"), "Home Header");
        if (activity2 instanceof CommonNativeWebActivity) {
            activity2.navigateHome();
        } else if (activity2 instanceof OrderPrescriptionActivity) {
            ShopBaseActivity activity3 = this.activity;
            alertHomeBack(activity3, activity3.getString(R.string.order_prescription_home_alert_title));
        } else {
            String pageName = activity2.getString(R.string.bootsOmnitureShopHome);
            activity2.getApplication();
            String tag = AppHelper.logTag;
            TrackingUtils.trackEvent(pageName, null, null, null);
            activity2.navigateHome();
        }
    }

    /**
     * Shows a two-button alert built from the given text. The yes button is wired to
     * DialogButtonClickListener with this listener and 0, and the no button to
     * DismissDialogClickListener.
     */
    private void alertHomeBack(ShopBaseActivity context, String title) {
        CustomDialog.showAlert(context, "", title, this.activity.getString(R.string.alert_button_yes), new DialogButtonClickListener(this, 0), this.activity.getString(R.string.alert_button_no), new DismissDialogClickListener(15));
    }
}
