/*
 * Handles responses for two different requests, chosen by the constructor used: the two-argument
 * form sets type 0 for the gamification opportunity request, and the form with an extra string
 * sets type 1 for the basket recommendation request. Type 0 results update the landing screen
 * reached through ShopServiceManager.gamificationListener by matching the service's game id
 * against that screen's gamificationParams JSON. Type 1 results go to the shared static
 * BasketRequests.recommendedListener. That listener is set to null at the end of the type 1
 * branches of onResponse and onSuccess, but not on the early return for a null recommendation and
 * not in onError2.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.basket4.BasketRequests;
import callback.BasketCallback;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationScreenTracker;
import com.calberel.android.application.offers.model.GamificationOpportunityResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import listener.RecommendedCallback;
import app.session3.SessionCookieHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GamificationCallback implements ServiceCallback {

    // 0 = gamification opportunities, 1 = basket recommendations
    public final int type;
    public final Context context;
    public final BasketCallback listener;

    public GamificationCallback(Context context, String someString, BasketCallback listener) {
        this.type = 1;
        this.context = context;
        this.listener = listener;
    }

    public GamificationCallback(Context context, BasketCallback listener) {
        this.type = 0;
        this.context = context;
        this.listener = listener;
    }

    private final void onStartGamification() {
    }

    private final void onFinishGamification() {
    }

    private final void onStartRecommendations() {
    }

    private final void onFinishRecommendations() {
    }

    /**
     * For type 0, the raw error body is kept in ShopServiceManager.gamificationErrorMessage before
     * common handling, which receives this callback's listener and the current session validity.
     */
    @Override
    public final void onError2(String errorResponse, Throwable error) {
        Context context = this.context;
        switch (type) {
            case 0:
                ShopServiceManager.gamificationErrorMessage = errorResponse;
                ShopServiceManager.handleRequestError(error, LoginUtils.isSessionValid(), context, listener, "GetGamification");
                break;
            default:
                // The catch repeats the failure notice so that recommendedListener still hears
                // onFailure if reporting or cookie removal throws. The field is re-read and
                // null-checked each time because other paths set it to null.
                try {
                    AppHelper.reportBasketRecommendationError("onFailure: ", errorResponse);
                    SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                    RecommendedCallback recommendedListener = BasketRequests.recommendedListener;
                    if (recommendedListener != null) {
                        recommendedListener.onFailure();
                    }
                } catch (Exception ex) {
                    RecommendedCallback recommendedListener = BasketRequests.recommendedListener;
                    if (recommendedListener != null) {
                        recommendedListener.onFailure();
                    }
                }
                break;
        }
    }


    @Override
    public final void onResponse(ServiceResponse response) {
        switch (type) {
            case 0: {
                // The tracker and its activity must already be set when this response arrives,
                // because only the screen updates below run inside the try.
                GamificationScreenTracker tracker = ShopServiceManager.gamificationListener;
                GamificationOpportunityResponse opportunityResponse = (GamificationOpportunityResponse) (Object) response;
                GamificationLandingActivity gamificationActivity = tracker.activity;
                try {
                    // The screen is marked session-ready and refreshed before the game check, so
                    // this happens even when no game is found or later parsing throws.
                    gamificationActivity.sessionReady = true;
                    gamificationActivity.refreshIfReady();
                    String gameId = opportunityResponse.getGameId();
                    // A null opportunity list counts as size zero, so both null and empty lists
                    // show the no-active-game message and skip the param lookup.
                    if ((opportunityResponse.getOpportunities() != null ? opportunityResponse.getOpportunities().size() : 0) <= 0) {
                        gamificationActivity.showMessage(gamificationActivity.getString(R.string.no_active_game_available));
                    } else if (gamificationActivity.gamificationParams != null && !TextUtils.isEmpty(gameId)) {
                        // Gson needs the parameterized List type to build GameSpecificParam
                        // elements rather than generic maps.
                        Type type = TypeToken.getParameterized(List.class, MomentumMapHomeServiceResponse.GameSpecificParam.class).getType();
                        List data = (List) new Gson().fromJson(gamificationActivity.gamificationParams, type);

                        // The loop stops at the first entry whose game id equals the response's
                        // gameId, and each earlier entry shows the no-active-game message. With
                        // params [A, B] and gameId B, the message is shown once for A, then the
                        // play button is shown for B.
                        for (int i = 0; i < data.size(); i++) {
                            MomentumMapHomeServiceResponse.GameSpecificParam gsp = (MomentumMapHomeServiceResponse.GameSpecificParam) data.get(i);
                            String paramsGId = gsp.getGameId();
                            String campaignURL = gsp.getCampaignURL();
                            if (!TextUtils.isEmpty(paramsGId) && gameId.equals(paramsGId)) {
                                gamificationActivity.playNowButton.setVisibility(View.VISIBLE);
                                gamificationActivity.noGameLabel.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(campaignURL)) {
                                    // An empty campaign URL leaves deeplinkTarget unchanged and
                                    // shows the message, even though the play button was just made
                                    // visible.
                                    gamificationActivity.deeplinkTarget = campaignURL;
                                } else {
                                    gamificationActivity.showMessage(gamificationActivity.getString(R.string.no_active_game_available));
                                }
                                break;
                            } else {
                                gamificationActivity.showMessage(gamificationActivity.getString(R.string.no_active_game_available));
                            }
                        }

                    }
                } catch (Exception ex) {
                    String defaultText = AppHelper.defaultText;
                    // Any exception from the screen updates or the Gson parse is logged under the
                    // landing screen's name, and no listener is told.
                    StoreUtils.logErrorMessage(ex, "GamificationLandingActivity");
                }
                break;
            }
            default: {
                Context context = this.context;
                // The cookie is removed before the status check, so it is gone whatever the
                // outcome.
                SessionCookieHelper.removeCookies(context, "_bdccookie_source");

                if (response.getHttpStatusCode() == 200) {

                    // On a 200 response, the parsed body arrives as the first element of the
                    // getTargetType() list.
                    BasketRecommendResponse recommendedResponse = (BasketRecommendResponse) ((List) response.getTargetType()).get(0);
                    // A null recommendation starts retryWithLogin with this callback's listener
                    // and returns, leaving recommendedListener set.
                    if (recommendedResponse == null) {
                        BasketCallback nhiCallback = this.listener;
                        BasketRequests.retryWithLogin(null, LoginUtils.isSessionValid(), context, nhiCallback, false);
                        return;
                    }
                    // recommendedListener is used here without a null check, so it must be set
                    // before a 200 response arrives.
                    BasketRequests.recommendedListener.onSuccess(recommendedResponse);
                } else {
                    RecommendedCallback recommendedListener = BasketRequests.recommendedListener;
                    if (recommendedListener != null) {
                        response.getHttpStatusCode();
                        recommendedListener.onFailure();
                    }
                }

                BasketRequests.recommendedListener = null;
                break;
            }
        }

    }

    @Override
    public final void onFinish() {
        int callbackType = type;
    }

    @Override
    public final void onStart() {
        int callbackType = type;
    }

    @Override
    public final void onSuccess(String response) {
        switch (type) {
            case 0: {
                GamificationScreenTracker tracker = ShopServiceManager.gamificationListener;
                GamificationLandingActivity gamificationActivity1 = tracker.activity;
                try {
                    gamificationActivity1.sessionReady = true;
                    gamificationActivity1.refreshIfReady();

                    // Unlike onResponse, this parses the raw body with org.json. optString gives
                    // an empty gameId when the key is missing, which then fails the isEmpty check.
                    JSONObject json = new JSONObject(response);

                    String gameId = json.optString("gameId");
                    JSONArray jsonArray1 = json.optJSONArray("opportunities");
                    if ((jsonArray1 != null ? jsonArray1.length() : 0) <= 0) {
                        gamificationActivity1.showMessage(gamificationActivity1.getString(R.string.no_active_game_available));
                    } else if (gamificationActivity1.gamificationParams != null && !TextUtils.isEmpty(gameId)) {
                        Type type = TypeToken.getParameterized(List.class, MomentumMapHomeServiceResponse.GameSpecificParam.class).getType();
                        List data = (List) new Gson().fromJson(gamificationActivity1.gamificationParams, type);
                        for (int i = 0; i < data.size(); i++) {

                            MomentumMapHomeServiceResponse.GameSpecificParam gsp = (MomentumMapHomeServiceResponse.GameSpecificParam) data.get(i);
                            String paramsGId = gsp.getGameId();

                            String campaignURL = gsp.getCampaignURL();
                            if (!TextUtils.isEmpty(paramsGId) && gameId.equals(paramsGId)) {
                                gamificationActivity1.playNowButton.setVisibility(View.VISIBLE);
                                gamificationActivity1.noGameLabel.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(campaignURL)) {
                                    gamificationActivity1.deeplinkTarget = campaignURL;
                                } else {
                                    gamificationActivity1.showMessage(gamificationActivity1.getString(R.string.no_active_game_available));
                                }
                                // Only this string path tracks a screen view, and only when some
                                // entry matches, just before the loop ends.
                                tracker.trackScreenView();
                                break;
                            } else {

                                gamificationActivity1.showMessage(gamificationActivity1.getString(R.string.no_active_game_available));
                            }

                        }

                    }
                } catch (Exception ex) {
                    String defaultText = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(ex, "GamificationLandingActivity");
                }
                break;
            }
            default: {
                Context context = this.context;
                SessionCookieHelper.removeCookies(context, "_bdccookie_source");
                // For type 1, any string body counts as a failure: it is reported, the cookie is
                // removed, and the listener is notified and cleared.
                AppHelper.reportBasketRecommendationError("onFailure: ", response);
                RecommendedCallback recommendedListener = BasketRequests.recommendedListener;
                if (recommendedListener != null) {
                    recommendedListener.onFailure();
                }
                BasketRequests.recommendedListener = null;
                break;
            }
        }
    }

    @Override
    public final Class getResponseClass() {
        // Type 0 names no response class; only type 1 asks for BasketRecommendResponse.
        switch (type) {
            case 0:
                return null;
            default:
                return BasketRecommendResponse.class;
        }
    }
}
