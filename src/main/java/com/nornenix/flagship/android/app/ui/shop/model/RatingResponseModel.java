/*
 * Holds the parsed body of a review response: a top-level error flag, limit and total count, a
 * list of review records, and an includes block of per-product details keyed by string. The field
 * names are the wire keys. Under Gson's default naming each field is matched to the JSON key
 * spelled the same way, and only modelNumbers is renamed by annotation. Every nested type
 * implements Serializable, so a whole response with its reviews and statistics can go through Java
 * serialization as one graph. Nothing here validates or copies. Getters return the stored
 * references, and missing keys leave null, false or 0.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Root object. Its five fields are filled independently, so a response can carry Results while
 * Includes is null, or the reverse, and callers must check each one before use.
 */
public class RatingResponseModel implements Serializable {
    /**
     * Kept as a String, not a boolean. Gson's string handling turns a JSON true or false into the
     * text "true" or "false", so compare the text rather than expecting a Boolean.
     */
    private String HasErrors;
    private ReviewIncludesModel Includes;
    /**
     * Primitive ints. When the key is absent, Limit and TotalResults stay 0, which cannot be told
     * apart from a real zero.
     */
    private int Limit;
    /**
     * The field is named Results even though its accessors say Result. Renaming this field would
     * stop it being filled from the Results key, while renaming getResult or setResult has no
     * effect on parsing.
     */
    private ArrayList<ProductReviewsDetailModel> Results;
    private int TotalResults;

    public String getHasErrors() {
        return this.HasErrors;
    }

    public ReviewIncludesModel getIncludes() {
        return this.Includes;
    }

    public int getLimit() {
        return this.Limit;
    }

    /**
     * Returns the stored list itself, so adding or removing entries here changes what every other
     * holder of this response sees. It is null when no Results key was present.
     */
    public ArrayList<ProductReviewsDetailModel> getResult() {
        return this.Results;
    }

    public int getTotalResults() {
        return this.TotalResults;
    }

    public void setHasErrors(String str) {
        this.HasErrors = str;
    }

    public void setIncludes(ReviewIncludesModel reviewIncludesModel) {
        this.Includes = reviewIncludesModel;
    }

    public void setLimit(int i) {
        this.Limit = i;
    }

    /**
     * Stores the caller's list directly, so later changes to that list show through getResult().
     */
    public void setResult(ArrayList<ProductReviewsDetailModel> arrayList) {
        this.Results = arrayList;
    }

    public void setTotalResults(int i) {
        this.TotalResults = i;
    }

    /**
     * Per-product entry reached through the includes map, carrying a name, an image URL, model
     * numbers and a statistics block. Any of these is null when its key is missing.
     */
    public static class ProductReviewModel implements Serializable {
        private String ImageUrl;
        private String Name;
        private ReviewStatisticsModel ReviewStatistics;
        /**
         * The only explicit rename in the file. Because the field is lowercase, the ModelNumbers
         * key would not reach it under default naming without this annotation. No setter assigns
         * it, so outside deserialization it stays as parsed.
         */
        @SerializedName("ModelNumbers")
        private List<String> modelNumbers;

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public List<String> getModelNumbers() {
            return this.modelNumbers;
        }

        public String getName() {
            return this.Name;
        }

        public ReviewStatisticsModel getReviewStatistics() {
            return this.ReviewStatistics;
        }

        public void setImageUrl(String str) {
            this.ImageUrl = str;
        }

        public void setName(String str) {
            this.Name = str;
        }

        public void setReviewStatistics(ReviewStatisticsModel reviewStatisticsModel) {
            this.ReviewStatistics = reviewStatisticsModel;
        }
    }

    /**
     * Aggregate figures for one product. The average is a double, so it keeps a fractional value
     * such as 4.5, while every count is an int that defaults to 0 when its key is missing.
     */
    public static class ReviewStatisticsModel implements Serializable {
        private double AverageOverallRating;
        private int HelpfulVoteCount;
        private int OverallRatingRange;
        /**
         * Inside this class, RatingDistribution names both this field and, in type positions, the
         * nested class below; Java keeps the two apart. Gson fills the list from a JSON array of
         * objects keyed Count and RatingValue, and leaves it null when the key is absent.
         */
        private List<RatingDistribution> RatingDistribution;
        private int RecommendedCount;
        private int TotalReviewCount;

