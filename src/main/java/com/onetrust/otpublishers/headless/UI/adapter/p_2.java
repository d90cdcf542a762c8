package com.onetrust.otpublishers.headless.UI.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.Alert;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import app.basket2.BasketUtils;
import app.basket3.BasketSummaryViewHolder;
import app.basket4.BasketRequests;
import app.common2.AppHelper;
import app.context.CookieHelper;

/**
 * The app's own checked-change listener, chosen by kind. Kind 6 {@code (6, holder, basketDetails)}
 * is the basket summary's points switch (BasketItemsAdapter): the choice is stored as
 * IS_POINTS_TOGGLE_ON, which the basket's requests and rows read, and the basket is loaded again,
 * priced in points or in money, as ShopBasketActivity.refreshPointsState loads it without points.
 */
public final class p_2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public p_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 6:
                togglePoints(button, isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * A change to the state already stored (the bind setting the switch from the preference) sends
     * nothing. Offline, the switch goes back to the stored state.
     */
    private void togglePoints(CompoundButton button, boolean isChecked) {
        BasketSummaryViewHolder holder = (BasketSummaryViewHolder) a;
        BasketItemsDetails basketDetails = (BasketItemsDetails) b;
        if (isChecked == BasketUtils.isPointsToggleOn()) {
            return;
        }
        ShopBasketActivity activity = holder.activity;
        if (!AppHelper.isNetworkConnected(activity)) {
            Alert.showInternetConnectionError(activity);
            button.setChecked(!isChecked);
            return;
        }
        PreferenceStore.putBoolean(CookieHelper.application, "IS_POINTS_TOGGLE_ON", isChecked);
        holder.pointsSwitchToggle = isChecked;
        if (isChecked) {
            holder.wontEarnPointsText.setVisibility(View.VISIBLE);
            holder.willEarnText.setVisibility(View.GONE);
            holder.willEarnValueText.setVisibility(View.GONE);
        } else {
            holder.showPointsEarned(basketDetails);
        }
        holder.refreshSession();
        holder.appSession.showDialog(activity);
        boolean removePromo = activity.getRemovePromoFlag();
        BasketRequests.checkout(activity, activity.getLoginCallback(), activity.pointsCallback, isChecked, false, removePromo, removePromo);
    }
}
