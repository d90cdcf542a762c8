/*
 * Network callback for FAQActivity that runs either a token step or a FAQ-display step, chosen by
 * kind. In kind 0, a Token result is saved in PreferenceStore together with its receive time, and
 * then article VAT data is requested with activity.useTokenCallback. In the other kind, a
 * VatFaqResponse is rendered as HTML into activity.webView. A first 401 error requests a new token
 * bundle with activity.fetchTokenCallback instead of showing an alert. The tokenRefetched flag
 * limits this to one refetch per run of failures on this instance.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Token;
import com.nornenix.flagship.android.app.ui.shop.model.VatFaqResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.gson.Gson;
import com.calberel.android.application.model.PreferenceStore;

import callback.ResponseCallback;

public final class FaqResponseCallback implements ResponseCallback {
    public final int kind;
    public final FAQActivity activity;
    /**
     * Set when a 401 triggers a refetch. It is cleared on the next successful FAQ response or the
     * next error, so a second 401 in a row shows the alert instead of refetching again.
     */
    private boolean tokenRefetched;

    @Override
    public void onSuccess(String responseObj) {
        switch (kind) {
            case 0:
                // The plain-string result is only passed to Log in kind 0; other kinds ignore it.
                Log("String onSuccess: " + responseObj);


                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(Object responseObj) {
        switch (kind) {
            case 0:
                // The cast assumes kind 0 instances receive only Token results; any other type
                // throws ClassCastException.
                Token respObj = (Token) responseObj;
                Gson gson = new Gson();
                String json = gson.toJson(respObj);
                Log(json);


                // The receive time and the token are stored under separate keys before the VAT
                // request is made.
                long currentTime = System.currentTimeMillis();
                PreferenceStore.saveLong(activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", currentTime);
                PreferenceStore.saveString(activity, "SYNTHETIX_API_TOKEN", respObj.token);

                PreferenceStore.readPreference(activity, "SYNTHETIX_API_TOKEN");
                ProductServiceManager.fetchArticleVat(this.activity.getApplicationContext(), activity.useTokenCallback);
                break;
            default:
                VatFaqResponse vatFaqResponseObj = (VatFaqResponse) responseObj;
                Gson gson2 = new Gson();
                String json2 =gson2.toJson(vatFaqResponseObj);
                Log(json2);
                // A successful response ends any refetch cycle, so a later 401 can trigger a fresh
                // token request.
                tokenRefetched = false;
                activity.configManager.dismissDialog();

                String question = vatFaqResponseObj.getQuestion();
                String answer = vatFaqResponseObj.getAnswer();

                String dataWithBrTags = "<html>\n" +
                        "<head>\n" +
                        "<style type='text/css'>@font-face { font-family: customFont; src: url('" + "fonts/BootsSharp-Bold.otf" + "'); }\n" +
                        "B {\n" +
                        "font-family: customFont; font-size: 18px; \n" +
                        "}</style>\n" +
                        "<style type='text/css'>@font-face { font-family: robotoFont; src: url('" + "fonts/Roboto_Regular." + "ttf" + "'); }\n" +
                        "body,p {\n" +
                        "font-family: robotoFont; font-size: 16px; \n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body >\n" +
                        question +
                        "<br>" +
                        "</br>" +
                        answer +
                        "</body>\n" +
                        "</html>";
                activity.webView.loadDataWithBaseURL("file:///android_asset/", dataWithBrTags, "text/html", "utf-8", null);

                break;
        }

    }

    @Override
    public void onError(int code, String errorMsg) {

        switch (kind) {
            case 0:
                // In kind 0, a failed token request always ends with the service alert, and there
                // is no retry on this path.
                activity.configManager.dismissDialog();
                Log("onFailure: " + "code -- " + code + " : message -- " + errorMsg);
                ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                        activity.getString(R.string.service_error_alert_msg), code, activity, true, false);
                break;
            default:
                activity.configManager.dismissDialog();
                Log("onFailure: " + "code -- " + code + " : message -- " + errorMsg);
                // A first 401 triggers a token refetch through fetchTokenCallback instead of an alert.
                // A repeated 401 and every other code show the service alert.
                if (code == 401 && !tokenRefetched) {
                    tokenRefetched = true;
                    ProductServiceManager.fetchSynthetixBundle(activity.getApplicationContext(), activity.fetchTokenCallback);
                } else {
                    tokenRefetched = false;
                    ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                            activity.getString(R.string.service_error_alert_msg), code, activity, true, false);
                }
                break;
        }

    }

    private void Log(String message) {
    }

    public FaqResponseCallback(FAQActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