        public double getAverageOverallRating() {
            return this.AverageOverallRating;
        }

        public int getHelpfulVoteCount() {
            return this.HelpfulVoteCount;
        }

        public int getOverallRatingRange() {
            return this.OverallRatingRange;
        }

        public List<RatingDistribution> getRatingDistribution() {
            return this.RatingDistribution;
        }

        public int getRecommendedCount() {
            return this.RecommendedCount;
        }

        public int getTotalReviewCount() {
            return this.TotalReviewCount;
        }

        public void setAverageOverallRating(double d) {
            this.AverageOverallRating = d;
        }

        public void setHelpfulVoteCount(int i) {
            this.HelpfulVoteCount = i;
        }

        public void setOverallRatingRange(int i) {
            this.OverallRatingRange = i;
        }

        /**
         * Keeps the passed list by reference, as the other setters do.
         */
        public void setRatingDistribution(List<RatingDistribution> list) {
            this.RatingDistribution = list;
        }

        public void setRecommendedCount(int i) {
            this.RecommendedCount = i;
        }

        public void setTotalReviewCount(int i) {
            this.TotalReviewCount = i;
        }
    }

    /**
     * Pairs an int RatingValue with an int Count. Both default to 0 when absent, so an entry
     * missing its RatingValue looks the same as one whose value really is 0.
     */
    public static class RatingDistribution implements Serializable {
        private int Count;
        private int RatingValue;

        public int getCount() {
            return this.Count;
        }

        public int getRatingValue() {
            return this.RatingValue;
        }

        public void setCount(int i) {
            this.Count = i;
        }

        public void setRatingValue(int i) {
            this.RatingValue = i;
        }
    }

    /**
     * Products is public and also has accessors, so code can reach the map either way, and both
     * routes share one reference. The map is null when the key is absent, and a lookup for an
     * unknown key returns null.
     */
    public static class ReviewIncludesModel implements Serializable {
        public Map<String, ProductReviewModel> Products;

        public Map<String, ProductReviewModel> getProducts() {
            return this.Products;
        }

        public void setProducts(Map<String, ProductReviewModel> map) {
            this.Products = map;
        }
    }

    /**
     * One review record. ChildResults holds further records of this same class, so records can
     * nest to any depth, and code walking them must handle each level's list being null.
     */
    public static class ProductReviewsDetailModel implements Serializable {
        private String AuthorId;
        private Badges Badges;
        private List<String> BadgesOrder;
        private String CID;
        private String CommentText;
        /**
         * The explicit null is the same as the default. When the key is absent the field stays
         * null rather than becoming an empty list, so check for null before iterating.
         */
        private ArrayList<ProductReviewsDetailModel> ChildResults = null;
        private ContextDataValues ContextDataValues;
        private String Helpfulness;
        private String Id;
        /**
         * Boxed Boolean, unlike IsSyndicated below. It stays null when the key is missing, so
         * unboxing getIsRecommended() into a boolean without a check throws NullPointerException.
         */
        private Boolean IsRecommended;
        /**
         * Primitive, so an absent key means false. Its accessors are isSyndicated and
         * setSyndicated rather than following the field name, and parsing goes by the field.
         */
        private boolean IsSyndicated;
        private String LastModeratedTime;
        private String OriginalProductName;
        private String ProductId;
        /**
         * An absent rating reads as 0, the same value a record with a real zero would give.
         */
        private int Rating;
        private String ReviewId;
        private String ReviewText;
        private String SourceClient;
        private String SubmissionTime;
        private SyndicationSource SyndicationSource;
        private String Title;
        private int TotalCommentCount;
        /**
         * These three counts are Strings. Gson's string handling accepts JSON numbers and keeps
         * their text, so callers must parse them, and Integer.parseInt throws on null or
         * non-numeric text.
         */
        private String TotalInappropriateFeedbackCount;
        private String TotalNegativeFeedbackCount;
        private String TotalPositiveFeedbackCount;
        private String UserNickname;
        /**
         * Lowercase and unannotated, unlike its neighbours, so it is filled only from a key
         * spelled exactly hasReviewCommentLoaded. Otherwise it starts false and changes only
         * through setHasReviewCommentLoaded.
         */
        private boolean hasReviewCommentLoaded;

