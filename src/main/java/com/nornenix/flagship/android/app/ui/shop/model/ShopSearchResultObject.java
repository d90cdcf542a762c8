package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A recent search term, as the search database keeps it (table ShopSearchResultObject) and as
 * the older search lists it.
 */
@DatabaseTable(tableName = "ShopSearchResultObject")
public class ShopSearchResultObject implements Serializable {
    @DatabaseField(columnName = "recent_search_id", generatedId = true)
    public int recentSearchId;

    @SerializedName("term")
    @DatabaseField(columnName = "term")
    private String term;

    public ShopSearchResultObject() {
    }

    /**
     * A term as the search screens save it; the second value, always empty from its callers, is
     * not kept, since the recent-search table holds only the term.
     */
    public ShopSearchResultObject(String term, String unused) {
        this.term = term;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
