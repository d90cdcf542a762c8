/*
 * Fetches a customer's offer summary, reshapes it into an OfferSummaryResponseAdapter and mirrors
 * it locally so it can be served again from storage. execute posts the request; on
 * success, buildAdapter pulls three offer lists out of the nested categories and groupOffers
 * indexes them by heading. handleResponse writes the CustomerInfo row and stores each list in
 * OfferCache under the type keys "11", "2" and "12". processRequest reads those same keys back to
 * rebuild an adapter. The fromService flag on fetched responses makes handleResponse wipe earlier
 * customer and offer data first, while finish drops only the three offer keys.
 */
package com.calberel.android.application.offers.transaction;

import logging.Logger2;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.application.offers.transaction.request.OfferSummaryRequest;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.OfferCategoryListItem;
import com.calberel.android.application.offers.transaction.response.OfferSubcategoryListItem;
import com.calberel.android.application.offers.transaction.response.OfferSummaryResponse;
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.calberel.android.framework.component.transaction.AbstractTransaction;

import database.OfferDatabase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import config.RemoteConfig;

import cache.OfferCache;

import prefs.OfferPrefsKeys;

import dependencies.OfferDependencies;

import requests.ServiceRequestBuilder;

import status.AppForegroundTester;

import hr.Analytics;

public class OfferSummaryTransaction extends AbstractTransaction<OfferSummaryRequest, OfferSummaryResponseAdapter> {
    public OfferSummaryTransaction() {
        super(0);
    }

    /**
     * Expects a non-null category list. Category "1" holds subcategories, where "11" supplies the
     * just-for-me list and "12" the used list; category "2" carries the top-pick list directly. If
     * a type repeats, the last match wins, and a type that never appears leaves its list null.
     */
    public static OfferSummaryResponseAdapter buildAdapter(OfferSummaryResponse offerSummaryResponse) {
        List<OfferCategoryListItem> offerCategoryList = offerSummaryResponse.getOfferCategoryList();
        List<Offer> list = null;
        List<Offer> list2 = null;
        List<Offer> list3 = null;
        for (OfferCategoryListItem offerCategoryListItem : offerCategoryList) {
            List<Offer> list4;
            if (offerCategoryListItem.getType().equals("1")) {
                for (OfferSubcategoryListItem offerSubcategoryListItem : offerCategoryListItem.getOfferSubcategoryList()) {
                    if (offerSubcategoryListItem.getType().equals("11")) {
                        list4 = offerSubcategoryListItem.getOfferList();
                    } else if (offerSubcategoryListItem.getType().equals("12")) {
                        list3 = offerSubcategoryListItem.getOfferList();
                        // list4 carries the current list2 forward, so only an "11" subcategory
                        // replaces it.
                        list4 = list2;
                    } else {
                        list4 = list2;
                    }
                    list2 = list4;
                }
            } else if (offerCategoryListItem.getType().equals("2") && offerCategoryListItem.getOfferList() != null) {
                list = offerCategoryListItem.getOfferList();
            }
        }
        OfferSummaryResponseAdapter offerSummaryResponseAdapter = new OfferSummaryResponseAdapter();
        offerSummaryResponseAdapter.setJustForMeOfferList(list2);
        offerSummaryResponseAdapter.setTopPickOfferList(list);
        offerSummaryResponseAdapter.setUsedOfferList(list3);
        // The grouping map is built from the just-for-me and top-pick lists only; used offers
        // appear only in their own list.
        offerSummaryResponseAdapter.setOffersMap(groupOffers(list2, list));
        // Customer info and status are copied from the raw response, so a successful response
        // yields a successful adapter.
        offerSummaryResponseAdapter.setCustomerInfo(offerSummaryResponse.getCustomerInfo());
        offerSummaryResponseAdapter.setServiceStatus(offerSummaryResponse.getServiceStatus());
        return offerSummaryResponseAdapter;
    }

    /**
     * Groups the first list by the part of each subDescription before its first colon. For
     * example, "Beauty: 3 for 2" and "Beauty: half price" share the key "Beauty", while a
     * subDescription with no colon is used whole. Each offer's subDescription must be non-null,
     * and offers keep their list order within each group.
     */
    public static HashMap groupOffers(List<Offer> list, List<Offer> list2) {
        HashMap hashMap = new HashMap();
        if (list != null && !list.isEmpty()) {
            for (Offer offer : list) {
                String subDescription = offer.getSubDescription();
                int indexOf = subDescription.indexOf(":");
                if (indexOf != -1) {
                    subDescription = subDescription.substring(0, indexOf);
                }
                if (hashMap.containsKey(subDescription)) {
                    List list3 = (List) hashMap.get(subDescription);
                    if (list3 != null) {
                        list3.add(offer);
                    }
                } else {
                    List arrayList = new ArrayList();
                    arrayList.add(offer);
                    hashMap.put(subDescription, arrayList);
                }
            }
        }
        // Top picks are copied into a new list under the key "Top picks" and added last, so they
        // replace any subDescription group with that name. With both lists null or empty, the map
        // is empty, never null.
        if (!(list2 == null || list2.isEmpty())) {
            hashMap.put("Top picks", new ArrayList(list2));
        }
        return hashMap;
    }

