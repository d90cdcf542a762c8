package app.basket3;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.PayPalContentItem;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalResponse;
import com.nornenix.flagship.android.app.utils.TextSpanUtils;

import callback.ResponseCallback;

/**
 * Answers the basket summary's PayPal message request (ProductServiceManager.fetchPaypalPrice):
 * the pay-later text, with its disclaimer linked to the learn-more page, shows in the summary's
 * PayPal row. An answer that lacks the text, the disclaimer or the link, a plain text answer and a
 * failure hide the row.
 */
public final class BasketPayPalCallback implements ResponseCallback {
    public final BasketSummaryViewHolder holder;

    public BasketPayPalCallback(BasketSummaryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response) {
        String mainContent = "";
        String disclaimer = "";
        String clickUrl = "";
        for (PayPalContentItem item : ((PayPalResponse) response).getContentItems()) {
            if (item == null || item.getContentItemValue() == null) {
                continue;
            }
            switch (item.getContentItemName().trim()) {
                case "mainContent":
                    mainContent = item.getContentItemValue();
                    break;
                case "disclaimer":
                    disclaimer = item.getContentItemValue();
                    break;
                case "click_url":
                    clickUrl = item.getContentItemValue();
                    break;
            }
        }
        if (TextUtils.isEmpty(mainContent) || TextUtils.isEmpty(disclaimer) || TextUtils.isEmpty(clickUrl)) {
            holder.payPalPaymentInfoLayout.setVisibility(View.GONE);
            return;
        }
        // The holder hears the tap on the link (onSpanClicked) and records it.
        holder.payPalTextView.setText(TextSpanUtils.buildLinkSpannable(mainContent + " " + disclaimer, disclaimer, clickUrl, "Ntv Basket PaypalLearnMore", holder.activity, holder, Boolean.FALSE, ""));
        holder.payPalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.payPalTextView.setVisibility(View.VISIBLE);
        holder.payPalPaymentInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String response) {
        holder.payPalPaymentInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        holder.payPalPaymentInfoLayout.setVisibility(View.GONE);
    }
}
