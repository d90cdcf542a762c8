package com.nornenix.flagship.android.application.nativebasket.model.recommended;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The products recommended beside a basket, shown in the basket's carousel.
 */
public class BasketRecommendResponse implements Serializable {
    @SerializedName("recommendations")
    private Recommendations recommendations;

    public Recommendations getRecommendations() {
        return recommendations;
    }

    /**
     * The recommended products. The list is null when the key is absent.
     */
    public static class Recommendations implements Serializable {
        @SerializedName("recommendedProducts")
        private List<BasketRecommendedProducts> recommendedProducts;

        public List<BasketRecommendedProducts> getRecommendedProducts() {
            return recommendedProducts;
        }
    }
}
