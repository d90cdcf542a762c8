/*
 * Pairs an optional error string with the list of content elements, both exposed through plain
 * accessors.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AemOrderReturnContentResponseModel implements Serializable {
    private String error;
    /**
     * Starts as an empty list, so the getter returns non-null unless setElementsList is given
     * null.
     */
    private ArrayList<AemOrderReturnContentDataModel> elementsList = new ArrayList<>();

    public ArrayList<AemOrderReturnContentDataModel> getElementsList() {
        return elementsList;
    }

    public void setElementsList(ArrayList<AemOrderReturnContentDataModel> elementsList) {
        this.elementsList = elementsList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
