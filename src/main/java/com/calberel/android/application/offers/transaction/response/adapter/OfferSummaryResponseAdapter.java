/*
 * Holds the parsed result of an offer-summary request: customer info, three offer lists, a grouped
 * offer map, a from-service flag and the service status. The setters store the given references as
 * they are, and the getters return them. isSuccess depends only on the stored ServiceStatus, so
 * setServiceStatus must be called before isSuccess gives a meaningful answer; until then it
 * returns false.
 */
package com.calberel.android.application.offers.transaction.response.adapter;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;

import java.util.HashMap;
import java.util.List;

public class OfferSummaryResponseAdapter extends BaseResponse {

    /**
     * Compared case-insensitively in isSuccess, so a status code of "success" or "Success" also
     * counts.
     */
    public static final String SUCCESS_STATUS_CODE = "SUCCESS";
    private CustomerInfo mCustomerInfo;
    private List<Offer> mJustForMeOfferList;
    private ServiceStatus mServiceStatus;
    private List<Offer> mTopPickOfferList;
    private List<Offer> mUsedOfferList;
    /**
     * The just-for-me and top-pick offers grouped by heading (OfferSummaryTransaction.groupOffers).
     */
    private HashMap mOffersMap;
    /**
     * Set through setFromService and read back by isFromService; nothing else in this class uses
     * it.
     */
    private boolean isFromService;

    /**
     * Returns customer details object
     *
     * @return CustomerInfo
     */
    public CustomerInfo getCustomerInfo() {
        return mCustomerInfo;
    }

    /**
     * Returns just for me offer list
     *
     * @return List<Offer>
     */

    public List<Offer> getJustForMeOfferList() {
        return mJustForMeOfferList;
    }

    /**
     * Returns service status details
     *
     * @return ServiceStatus
     */
    @Override
    public ServiceStatus getServiceStatus() {
        return mServiceStatus;
    }

    /**
     * Returns top pick offer list
     *
     * @return List<Offer>
     */

    public List<Offer> getTopPickOfferList() {
        return mTopPickOfferList;
    }

    /**
     * Returns used offer list
     *
     * @return List<Offer>
     */
    public List<Offer> getUsedOfferList() {
        return mUsedOfferList;
    }

    public boolean isFromService() {
        return isFromService;
    }

    /**
     * Returns true if success or else returns false
     *
     * @return boolean
     */

    @Override
    public boolean isSuccess() {
        // All three conditions must hold: a status is set, its error code is null, and its status
        // code matches SUCCESS_STATUS_CODE. For example, status code "success" with a null error
        // code gives true, but "SUCCESS" with any non-null error code gives false, as does a null
        // status.
        if (getServiceStatus() != null && getServiceStatus().getErrorCode() == null && SUCCESS_STATUS_CODE
            .equalsIgnoreCase(getServiceStatus().getStatusCode())) {
            return true;
        }
        return false;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        mCustomerInfo = customerInfo;
    }

    public void setFromService(boolean fromService) {
        isFromService = fromService;
    }

    public void setJustForMeOfferList(List<Offer> justForMeOfferList) {
        mJustForMeOfferList = justForMeOfferList;
    }

    @Override
    public void setServiceStatus(ServiceStatus serviceStatus) {
        mServiceStatus = serviceStatus;
    }

    public void setTopPickOfferList(List<Offer> topPickOfferList) {
        mTopPickOfferList = topPickOfferList;
    }

    public void setUsedOfferList(List<Offer> usedOfferList) {
        mUsedOfferList = usedOfferList;
    }

    /**
     * The map is stored as a raw HashMap, so neither key nor value types are checked here.
     */
    public void setOffersMap(HashMap offersMap) {
        mOffersMap = offersMap;
    }
}
