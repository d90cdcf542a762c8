package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body of a product search request: the query, the indices and paging, what the response
 * should hold (suggestions, hits, facets), whether the search runs, and whether and which
 * advertisements are asked for.
 */
public class ShopSearchRequestBase implements Serializable {
    @SerializedName("query")
    private String query;

    @SerializedName("indices")
    private ShopSearchIndices indices;

    @SerializedName("paging")
    private ShopRequestPaging paging;

    @SerializedName("returnSuggestions")
    private boolean returnSuggestions;

    @SerializedName("returnHits")
    private boolean returnHits;

    @SerializedName("returnFacets")
    private boolean returnFacets;

    @SerializedName("searchRequired")
    private boolean searchRequired;

    @SerializedName("adRequired")
    private boolean adRequired;

    @SerializedName("adParams")
    private ShopSearchAdParams adParams;

    public ShopSearchRequestBase(String query, ShopSearchIndices indices, ShopRequestPaging paging, boolean returnSuggestions,
                                 boolean returnHits, boolean returnFacets, boolean searchRequired, boolean adRequired) {
        this.query = query;
        this.indices = indices;
        this.paging = paging;
        this.returnSuggestions = returnSuggestions;
        this.returnHits = returnHits;
        this.returnFacets = returnFacets;
        this.searchRequired = searchRequired;
        this.adRequired = adRequired;
    }

    public ShopSearchRequestBase(String query, ShopSearchIndices indices, ShopRequestPaging paging, boolean returnSuggestions,
                                 boolean returnHits, boolean returnFacets, boolean searchRequired, boolean adRequired,
                                 ShopSearchAdParams adParams) {
        this(query, indices, paging, returnSuggestions, returnHits, returnFacets, searchRequired, adRequired);
        this.adParams = adParams;
    }

    /** The body as JSON; absent advertisement parameters are left out. */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
