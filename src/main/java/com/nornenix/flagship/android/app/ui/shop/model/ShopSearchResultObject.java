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

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
