package com.onetrust.otpublishers.headless.UI.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.Alert;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import app.basket3.BasketSummaryViewHolder;
import app.basket4.BasketRequests;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

/**
 * The app's own click listener for the basket summary, chosen by kind. Kind 4
 * {@code (4, holder, activity, basketResponse, appliedCode)} is the offer code's apply/remove button
 * (BasketItemsAdapter): it works as the checkout's offer code button does, on the basket's offer
 * code request, whose answer goes to the holder's offer code handler (onPointsToggle).
 */
public final class j implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public j(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                applyOrRemoveOfferCode();
                break;
            default:
                break;
        }
    }

    /**
     * "Apply" sends the typed code; "Remove" sends the code the basket holds (appliedCode). An empty
     * field shows the invalid-code message. isExpressPayPal is the flag the answer's handler reads
     * to show the applied (true) or the removed (false) state.
     */
    private void applyOrRemoveOfferCode() {
        BasketSummaryViewHolder holder = (BasketSummaryViewHolder) a;
        ShopBasketActivity activity = (ShopBasketActivity) b;
        BasketItemsResponse basketResponse = (BasketItemsResponse) c;
        String appliedCode = (String) d;
        String code = holder.offerCodeEditText.getText().toString().trim();
        boolean apply = holder.applyOfferCodeButton.getText().toString().trim()
                .equalsIgnoreCase(activity.getString(R.string.basket_offer_code_apply));
        if (TextUtils.isEmpty(code)) {
            holder.offerCodeEditText.setBackground(activity.getDrawable(R.drawable.bg_red_round_corner));
            holder.offerCodeMessageText.setText(activity.getString(R.string.basket_enter_valid_offer_code_message));
            holder.offerCodeMessageText.setTextColor(activity.getColor(R.color.auto_applied_promo_code_offer_color));
            holder.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.offerCodeMessageText.setVisibility(View.VISIBLE);
            holder.offerCodeEditText.setEnabled(true);
            return;
        }
        if (!AppHelper.isNetworkConnected(activity)) {
            Alert.showInternetConnectionError(activity);
            return;
        }
        // No progress dialog: the answer's handler (kind 21) shows the result in the field and
        // message, and dismisses none.
        String event = apply ? "bootsapp_ApplyOfferCode" : "bootsapp_RemoveOfferCode";
        CheckoutHelper.trackNativePage(activity, event, "NativeBasket");
        Timer timer = AppUtils.startTimer(apply ? "Ntv Basket Applyoffercode" : "Ntv Basket Removeoffercode");
        AppUtils.markTimerInteractive(timer);
        holder.isExpressPayPal = apply;
        String basketId = String.valueOf(basketResponse.getBasketDetails().getOrderID());
        if (apply) {
            PreferenceStore.putString(activity, "USER_ENTERED_OFFER_CODE", code);
            BasketRequests.applyOfferCode(activity, holder.onPointsToggle, false, basketId, code, timer, holder.pointsSwitch.isChecked());
        } else {
            BasketRequests.applyOfferCode(activity, holder.onPointsToggle, true, basketId, appliedCode, timer, holder.pointsSwitch.isChecked());
        }
    }
}