    @Override
    public final void finish(OfferBaseRequest offerBaseRequest, BaseResponse baseResponse) {
        // Only the three summary keys are cleared, not CustomerInfo, and only when a request is
        // given; failures are logged and swallowed.
        if (((OfferSummaryRequest) offerBaseRequest) != null) {
            try {
                OfferCache.clear("11", "2", "12");
            } catch (Exception e) {
                String str = Analytics.TAG;
                Logger2.logError(e, "OfferSummaryTransaction");
            }
        }
    }

    @Override
    public final BaseResponse processRequest(OfferBaseRequest offerBaseRequest, BaseResponse baseResponse) {
        OfferSummaryRequest offerSummaryRequest = (OfferSummaryRequest) offerBaseRequest;
        OfferSummaryResponseAdapter offerSummaryResponseAdapter = (OfferSummaryResponseAdapter) baseResponse;
        CustomerInfo customerInfo;
        try {
            List queryAll = ((OfferDatabase) OfferDependencies.getInstance().database).queryAll(CustomerInfo.class);
            // Cached data counts only when exactly one CustomerInfo row exists; zero or several
            // rows skip the cache and return the response passed in, which may be null.
            if (queryAll.size() == 1) {
                customerInfo = (CustomerInfo) queryAll.get(0);
            } else {
                customerInfo = null;
            }
            if (customerInfo == null) {
                return offerSummaryResponseAdapter;
            }
            // The loaded map is read with the same type keys handleResponse stores under; offer lists
            // are filled only when it has entries, otherwise the adapter carries just the customer
            // info.
            HashMap load = OfferCache.load(offerSummaryRequest.getOfferType());
            List list;
            OfferSummaryResponseAdapter offerSummaryResponseAdapter2 = new OfferSummaryResponseAdapter();
            offerSummaryResponseAdapter2.setCustomerInfo(customerInfo);
            if (load != null && !load.isEmpty()) {
                List list2 = (List) load.get("11");
                list = (List) load.get("2");
                offerSummaryResponseAdapter2.setJustForMeOfferList(list2);
                offerSummaryResponseAdapter2.setTopPickOfferList(list);
                offerSummaryResponseAdapter2.setUsedOfferList((List) load.get("12"));
                offerSummaryResponseAdapter2.setOffersMap(groupOffers(list2, list));
            }
            // With a prior response, its status is kept and the adapter is marked fromService.
            // Without one, a SUCCESS status with no error code is created, so callers see the
            // cached data as usable.
            if (offerSummaryResponseAdapter != null) {
                offerSummaryResponseAdapter2.setServiceStatus(offerSummaryResponseAdapter.getServiceStatus());
                offerSummaryResponseAdapter2.setFromService(true);
                return offerSummaryResponseAdapter2;
            }
            ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.setStatusCode("SUCCESS");
            serviceStatus.setErrorCode(null);
            offerSummaryResponseAdapter2.setServiceStatus(serviceStatus);
            return offerSummaryResponseAdapter2;
        } catch (DatabaseException e) {
            String str = Analytics.TAG;
            Logger2.logError(e, "OfferSummaryTransaction");
            // Database and SQL failures both yield a FAILED adapter with error code "54", the same
            // shape handleResponse returns on a database error.
            offerSummaryResponseAdapter = new OfferSummaryResponseAdapter();
            ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.setStatusCode("FAILED");
            serviceStatus.setErrorCode("54");
            offerSummaryResponseAdapter.setServiceStatus(serviceStatus);
            return offerSummaryResponseAdapter;
        } catch (SQLException e2) {
            String str = Analytics.TAG;
            Logger2.logError(e2, "OfferSummaryTransaction");
            offerSummaryResponseAdapter = new OfferSummaryResponseAdapter();
            ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.setStatusCode("FAILED");
            serviceStatus.setErrorCode("54");
            offerSummaryResponseAdapter.setServiceStatus(serviceStatus);
            return offerSummaryResponseAdapter;
        }
    }

