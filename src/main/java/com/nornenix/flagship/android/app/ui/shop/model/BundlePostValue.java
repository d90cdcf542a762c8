package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/**
 * The body of the bundle request: which parts of each bundle product the service returns
 * (returnResult) and which it must find for a product to be listed (mandatoryResult).
 */
public class BundlePostValue implements Serializable {
    private Filter filter;

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public static class Filter implements Serializable {
        private Details details;
        private Pricing pricing;
        private Review review;
        private ClubsAndCampaigns clubsAndCampaigns;

        public void setDetails(Details details) {
            this.details = details;
        }

        public void setPricing(Pricing pricing) {
            this.pricing = pricing;
        }

        public void setReview(Review review) {
            this.review = review;
        }

        public void setClubsAndCampaigns(ClubsAndCampaigns clubsAndCampaigns) {
            this.clubsAndCampaigns = clubsAndCampaigns;
        }
    }

    /** The two flags that each part of the filter carries. */
    public static class Section implements Serializable {
        private boolean mandatoryResult;
        private boolean returnResult;

        public void setMandatoryResult(boolean mandatoryResult) {
            this.mandatoryResult = mandatoryResult;
        }

        public void setReturnResult(boolean returnResult) {
            this.returnResult = returnResult;
        }
    }

    public static class Details extends Section {
    }

    public static class Pricing extends Section {
    }

    public static class Review extends Section {
    }

    public static class ClubsAndCampaigns extends Section {
    }
}
