package store;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.transaction.response.CustomerOffer;
import com.google.gson.Gson;

/**
 * The last app home reply of the offers service, kept in the preferences: the customer's details
 * (points and their value) and the home offer list, from which the offers badge counts the offers
 * that the customer has not seen yet.
 */
public final class ViewedOffersStore {

    private static final String KEY_CUSTOMER_INFO = "offersCustomerInfo";
    private static final String KEY_APP_HOME = "offersAppHome";
    /** Status of an offer that the customer has seen. */
    private static final String STATUS_VIEWED = "2";
    /** Status of an offer loaded to the customer's card, which has been seen too. */
    private static final String STATUS_LOADED = "4";

    private ViewedOffersStore() {
    }

    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static void saveCustomerInfo(Context context, CustInfo custInfo) {
        PreferenceStore.putString(context, KEY_CUSTOMER_INFO, custInfo != null ? custInfo.toJSON() : null);
    }

    /**
     * The stored customer details as JSON, or null before the first app home reply.
     */
    public static String getCustomerInfo(Context context) {
        return PreferenceStore.getString(context, KEY_CUSTOMER_INFO);
    }

    public static void saveAppHome(Context context, AppHomeResponse appHomeResponse) {
        PreferenceStore.putString(context, KEY_APP_HOME, appHomeResponse.toJson());
    }

    public static void saveAppHomeResponse(Context context, AppHomeResponse appHomeResponse) {
        saveAppHome(context, appHomeResponse);
    }

    /**
     * The offers of the stored app home list that are neither seen nor loaded to the card; 0
     * before the first reply.
     */
    public static int getUnviewedOffersCount(Context context) {
        String json = PreferenceStore.getString(context, KEY_APP_HOME);
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        AppHomeResponse appHomeResponse = new Gson().fromJson(json, AppHomeResponse.class);
        if (appHomeResponse.getOffer() == null || appHomeResponse.getOffer().getOfferList() == null) {
            return 0;
        }
        int count = 0;
        for (CustomerOffer offer : appHomeResponse.getOffer().getOfferList()) {
            if (!STATUS_VIEWED.equals(offer.getStatus()) && !STATUS_LOADED.equals(offer.getStatus())) {
                count++;
            }
        }
        return count;
    }
}
