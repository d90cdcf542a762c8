package lib.android.com.paypal.magnessdk;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoErrorResponse;

import java.io.Serializable;

import app.basket4.BasketRequests;
import app.session3.SessionCookieHelper;
import callback.BasketCallback;

/**
 * The answer of a request whose result the caller either reads or leaves, chosen by kind:
 * <ul>
 * <li>13: the basket's Uniqodo lookup of an offer code (BasketRequests.fallbackListener). A
 * validated code is stored with its cookies and submitted in place of the entered one; a failed
 * lookup submits the entered code as it is.</li>
 * <li>2: a retailer page's beacon (ShopSearchResultAdapter); the page's answer is not read.</li>
 * <li>8: the order history's session recovery (OrderHistoryActivity); the page itself reports
 * through its own callback, so this one reads nothing.</li>
 * </ul>
 */
public final class p_2 implements BasketCallback {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Serializable response) {
        if (kind == 13) {
            b((UniqodoApiResponse) response);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (kind == 13) {
            a(errorCode, errorMessage);
        }
    }

    /** The lookup failed: the entered code is submitted as it is. */
    public void a(int errorCode, String errorMessage) {
        BasketRequests.submitOfferCode(BasketRequests.offerCode);
    }

    /**
     * The lookup answered. An error with a message (and no 204 reference) goes to the basket's
     * listener. Otherwise the validated code (the response's, or a 204 error's reference) is
     * submitted, or the entered code when there is none.
     */
    public void b(UniqodoApiResponse response) {
        Context context = BasketRequests.context;
        String validationKey = null;
        if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
            String message = "";
            int code = 0;
            for (UniqodoErrorResponse error : response.getErrors()) {
                code = error.getCode();
                if (code == 204 && !TextUtils.isEmpty(error.getReference())) {
                    validationKey = error.getReference();
                } else {
                    message = error.getMessage();
                }
            }
            if (!TextUtils.isEmpty(message) && validationKey == null) {
                if (BasketRequests.basketListener != null) {
                    BasketRequests.basketListener.onError(code, message);
                }
                return;
            }
        } else if (response != null && response.getData() != null) {
            validationKey = response.getData().getCode();
            PreferenceStore.putString(context, "UNIQODO_ACTUALLY_OFFER_CODE", BasketRequests.offerCode);
            PreferenceStore.putString(context, "UNIQODO_OFFER_CODE", validationKey);
            PreferenceStore.putString(context, "UNIQODO_OFFER_CODE_PN", response.getData().getValKey());
            SessionCookieHelper.setCookie(context, "_uqd_trigger", validationKey, true, false);
            SessionCookieHelper.setCookie(context, "_uqd_validated", BasketRequests.offerCode, true, false);
            SessionCookieHelper.setCookie(context, "pn", response.getData().getValKey(), false, true);
        }
        BasketRequests.submitOfferCode(TextUtils.isEmpty(validationKey) ? BasketRequests.offerCode : validationKey);
    }
}
