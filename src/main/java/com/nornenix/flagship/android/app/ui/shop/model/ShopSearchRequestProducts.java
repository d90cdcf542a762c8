package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The products index of a shop search request, written to JSON by Gson: the fields to return,
 * the page, how many suggestions to return, the sort order (a key such as "priceLowToHigh") and the
 * filter criteria.
 */
public class ShopSearchRequestProducts implements Serializable {
    @SerializedName("fields")
    private List<String> fields;

    @SerializedName("paging")
    private ShopRequestPaging paging;

    @SerializedName("returnSuggestions")
    private int returnSuggestions;

    @SerializedName("sortBy")
    private String sortBy;

    @SerializedName("criteria")
    private Map criteria;

    public ShopSearchRequestProducts(List<String> fields, ShopRequestPaging paging, int returnSuggestions, String sortBy, Map criteria) {
        this.fields = fields;
        this.paging = paging;
        this.returnSuggestions = returnSuggestions;
        this.sortBy = sortBy;
        this.criteria = criteria;
    }
}
