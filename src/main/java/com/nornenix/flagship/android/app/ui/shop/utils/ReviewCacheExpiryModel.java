/*
 * Gson model for the review cache, stored as JSON in a preference by ReviewCacheUtil. The root
 * holds a list of ReviewCache objects, and each of these maps a string key to a ReviewCacheDetail
 * that holds a content type and the date it was added. With no annotations, Gson uses the field
 * names as the JSON property names.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import java.util.List;
import java.util.Map;

public class ReviewCacheExpiryModel {

    /**
     * ReviewCacheUtil appends to this list and treats index 0 as the oldest entry.
     */
    private List<ReviewCache> PDP_RatingsAndReviews_Actions_App_Cache;

    public List<ReviewCache> getPDP_RatingsAndReviews_Actions_App_Cache() {
        return PDP_RatingsAndReviews_Actions_App_Cache;
    }

    public void setPDP_RatingsAndReviews_Actions_App_Cache(List<ReviewCache> PDP_RatingsAndReviews_Actions_App_Cache) {
        this.PDP_RatingsAndReviews_Actions_App_Cache = PDP_RatingsAndReviews_Actions_App_Cache;
    }

    public static class ReviewCache {

        private Map<String, ReviewCacheDetail> reviewCacheDetailMap;

        public Map<String, ReviewCacheDetail> getReviewCacheDetailMap() {
            return reviewCacheDetailMap;
        }

        public void setReviewCacheDetailMap(Map<String, ReviewCacheDetail> reviewCacheDetailMap) {
            this.reviewCacheDetailMap = reviewCacheDetailMap;
        }
    }

    public static class ReviewCacheDetail {

        private String contentType;

        /**
         * A formatted date string, parsed back with the same pattern when checking expiry.
         */
        private String dateAdded;

        public String getContentType() {
            return contentType;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDateAdded(String dateAdded) {
            this.dateAdded = dateAdded;
        }
    }
}