        public String getAuthorId() {
            return this.AuthorId;
        }

        public Badges getBadges() {
            return this.Badges;
        }

        public List<String> getBadgesOrder() {
            return this.BadgesOrder;
        }

        public String getCID() {
            return this.CID;
        }

        /**
         * Returns the live child list, or null when no children were sent.
         */
        public ArrayList<ProductReviewsDetailModel> getChildResults() {
            return this.ChildResults;
        }

        public String getCommentText() {
            return this.CommentText;
        }

        public ContextDataValues getContextDataValues() {
            return this.ContextDataValues;
        }

        public boolean getHasReviewCommentLoaded() {
            return this.hasReviewCommentLoaded;
        }

        public String getHelpfulness() {
            return this.Helpfulness;
        }

        public String getId() {
            return this.Id;
        }

        public Boolean getIsRecommended() {
            return this.IsRecommended;
        }

        public String getLastModeratedTime() {
            return this.LastModeratedTime;
        }

        public String getOriginalProductName() {
            return this.OriginalProductName;
        }

        public String getProductId() {
            return this.ProductId;
        }

        public int getRating() {
            return this.Rating;
        }

        public String getReviewId() {
            return this.ReviewId;
        }

        public String getReviewText() {
            return this.ReviewText;
        }

        public String getSourceClient() {
            return this.SourceClient;
        }

        public String getSubmissionTime() {
            return this.SubmissionTime;
        }

        public SyndicationSource getSyndicationSource() {
            return this.SyndicationSource;
        }

        public String getTitle() {
            return this.Title;
        }

        public int getTotalCommentCount() {
            return this.TotalCommentCount;
        }

        public String getTotalInappropriateFeedbackCount() {
            return this.TotalInappropriateFeedbackCount;
        }

        public String getTotalNegativeFeedbackCount() {
            return this.TotalNegativeFeedbackCount;
        }

        public String getTotalPositiveFeedbackCount() {
            return this.TotalPositiveFeedbackCount;
        }

        public String getUserNickname() {
            return this.UserNickname;
        }

        public boolean isSyndicated() {
            return this.IsSyndicated;
        }

        public void setAuthorId(String str) {
            this.AuthorId = str;
        }

        public void setBadges(Badges badges) {
            this.Badges = badges;
        }

        public void setBadgesOrder(List<String> list) {
            this.BadgesOrder = list;
        }

        public void setCID(String str) {
            this.CID = str;
        }

        /**
         * Replacing the list swaps the whole set of children. The previous list is not merged, and
         * a null argument removes them.
         */
        public void setChildResults(ArrayList<ProductReviewsDetailModel> arrayList) {
            this.ChildResults = arrayList;
        }

        public void setCommentText(String str) {
            this.CommentText = str;
        }

        public void setContextDataValues(ContextDataValues contextDataValues) {
            this.ContextDataValues = contextDataValues;
        }

        public void setHasReviewCommentLoaded(boolean z) {
            this.hasReviewCommentLoaded = z;
        }

        public void setHelpfulness(String str) {
            this.Helpfulness = str;
        }

        public void setId(String str) {
            this.Id = str;
        }

        public void setIsRecommended(Boolean bool) {
            this.IsRecommended = bool;
        }

        public void setLastModeratedTime(String str) {
            this.LastModeratedTime = str;
        }

        public void setOriginalProductName(String str) {
            this.OriginalProductName = str;
        }

        public void setProductId(String str) {
            this.ProductId = str;
        }

        public void setRating(int i) {
            this.Rating = i;
        }

        public void setReviewId(String str) {
            this.ReviewId = str;
        }

        public void setReviewText(String str) {
            this.ReviewText = str;
        }

        public void setSourceClient(String str) {
            this.SourceClient = str;
        }

