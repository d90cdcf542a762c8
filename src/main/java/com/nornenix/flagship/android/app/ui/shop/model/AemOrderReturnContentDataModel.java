/*
 * Serializable holder for one content element: a colour, a control type, a key, a main and an
 * additional text, and a link. All six are Strings that start as null and change only through
 * their setters.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

public class AemOrderReturnContentDataModel implements Serializable {
    private String color;
    private String controlType;
    private String elementKay;
    private String textValue;
    /**
     * Its capital first letter sets it apart from the other fields, and the accessors below keep
     * that spelling.
     */
    private String AdditionalTextValue;
    private String link;


    public String getAdditionalTextValue() {
        return AdditionalTextValue;
    }

    public void setAdditionalTextValue(String additionalTextValue) {
        // No this. prefix is needed: the field starts with a capital A, so the lowercase parameter
        // does not shadow it.
        AdditionalTextValue = additionalTextValue;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getElementKay() {
        return elementKay;
    }

    public void setElementKay(String elementKay) {
        this.elementKay = elementKay;
    }
    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
