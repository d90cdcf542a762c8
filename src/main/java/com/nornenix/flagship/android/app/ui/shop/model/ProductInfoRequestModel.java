package com.nornenix.flagship.android.app.ui.shop.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The body of the product page's info request (ProductServiceManager.fetchProductInfo): the
 * product, the recommendation cookie and visit, the placements whose products the answer fills,
 * the scanned code's type and the sponsored-product filter.
 */
public class ProductInfoRequestModel implements Serializable {
    private String catentryId;
    private String rcs;
    private String sessionId;
    private List<String> placements;
    private int codeType;
    private Map<String, String> filter;

    public void setCatentryId(String catentryId) {
        this.catentryId = catentryId;
    }

    public void setRcs(String rcs) {
        this.rcs = rcs;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPlacements(List<String> placements) {
        this.placements = placements;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setFilter(Map<String, String> filter) {
        this.filter = filter;
    }

    /**
     * The product page's fixed recommendation slots, in the order in which PdpCallback places the
     * answer's placements: why-not-try, recommended, recently viewed.
     */
    public static List<String> mapMock() {
        return new ArrayList<>(Arrays.asList("why_not_try", "recommended", "recently_viewed"));
    }

    /** The plain product request filters nothing: Gson leaves the null filter out of the body. */
    public static Map<String, String> mapFilterValue() {
        return null;
    }

    /**
     * The sponsored-product request filters on the product and its stock; the prices are added
     * only when the price filter is on.
     */
    public static Map<String, String> mapRecommendedFilterValue(Context context, boolean priceFilterEnabled, boolean inStock,
                                                                String price, String discountedPrice, String productId) {
        Map<String, String> filter = new HashMap<>();
        filter.put("productId", productId);
        filter.put("inStock", String.valueOf(inStock));
        if (priceFilterEnabled) {
            filter.put("price", price);
            filter.put("discountedPrice", discountedPrice);
        }
        return filter;
    }
}
