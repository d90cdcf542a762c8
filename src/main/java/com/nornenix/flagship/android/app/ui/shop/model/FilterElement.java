package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/**
 * One sort or rating option: the label shown, and for a sort the field and direction that
 * become "&Sort=header:type".
 */
public class FilterElement implements Serializable {
    private String text;
    private String sortByHeader;
    private String sortByType;

    public String getText() {
        return text;
    }

    public String getSortByHeader() {
        return sortByHeader;
    }

    public String getSortByType() {
        return sortByType;
    }
}
