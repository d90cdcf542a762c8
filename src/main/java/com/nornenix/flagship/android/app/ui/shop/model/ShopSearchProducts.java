/*
 * Holds the products section of a search response: URLs, the query string, suggestions, paging,
 * the list of ShopSearchHits and the filter facets, each read by Gson from the key named in its
 * annotation. Every field is set through the constructor, and facets is the only one that can be
 * replaced afterwards. The getters return the stored objects and lists themselves, so changes made
 * by callers show up here.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchPaging;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchSuggestions;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchUrl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopSearchProducts implements Serializable {

    @SerializedName("urls")
    private ShopSearchUrl urls;

    @SerializedName("query")
    private String query;

    @SerializedName("suggestions")
    private List<ShopSearchSuggestions> suggestions;

    @SerializedName("paging")
    private ShopSearchPaging paging;

    @SerializedName("hits")
    private List<ShopSearchHits> hits;

    @SerializedName("facets")
    private List<FilterFacet> facets;

    /**
     * Stores each argument as given, with no null checks and no copies, so a hits list passed in
     * stays shared with the caller.
     */
    public ShopSearchProducts(ShopSearchUrl urls, String query, List<ShopSearchSuggestions> suggestions,
                              ShopSearchPaging paging,List<ShopSearchHits> hits, List<FilterFacet> facets) {
        this.urls = urls;
        this.query = query;
        this.suggestions = suggestions;
        this.paging = paging;
        this.hits = hits;
        this.facets = facets;
    }

    public List<FilterFacet> getFacets() {
        return facets;
    }

    public List<ShopSearchHits> getHits() {
        return hits;
    }

    public ShopSearchPaging getPaging() {
        return paging;
    }

    public String getQuery() {
        return query;
    }

    public List<ShopSearchSuggestions> getSuggestions() {
        return suggestions;
    }

    public ShopSearchUrl getUrls() {
        return urls;
    }

    public void setFacets(List<FilterFacet> facets) {
        this.facets = facets;
    }
}
