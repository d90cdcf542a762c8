package com.calberel.android.application.offers.utils;

import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.transaction.request.AppHomeRequest;
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter;
import com.calberel.android.framework.component.transaction.WorkFlowEngine;

import app.context.CookieHelper;
import app.transactions.TransactionManager;
import config.RemoteConfig;

/**
 * Helpers shared by the offer and card screens: the transaction work flow of each request kind,
 * the offer cache times and the linked card number.
 */
public final class OfferUtils {

    private OfferUtils() {
    }

    /**
     * The steps of each offer transaction. Kinds 1 (offer summary) and 2 (card summary) read the
     * stored summary first and hand it to the screen, then fetch, store and re-read it; a forced
     * update skips the first read. Kind 4 (card login) notifies the transaction after the fetch,
     * which clears the previous card's data; kind 5 (offer status) stores the reply; kind 3
     * (offer details) and any other kind only fetch.
     */
    public static WorkFlowEngine.WorkFlow buildWorkFlow(int kind, boolean force) {
        switch (kind) {
            case 1:
            case 2:
                return force ? WorkFlowEngine.WorkFlowTemplates.executeCommitProcess()
                        : WorkFlowEngine.WorkFlowTemplates.processWithCallback();
            case 4:
                return WorkFlowEngine.WorkFlowTemplates.executeNotify();
            case 5:
                return WorkFlowEngine.WorkFlowTemplates.executeCommit();
            default:
                return WorkFlowEngine.WorkFlowTemplates.fetchOnly();
        }
    }

    /** True once more than the given minutes have passed since cacheTime (milliseconds). */
    public static boolean isCacheExpired(int minutes, long cacheTime) {
        return System.currentTimeMillis() - cacheTime > minutes * 60000L;
    }

    /**
     * A forced fetch from the service stamps its own cache time (0 after a failure), so a forced
     * refresh does not count as the regular cache write.
     */
    public static void updateOfferCacheTime(OfferSummaryResponseAdapter adapter, boolean force, long time) {
        if (adapter != null && adapter.isFromService() && force) {
            PreferenceStore.saveLong(CookieHelper.application, "common_force_update_card_cache_time", time);
        }
    }

    /** The linked card's number, or "" when no card is linked. */
    public static String getUserTelreZaNumber() {
        String cardNumber = TelreZaUtils.getTelreZaNumber();
        return cardNumber == null ? "" : cardNumber;
    }

    /**
     * Asks for the app home of the signed-in user, for the store whose number is given (the
     * general app home when it is empty). Only the fetch runs: the reply reaches the home screens
     * as an AppHomeResponse event.
     */
    public static void requestAppHome(Context context, String countryCode, String storeNumber) {
        AppHomeRequest request = new AppHomeRequest(TelreZaUtils.getLoginSessionId(), countryCode,
                RemoteConfig.getValue("Offers", "Authorization"), storeNumber);
        TransactionManager.INSTANCE.executeTransaction(OffersServiceManager.OFFER_TRANSACTION_ID.APP_HOME_TRANSACTION,
                WorkFlowEngine.WorkFlowTemplates.fetchOnly(), request, false);
    }

    /** The general app home, with no store. */
    public static void requestAppHomeNoFlow(Context context, String countryCode) {
        requestAppHome(context, countryCode, "");
    }

    /** The app home service's address: the service base URL followed by the app home path. */
    public static String getServiceUrl() {
        return config.RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL")
                + config.RemoteConfig.getValue("AppHome", "AppHome_Service_URI");
    }
}