    @Override
    public final BaseResponse execute(OfferBaseRequest offerBaseRequest) {
        OfferSummaryRequest offerSummaryRequest = (OfferSummaryRequest) offerBaseRequest;
        try {
            ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(AbstractTransaction.concat(RemoteConfig.getValue("Boots", "Service_EndPoint_BaseURL"), RemoteConfig.getValue("Offers", "Summary_Service_URI")));
            requestBuilder.verb = HttpVerb.POST;
            requestBuilder.body = ((OfferSummaryRequest) this.request).toJson();
            requestBuilder.customHeaderMap = ((OfferSummaryRequest) this.request).getHeaderMap();
            requestBuilder.contentType = ContentType.JSON.value();
            requestBuilder.cachePolicy = CachePolicy.NEVER;
            ServiceRequest build = requestBuilder.build();
            List list = NetworkManager2.fetchList(OfferPrefsKeys.context, build, OfferSummaryResponse.class);
            OfferSummaryResponseAdapter buildAdapter;
            // Anything other than exactly one non-null element counts as no data, so a list of two
            // elements also takes this branch.
            if (list == null || list.size() != 1 || list.get(0) == null) {
                buildAdapter = new OfferSummaryResponseAdapter();
                buildAdapter.setServiceStatus(AppForegroundTester.getNoDataStatus());
            } else {
                OfferSummaryResponse offerSummaryResponse = (OfferSummaryResponse) list.get(0);
                buildAdapter = new OfferSummaryResponseAdapter();
                // Only a successful response is reshaped by buildAdapter; a failed one keeps just
                // its service status, with no lists or customer info.
                if (offerSummaryResponse.isSuccess()) {
                    buildAdapter = buildAdapter(offerSummaryResponse);
                } else {
                    buildAdapter.setServiceStatus(offerSummaryResponse.getServiceStatus());
                }
            }
            // Every adapter from this path, including no-data and failed ones, is flagged
            // fromService. That flag makes a successful adapter clear stored data in handleResponse
            // before writing. The network-error adapter below is not flagged.
            buildAdapter.setFromService(true);
            return buildAdapter;
        } catch (NetworkException e) {
            String str = Analytics.TAG;
            Logger2.logError(e, "OfferSummaryTransaction");
            OfferSummaryResponseAdapter offerSummaryResponseAdapter = new OfferSummaryResponseAdapter();
            offerSummaryResponseAdapter.setServiceStatus(AppForegroundTester.getNetworkErrorStatus());
            return offerSummaryResponseAdapter;
        }
    }

    @Override
    public final BaseResponse handleResponse(BaseResponse baseResponse) {
        OfferSummaryResponseAdapter offerSummaryResponseAdapter = (OfferSummaryResponseAdapter) baseResponse;
        // A null response is returned as null; an unsuccessful one is returned unchanged and
        // nothing is written.
        if (offerSummaryResponseAdapter != null) {
            try {
                if (offerSummaryResponseAdapter.isSuccess()) {
                    // A fresh service result first deletes every CustomerInfo row and empties the
                    // whole OfferCache; a failing cache clear is logged and writing continues.
                    if (offerSummaryResponseAdapter.isFromService() && offerSummaryResponseAdapter.isSuccess()) {
                        ((OfferDatabase) OfferDependencies.getInstance().database).deleteAll(CustomerInfo.class);
                        try {
                            OfferCache.clear();
                        } catch (SQLException e) {
                            String str = Analytics.TAG;
                            Logger2.logError(e, "OfferSummaryTransaction");
                        }
                    }
                    CustomerInfo customerInfo = offerSummaryResponseAdapter.getCustomerInfo();
                    // obj is non-null only when a CustomerInfo is present and the update reports
                    // at least one affected row. For example, a fetched response without customer
                    // info has already wiped storage above yet stores no offer lists, so the cache
                    // stays empty.
                    Object obj = customerInfo != null ? (((OfferDatabase) OfferDependencies.getInstance().database).update(CustomerInfo.class, customerInfo) > 0 ? 1 : null) : null;
                    if (obj != null) {
                        // Each list is stored only if non-null. A missing list therefore leaves
                        // its key absent after a full clear, and otherwise keeps the key's old
                        // value.
                        if (offerSummaryResponseAdapter.getJustForMeOfferList() != null) {
                            OfferCache.store("11", offerSummaryResponseAdapter.getJustForMeOfferList());
                        }
                        if (offerSummaryResponseAdapter.getTopPickOfferList() != null) {
                            OfferCache.store("2", offerSummaryResponseAdapter.getTopPickOfferList());
                        }
                        if (offerSummaryResponseAdapter.getUsedOfferList() != null) {
                            OfferCache.store("12", offerSummaryResponseAdapter.getUsedOfferList());
                        }
                    }
                }
            } catch (DatabaseException e2) {
                String str = Analytics.TAG;
                Logger2.logError(e2, "OfferSummaryTransaction");
                // On a database error the caller receives a new FAILED adapter with error code
                // "54" in place of the one passed in.
                offerSummaryResponseAdapter = new OfferSummaryResponseAdapter();
                ServiceStatus serviceStatus = new ServiceStatus();
                serviceStatus.setStatusCode("FAILED");
                serviceStatus.setErrorCode("54");
                offerSummaryResponseAdapter.setServiceStatus(serviceStatus);
            }
        }
        return offerSummaryResponseAdapter;
    }
}
