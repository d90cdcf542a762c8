package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sort and rating options in the shape of a search response: the products part holds the
 * facets, each with its elements.
 */
public class FilterResponseModel implements Serializable {
    private Products products;

    public Products getProducts() {
        return products;
    }

    public static class Products implements Serializable {
        private List<Facet> facets;

        public List<Facet> getFacets() {
            return facets;
        }
    }
}
