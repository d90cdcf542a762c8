/*
 * Holds an ordered list of element keys as plain Strings.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AemOrderReturnContentTempModel implements Serializable {
    /**
     * Starts empty, so a fresh instance yields an empty list, not null.
     */
    private ArrayList<String> elementsOrder = new ArrayList<>();

    public ArrayList<String> getElementsOrder() {
        return elementsOrder;
    }

    public void setElementsOrder(ArrayList<String> elementsOrder) {
        this.elementsOrder = elementsOrder;
    }
}