        public void setSubmissionTime(String str) {
            this.SubmissionTime = str;
        }

        public void setSyndicated(boolean z) {
            this.IsSyndicated = z;
        }

        public void setSyndicationSource(SyndicationSource syndicationSource) {
            this.SyndicationSource = syndicationSource;
        }

        public void setTitle(String str) {
            this.Title = str;
        }

        public void setTotalCommentCount(int i) {
            this.TotalCommentCount = i;
        }

        public void setTotalInappropriateFeedbackCount(String str) {
            this.TotalInappropriateFeedbackCount = str;
        }

        public void setTotalNegativeFeedbackCount(String str) {
            this.TotalNegativeFeedbackCount = str;
        }

        public void setTotalPositiveFeedbackCount(String str) {
            this.TotalPositiveFeedbackCount = str;
        }

        public void setUserNickname(String str) {
            this.UserNickname = str;
        }
    }

    /**
     * Two optional context answers attached to a review, each held as a ContextDataDetails. Either
     * one is null when its key is missing from the response.
     */
    public static class ContextDataValues implements Serializable {
        private ContextDataDetails DidYouReceiveAFreeSampleOfThisProduct;
        private ContextDataDetails IncentivizedReview;

        public ContextDataDetails getDidYouReceiveAFreeSampleOfThisProduct() {
            return this.DidYouReceiveAFreeSampleOfThisProduct;
        }

        public ContextDataDetails getIncentivizedReview() {
            return this.IncentivizedReview;
        }

        public void setDidYouReceiveAFreeSampleOfThisProduct(ContextDataDetails contextDataDetails) {
            this.DidYouReceiveAFreeSampleOfThisProduct = contextDataDetails;
        }

        public void setIncentivizedReview(ContextDataDetails contextDataDetails) {
            this.IncentivizedReview = contextDataDetails;
        }
    }

    /**
     * Four independent Strings with no checks. None is derived from another, so a caller that
     * needs display text has to choose between Value and ValueLabel itself.
     */
    public static class ContextDataDetails implements Serializable {
        private String DimensionLabel;
        private String Id;
        private String Value;
        private String ValueLabel;

        public String getDimensionLabel() {
            return this.DimensionLabel;
        }

        public String getId() {
            return this.Id;
        }

        public String getValue() {
            return this.Value;
        }

        public String getValueLabel() {
            return this.ValueLabel;
        }

        public void setDimensionLabel(String str) {
            this.DimensionLabel = str;
        }

        public void setId(String str) {
            this.Id = str;
        }

        public void setValue(String str) {
            this.Value = str;
        }

        public void setValueLabel(String str) {
            this.ValueLabel = str;
        }
    }

    /**
     * Public fields with no accessors. Gson fills them by field name just like private ones, so
     * each name must match its badge key exactly, mixed capitalisation included. A badge absent
     * from the response leaves its field null.
     */
    public static class Badges implements Serializable {
        public Badge BootsReviewPanelYes;
        public Badge incentivizedReview;
        public Badge verifiedPurchaser;
    }

    /**
     * Three public Strings describing one badge. Nothing here checks or normalises them, and any
     * can be null.
     */
    public static class Badge implements Serializable {
        public String BadgeType;
        public String ContentType;
        public String Id;
    }

    /**
     * Attached to a review through its SyndicationSource field. It holds four nullable Strings,
     * with no check that the link or image address is well formed.
     */
    public static class SyndicationSource implements Serializable {
        private String ClientId;
        private String ContentLink;
        private String LogoImageUrl;
        private String Name;

        public String getClientId() {
            return this.ClientId;
        }

        public String getContentLink() {
            return this.ContentLink;
        }

        public String getLogoImageUrl() {
            return this.LogoImageUrl;
        }

        public String getName() {
            return this.Name;
        }

        public void setClientId(String str) {
            this.ClientId = str;
        }

        public void setContentLink(String str) {
            this.ContentLink = str;
        }

        public void setLogoImageUrl(String str) {
            this.LogoImageUrl = str;
        }

        public void setName(String str) {
            this.Name = str;
        }
    }
}
